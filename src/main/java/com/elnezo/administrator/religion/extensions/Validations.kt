/*
 * Checks three household-entry forms (regular, census and houseless) before a record is added,
 * each as an extension on its view binding. Each function runs its checks in a fixed order, and at
 * the first failure it shows a short toast and returns false, so the order decides which message
 * the user sees. A function returns true only after every check passes. Where present use matters,
 * the code is the part of the selected list entry before the first "-". All three functions end
 * with the same sync check against App.db and the same count of stored members.
 */
package com.elnezo.administrator.religion.extensions

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryCensusBinding
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryHouselessBinding
import com.elnezo.administrator.religion.databinding.ActivityHouseholdsEntryBinding
import com.elnezo.administrator.religion.getHHFromList
import com.elnezo.administrator.religion.getPresentUseFromList
import com.elnezo.administrator.religion.stringToInt

/**
 * Uses hhSumIDPresent to choose between two rule sets. It also reads the stored members for
 * hhSumID and stops the add if that record is synced outside a revision round.
 */
fun ActivityHouseholdsEntryBinding.isValidInputForAdd(
    activity: AppCompatActivity,
    locationID: String,
    hloSLno: String,
    hhSumID: String, isRevisionRound: Boolean
): Boolean {
    // The result of isHHSumIDPresentAHL for this location and serial number picks the rules for
    // household number, building number and place details below.
    val hhSumIDPresent = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
    if (houselistBlock.text.toString().isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.fill_census_house_correctly),
            Toast.LENGTH_SHORT
        ).show()
        return false
    } else if (edtCensusHouseNumber.text.toString().isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.fill_census_house_correctly),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    // Example: if the selected entry resolves to "3-…", presentUsed is "3". If it resolves to a
    // string without "-", the whole string is kept.
    val presentUsed =
        activity.getPresentUseFromList(spiTypeOfCH.text.toString()).substringBefore("-")
    // When hhSumIDPresent is true, a household number is required for every code except 4, 5, 6
    // and 7.
    if (hhSumIDPresent) {
        if (presentUsed != "4" && presentUsed != "5" && presentUsed != "6" && presentUsed != "7") {
            if (edtHouseHoldNumber.text.toString().isEmpty()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.fill_present_uesd),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
    } else {
        // When hhSumIDPresent is false, codes 4, 5 and 6 need no household number. With no code,
        // an empty number gets the fill_present_uesd message. With any other code, including 7, an
        // empty number gets selecthouseholdNumber.
        if (presentUsed == "4" || presentUsed == "5" || presentUsed == "6") {
        } else if ((presentUsed == "") && edtHouseHoldNumber.text.toString().isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.fill_present_uesd),
                Toast.LENGTH_SHORT
            ).show()
            return false
        } else if (presentUsed != "" && edtHouseHoldNumber.text.toString().isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.selecthouseholdNumber),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }
    // Present use may stay empty only when the houseless box is ticked.
    if (!chkHouseLess.isChecked && spiTypeOfCH.text.toString().isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.please_select_present_use),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    // For code 3 without a summary record, the household number must be at least 900. The elvis
    // operator binds tighter than "<", so empty or non-numeric text counts as 0 and fails. "900"
    // passes and "899" fails.
    if (!hhSumIDPresent)
        if (presentUsed == "3") {
            if (edtHouseHoldNumber.text.toString().toIntOrNull() ?: 0 < 900) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.fill_details_correctly),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return false
            }
        }

    // Place details of at least two non-blank characters are needed for code 3. With a summary
    // record this applies whenever a household number is entered. Without one it applies only
    // above 900, so "901" needs details and "900" does not.
    if (hhSumIDPresent) {
        if (presentUsed == "3" && edtHouseHoldNumber.text.toString().isNotEmpty()) {
            if (edtCHDetails.text.toString()
                    .trim().length < 2
            ) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.fill_particular_of_the_place_correctly),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }

        }
    } else {
        if ((edtHouseHoldNumber.text.toString().toIntOrNull()
                ?: 0) > 900 && presentUsed == "3"
        ) {
            if (edtCHDetails.text.toString()
                    .trim().length < 2
            ) {

                Toast.makeText(
                    activity,
                    activity.getString(R.string.fill_particular_of_the_place_correctly),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
    }
    // Reads the same field again, so presentUsed2 holds the same code as presentUsed.
    val presentUsed2 =
        activity.getPresentUseFromList(spiTypeOfCH.text.toString()).substringBefore("-")
    // Without a summary record, and for codes other than 4 to 7, a building number is required
    // unless the census house number is exactly "0000".
    if (!hhSumIDPresent && presentUsed2 != "4" && presentUsed2 != "5" && presentUsed2 != "6" && presentUsed2 != "7") {
        if (edtCensusHouseNumber.text.toString() != "0000") {
            val inputText: String = edtBuildingNo.text.toString()
            if (inputText.trim().isEmpty()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.building_number_cant_be_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
    }

    // A ticked houseless box needs a location of at least two characters after trimming in the
    // details field.
    if (chkHouseLess.isChecked) {
        if (edtCHDetails.text.toString()
                .trim().length < 2
        ) {
            Toast.makeText(
                activity,
                activity.getString(R.string.fill_location_of_the_houseless_household_correctly),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }

    // The census house number "0000" is accepted only when the houseless box is ticked.
    if (edtCensusHouseNumber.text.toString() == "0000" && !chkHouseLess.isChecked) {
        Toast.makeText(
            activity,
            activity.getString(R.string.fill_details_correctly),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    // Member-count checks are skipped for present-use codes 4 to 7 and for household type code 3.
    val typeOfHousehold = activity.getHHFromList(typeOfHH.text.toString()).substringBefore("-")
    if (presentUsed2 != "4" && presentUsed2 != "5" && presentUsed2 != "6" && presentUsed2 != "7"
        && typeOfHousehold != "3"
    ) {
        if (edtNumberOfMember.text.toString().isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.enter_number_of_members_in_the_household),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // The stored count is the members entered for hhSumID minus the deleted ones, with a null
        // deleted count taken as 0. Example: 5 entered and 2 deleted give "3". Typing 2 is then
        // rejected with a message that names 3.
        val entryMemberCount = App.db.getTotalMemberCount(hhSumID)
        val totalDeletedMember = App.db.getTotalDeletedMember(hhSumID)
        val memberCount = (entryMemberCount - (totalDeletedMember ?: 0)).toString()
        if (edtNumberOfMember.text.toString()
                .isNotEmpty() && (memberCount.toInt() > edtNumberOfMember.text.toString().toInt())
        ) {
            Toast.makeText(
                activity,
                activity.getString(R.string.member_should_not_be_less_than, memberCount),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        // This evaluates as memberCount empty, or (memberCount "0" and the field exactly "0"). It
        // runs before the next check, so a literal "0" gets the more specific invalid_input_zero
        // message.
        if (memberCount.isEmpty() || memberCount == "0" && edtNumberOfMember.text.toString() == "0") {
            Toast.makeText(activity, activity.getString(R.string.invalid_input_zero), Toast.LENGTH_SHORT)
                .show()
            return false
        }

        // With no stored members, any field value that stringToInt turns into zero or less is
        // rejected.
        if (memberCount.isEmpty() || memberCount == "0" && stringToInt(edtNumberOfMember.text.toString()) <= 0
        ) {
            Toast.makeText(
                activity,
                activity.getString(R.string.invalid_input_valid_numofmember),
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }
    }

    // The sync lookup is skipped when hhSumID is empty. In a revision round a synced record can
    // still be added. Otherwise the add is stopped with an info dialog whose button callback does
    // nothing.
    if (hhSumID.isNotEmpty()) {
        var isSync = App.db.isSynced(hhSumID)
        if (!isRevisionRound) {
            if (isSync) {
                activity.showSingleButtonAlertDialog(
                    "OK",
                    "Info",
                    activity.resources.getString(R.string.housesynced)
                ) {

                }
                return false
            }
        }
    }
    return true
}

/**
 * Checks run in this order: building number, present use, place details for code 3, then the
 * stored member count and sync state. Unlike the regular form, member counts are checked for every
 * code except 4 to 7, whatever the household type.
 */
fun ActivityHouseHoldEntryCensusBinding.isValidInputForAdd(
    activity: AppCompatActivity,
    locationID: String,
    hloSLno: String,
    hhSumID: String, isRevisionRound: Boolean, isHouseless: Boolean
): Boolean {
    // As in the regular form, this flag decides when building number and place details are
    // required.
    val hhSumIDPresent = App.db.isHHSumIDPresentAHL(locationID, hloSLno)

    val presentUse =
        activity.getPresentUseFromList(spiTypeOfCH.text.toString()).substringBefore("-")
    // Without a summary record and for codes other than 4 to 7, a building number is required
    // unless the census house number is exactly "0000".
    if (!hhSumIDPresent) {
        if (presentUse != "4" && presentUse != "5" && presentUse != "6" && presentUse != "7") {
            if (edtCensusHouseNumber.text.toString() != "0000") {
                val inputText: String = edtBuildingNo.text.toString()
                if (inputText.trim().isEmpty()) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.building_number_cant_be_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
            }
        }
    }

    // isBlank rejects a present-use field that holds only whitespace as well as an empty one.
    if (spiTypeOfCH.text.toString().isBlank()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.please_select_present_use),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }


    // Code 3 needs place details of at least two trimmed characters. With a summary record this
    // applies whenever a household number is entered. Without one it applies only when the
    // household number is above 900.
    if (hhSumIDPresent) {
        if (presentUse == "3" && edtHouseHoldNumber.text.toString().isNotEmpty()) {
            if (edtCHDetails.text.toString()
                    .trim().length < 2
            ) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.fill_particular_of_the_place_correctly),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }

        }
    } else {
        if ((edtHouseHoldNumber.text.toString().toIntOrNull()
                ?: 0) > 900 && presentUse == "3"
        ) {
            if (edtCHDetails.text.toString()
                    .trim().length < 2
            ) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.fill_particular_of_the_place_correctly),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
    }
    // For codes other than 4 to 7, a member count is required and must not fall below the stored
    // members minus the deleted ones.
    if (presentUse != "4" && presentUse != "5" && presentUse != "6" && presentUse != "7") {
        if (edtNumberOfMember.text.toString().isEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.enter_number_of_members_in_the_household),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        val entryMemberCount = App.db.getTotalMemberCount(hhSumID)
        val totalDeletedMember = App.db.getTotalDeletedMember(hhSumID)
        val memberCount = (entryMemberCount - (totalDeletedMember ?: 0)).toString()
        if (edtNumberOfMember.text.toString()
                .isNotEmpty() && (memberCount.toInt() > edtNumberOfMember.text.toString().toInt())
        ) {
            Toast.makeText(
                activity,
                activity.getString(R.string.member_should_not_be_less_than, memberCount),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        // This evaluates as memberCount empty, or (memberCount "0" and the field exactly "0"). A
        // literal "0" is caught here before the broader check that follows.
        if (memberCount.isEmpty() || memberCount == "0" && edtNumberOfMember.text.toString() == "0") {
            Toast.makeText(activity, activity.getString(R.string.invalid_input_zero), Toast.LENGTH_SHORT)
                .show()
            return false
        }

        if (memberCount.isEmpty() || memberCount == "0" && stringToInt(edtNumberOfMember.text.toString()) <= 0
        ) {
            Toast.makeText(
                activity,
                activity.getString(R.string.invalid_input_valid_numofmember),
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }
    }

    // A synced record is rejected with an info dialog unless isRevisionRound is true. An empty
    // hhSumID skips the lookup.
    if (hhSumID.isNotEmpty()) {
        var isSync = App.db.isSynced(hhSumID)
        if (!isRevisionRound) {
            if (isSync) {
                activity.showSingleButtonAlertDialog(
                    "OK",
                    "Info",
                    activity.resources.getString(R.string.housesynced)
                ) {

                }
                return false
            }
        }
    }
    return true
}

/**
 * Does not consult the summary-record lookup. The isHouseless flag alone decides whether location,
 * head name and the "0000" census house number are allowed.
 */
fun ActivityHouseHoldEntryHouselessBinding.isValidInputForAdd(
    activity: AppCompatActivity,
    locationID: String,
    hloSLno: String,
    hhSumID: String, isRevisionRound: Boolean, isHouseless: Boolean
): Boolean {

    // The census house number and household number must both be non-empty before any other check
    // runs.
    if (edtCensusHouseNumber.text.toString().isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.fill_census_house_correctly),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    if (edtHouseHoldNumber.text.toString().isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.fill_household_number_correctly),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    // For a houseless household, the location goes in the details field and must have at least two
    // characters after trimming.
    if (isHouseless) {
        if (edtCHDetails.text.toString()
                .trim().length < 2
        ) {
            Toast.makeText(
                activity,
                activity.getString(R.string.fill_location_of_the_houseless_household_correctly),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }
    // A houseless household also needs a head name of at least two trimmed characters.
    if (isHouseless) {
        if (edtNameOfHead.text.toString()
                .trim().length < 2
        ) {
            Toast.makeText(
                activity,
                "Enter valid name",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
    }
    // The census house number "0000" is accepted only when isHouseless is true.
    if (edtCensusHouseNumber.text.toString() == "0000" && !isHouseless) {
        Toast.makeText(
            activity,
            activity.getString(R.string.fill_details_correctly),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    // Member checks apply to every entry here, with no present-use or household-type exemption.
    if (edtNumberOfMember.text.toString().isEmpty()) {
        Toast.makeText(
            activity,
            activity.getString(R.string.enter_number_of_members_in_the_household),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }
    // Stored members are the entries for hhSumID minus the deleted ones, with a null deleted count
    // as 0. A typed count below that total is rejected with a message naming the total.
    val entryMemberCount = App.db.getTotalMemberCount(hhSumID)
    val totalDeletedMember = App.db.getTotalDeletedMember(hhSumID)
    val memberCount = (entryMemberCount - (totalDeletedMember ?: 0)).toString()
    if (edtNumberOfMember.text.toString()
            .isNotEmpty() && (memberCount.toInt() > edtNumberOfMember.text.toString().toInt())
    ) {
        Toast.makeText(
            activity,
            activity.getString(R.string.member_should_not_be_less_than, memberCount),
            Toast.LENGTH_SHORT
        ).show()
        return false
    }

    // This evaluates as memberCount empty, or (memberCount "0" and the field exactly "0"), which
    // gives the invalid_input_zero message.
    if (memberCount.isEmpty() || memberCount == "0" && edtNumberOfMember.text.toString() == "0") {
        Toast.makeText(activity, activity.getString(R.string.invalid_input_zero), Toast.LENGTH_SHORT)
            .show()
        return false
    }

    // With no stored members, any typed value that stringToInt maps to zero or less is rejected.
    if (memberCount.isEmpty() || memberCount == "0" && stringToInt(edtNumberOfMember.text.toString()) <= 0
    ) {
        Toast.makeText(
            activity,
            activity.getString(R.string.invalid_input_valid_numofmember),
            Toast.LENGTH_SHORT
        )
            .show()
        return false
    }


    // The sync check blocks an add for an already synced hhSumID unless isRevisionRound is set.
    if (hhSumID.isNotEmpty()) {
        var isSync = App.db.isSynced(hhSumID)
        if (!isRevisionRound) {
            if (isSync) {
                activity.showSingleButtonAlertDialog(
                    "OK",
                    "Info",
                    activity.resources.getString(R.string.housesynced)
                ) {

                }
                return false
            }
        }
    }
    return true
}
