/*
 * Supplies UI helpers for the household entry screens: input filters that block listed characters
 * as the user types, thin wrappers that open one- and two-button dialogs through AlertDialog, and
 * binding extensions that empty the entry forms. onCensusHouseChange reads the selected
 * census-house type, keeps the code before its first dash, and then shows, hides, relabels or
 * clears form fields through the fading visible() helper. Several helpers use values such as
 * locationID, hhSumID, hloSLno and isSpecialCharge unqualified rather than taking them as
 * parameters. Each reset and the sync check ask App.db whether syncing or uploading should be
 * offered.
 */
package com.elnezo.administrator.religion.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.elnezo.administrator.religion.*
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryCensusBinding
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryHouselessBinding
import com.elnezo.administrator.religion.databinding.ActivityHouseholdsEntryBinding
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface
import com.elnezo.administrator.religion.interfaces.AlertDialogSingleInterface
import com.elnezo.administrator.religion.util.AlertDialog
import com.elnezo.administrator.religion.util.PEUtility

/**
 * Rejects typed or pasted text that holds any character from the list below, which includes digits
 * and punctuation. Returning null keeps the input unchanged; any other return value replaces the
 * inserted range.
 */
val filter = InputFilter { source, start, end, dest, dstart, dend ->
    var keepOriginal = true
    // Only the inserted range from start to end is scanned, so text already in the field is never
    // checked again.
    for (i in start until end) {

        // The check is per character. For example, pasting "ab1" stops at the '1' at index 2.
        if (source != null && "'~`!@#\$%^&*()_+/*-+1234567890{}|:<>?[];=\\,\"¡¢£¤¥¦§¨©ª«¬®ˉ°±²³µ¶¹º»¼½¾¿ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖ×ØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõö÷øùúûüýþÿ•€℅ℼ∆√™π१२३४५६७८९०₹".contains(
                source[i].toString()
            )
        ) {
            keepOriginal = false
            break
        }
    }
    // With no listed character the result is null and Android keeps the input. Otherwise the
    // replacement is the source range without its last character. Typing one bad character
    // therefore inserts nothing, but pasting "ab1" inserts "ab".
    if (keepOriginal) null else {
        return@InputFilter source.subSequence(start, end - 1)
    }
}

/**
 * Uses the same character list and the same replacement rule as filter, so any change to one needs
 * the matching change here.
 */
val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
    var keepOriginal = true
    for (i in start until end) {

        if (source != null && "'~`!@#\$%^&*()_+/*-+1234567890{}|:<>?[];=\\,\"¡¢£¤¥¦§¨©ª«¬®ˉ°±²³µ¶¹º»¼½¾¿ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖ×ØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõö÷øùúûüýþÿ•€℅ℼ∆√™π१२३४५६७८९०₹".contains(
                source[i].toString()
            )
        ) {
            keepOriginal = false
            break
        }
    }
    if (keepOriginal) null else {
        return@InputFilter source.subSequence(start, end - 1)
    }
}


/**
 * Unlike the other filters, this one tests the whole inserted text against the list as one
 * substring and drops it completely. It also never lets two separators from "./-()" sit next to
 * each other, or a separator start the field. Returning null accepts the input.
 */
val buildingNumberFilter = InputFilter { source, start, end, dest, dstart, dend ->
    if (source != null && "'~`!@#\$%^&*_+*+{}|:<>?[];=\\,\"¡¢£¤¥¦§¨©ª«¬®ˉ°±²³µ¶¹º»¼½¾¿ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖ×ØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõö÷øùúûüýþÿ•€℅ℼ∆√™π१२३४५६७८९०₹".contains("" + source)) {
        return@InputFilter ""
    } else {
        // Only the last inserted character is compared with the neighbouring characters. The
        // character used as the previous one is the one just before the insertion point (dend -
        // 1), not the end of the field.
        val lastChar = source.lastOrNull()
        var previousChar = dest.lastOrNull()
        if (previousChar != null) previousChar = dest.getOrNull(dend - 1)
        // Example: dest is "12/" and "-" is typed at the end, so dend is 3 and dest[2] is '/'.
        // Both are separators, so the input is dropped. Typing "5" instead is accepted.
        if (lastChar != null && "./-()".contains(lastChar) && previousChar != null && "./-()".contains(
                previousChar
            )
        ) return@InputFilter ""
        // previousChar is null when the field is empty or when the insertion point is at index 0,
        // so a separator can never be the first character.
        if (lastChar != null && previousChar == null && "./-()".contains(lastChar)) return@InputFilter ""
        // Previous/next character check
        if (dest.length != 0) {
            // This repeats the before-cursor check and adds an after-cursor check. Inserting '-'
            // in "12/4" just before the '/' (dend 2) is rejected because dest[2] is '/'.
            val sBefore = dest.getOrNull(dend - 1)
            val sAfter = dest.getOrNull(dend)
            if (sBefore != null && "./-()".contains(sBefore) && lastChar != null && "./-()".contains(lastChar)) {
                return@InputFilter ""
            }
            if (sAfter != null && "./-()".contains(sAfter) && lastChar != null && "./-()".contains(lastChar)) {
                return@InputFilter ""
            }
        }
    }
    return@InputFilter null
}

/**
 * Follows the same scan-and-trim rule as filter, but with a shorter list. Digits and characters
 * such as '-', '_', '/', '(', ')', '+', ',' and the apostrophe are allowed, while '.' is blocked.
 */
val filterUserID = InputFilter { source, start, end, dest, dstart, dend ->
    var keepOriginal = true
    for (i in start until end) {

        if (source != null && "~><~`!@#\$%^&*{}|:.<>?[];=\\\"¡¢£¤¥¦§¨©ª«¬®ˉ°±²³µ¶¹º»¼½¾¿ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖ×ØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõö÷øùúûüýþÿ•€℅ℼ∆√™π₹".contains(
                source[i].toString()
            )
        ) {
            keepOriginal = false
            break
        }
    }
    if (keepOriginal) null else {
        return@InputFilter source.subSequence(start, end - 1)
    }
}


/**
 * Creates a new AlertDialog helper on every call and passes this activity as its host. The
 * callback may be null.
 */
fun Activity.showSingleButtonAlertDialog(
    buttonText: String?, title: String?, message: String?,
    alertDialogSingleInterface: AlertDialogSingleInterface?,
) {
    AlertDialog()
        .showSingleButtonAlertDialog(this, buttonText, title, message, alertDialogSingleInterface)
}

/**
 * Two-button variant. Unlike the single-button version, the callback interface must not be null.
 */
fun Activity.showMultiButtonAlertDialog(
    positiveButtonText: String?, negativeButtonText: String?, title: String?, message: String?,
    alertDialogInterface: AlertDialogInterface,
) {
    AlertDialog()
        .showMultiButtonAlertDialog(this, positiveButtonText, negativeButtonText, title, message, alertDialogInterface)
}

/**
 * Returns the household entry form to its empty state after a record is handled. It also clears
 * the unqualified hhSumID, hloSLno and buildingNumber values, so any later code that reads them
 * sees empty strings until they are set again.
 */
fun ActivityHouseholdsEntryBinding.reset() {


    hhSumID = ""
    hloSLno = ""
    buildingNumber = ""
    edtBuildingNo.setText(null)
    edtBuildingNo.setHint(null)
    edtBuildingNo.clearFocus()
    edtBuildingNo.enable(false)
    // When isSpecialCharge is set, the census house number is forced to "8888" and locked.
    // Otherwise it is emptied and left editable.
    if (isSpecialCharge) {
        edtCensusHouseNumber.setText("8888")
        edtCensusHouseNumber.clearFocus()
        edtCensusHouseNumber.enable(false)
    } else {
        edtCensusHouseNumber.setText(null)
        edtCensusHouseNumber.clearFocus()
        edtCensusHouseNumber.enable(true)
    }
    edtHouseHoldNumber.setText(null)
    edtHouseHoldNumber.clearFocus()
    spiTypeOfCH.setText(null)
    spiTypeOfCH.clearFocus()
    // The houseless checkbox is unchecked, made visible and re-enabled, so onCensusHouseChange
    // later starts from its non-houseless branch.
    chkHouseLess.isChecked = false
        chkHouseLess.isEnabled = true
        chkHouseLess.enable(true)
        chkHouseLess.visibility = View.VISIBLE
        chkHouseLess.clearFocus()
    edtCHDetails.setText(null)
    edtCHDetails.clearFocus()
    edtNumberOfMember.setText(null)
    edtNumberOfMember.enable(true)
    edtNumberOfMember.clearFocus()

    // The HLO summary fields are emptied and hidden with a fade, so the form no longer shows
    // details of the previous household.
    typeOfHHinHLO.text = ""
    memberInHLO.text = ""
    edtHouseHoldNumber.enable(true)
    spiTypeOfCH.enable(true)

    viewTypeOfHHinHLO.visible(false)
    viewTypeOfHHinHLOTdot.visible(false)
    typeOfHHinHLO.visible(false)

    viewMemberInHLO.visible(false)
    viewMemberInHLOdot.visible(false)
    memberInHLO.visible(false)

    viewNameOfHead.visible(false)
    viewNameOfHeaddot.visible(false)
    nameOfHead.visible(false)


    // Sync is enabled if isOnecompleted holds and a signature record exists, or else if
    // isCompletedInHHSummary holds for locationID. In every other case it is disabled.
    if (App.db.isOnecompleted(locationID) && (App.db.isrecordexistinSignatureTable(locationID)))
        btnSync.setEnabled(true)
    else if (App.db.isCompletedInHHSummary(locationID))
        btnSync.setEnabled(true)
    else
        btnSync.setEnabled(false)
}

/**
 * Returns false when either the house-list block or the census house number is empty. The activity
 * parameter does not affect the result.
 */
fun ActivityHouseholdsEntryBinding.isValidInput(houseHoldsEntryActivity: AppCompatActivity): Boolean {
    if ((houselistBlock.text.toString().isEmpty()) || (edtCensusHouseNumber.text.toString().isEmpty())) return false
    // A census number of "0000" is accepted only with the houseless box checked. For example,
    // "0000" unchecked gives false, "0000" checked gives true, and "0123" gives true.
    if ((edtCensusHouseNumber.text.toString() == "0000") && !chkHouseLess.isChecked) return false
    return true
}

/**
 * Fades the view in or out over 300 ms. Calling it with no argument shows the view.
 */
fun View.visible(show: Boolean = true) {
    if (show) {
        // Visibility is set to VISIBLE when the animation starts, so the alpha rise from its
        // current value to 1 can be seen.
        animate().alpha(1f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    visibility = View.VISIBLE
                }
            })
    } else {
        // Visibility is set to GONE only when the fade to alpha 0 ends, so the fade plays before
        // the view leaves the layout.
        animate().alpha(0f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            })
    }
}

/**
 * Adapts the form to the selected census-house type. It must run after spiTypeOfCH holds a value,
 * because the branch is chosen from that text alone.
 */
fun AppCompatActivity.onCensusHouseChange() {
    // The displayed text is mapped through getPresentUseFromList, and only the part before the
    // first '-' is used as the branch code. For example, a mapped value of "3-xyz" selects branch
    // "3". A value with no dash is used whole and usually falls to else.
    val houseTypeValue = getPresentUseFromList(findViewById<AppCompatTextView>(R.id.spiTypeOfCH).text.toString())
    val code = houseTypeValue.substringBefore("-")
    when (code) {
        "1", "2" -> {
            // enable number of members field
            findViewById<AppCompatTextView>(R.id.textView5).visible(true)
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(true)
            findViewById<AppCompatButton>(R.id.btnAddMember)
                .text = resources.getString(R.string.add_member_data)
            findViewById<AppCompatTextView>(R.id.textView4).text =
                getString(R.string.particulars_of_the_place)
            val hhNoStr = findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text.toString()
            val hhNo = hhNoStr.toIntOrNull() ?: 0
            // For codes 1 and 2, a household number above 999 is cleared when no AHL summary
            // exists for locationID and hloSLno. Non-numeric text parses as 0 and is kept. For
            // example, "1005" is cleared and "45" stays.
            if (!App.db.isHHSumIDPresentAHL(locationID, hloSLno) && hhNo > 999) {
                findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text = null
            } else {
                // When a summary exists but getAHLHousehold returns null or empty, the same
                // above-999 rule is applied to the current text.
                val getHouseHoldNumber = App.db.getAHLHousehold(locationID, hloSLno)
                val currentHhText = findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text.toString()
                if (getHouseHoldNumber.isNullOrEmpty() && currentHhText.isNotEmpty()) {
                    val currentHhValue = currentHhText.toIntOrNull() ?: 0
                    if (currentHhValue > 999) {
                        findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text = null
                    }
                }
            }

            findViewById<AppCompatTextView>(R.id.typeOfHH).visible(true)
            findViewById<AppCompatTextView>(R.id.viewTypeOfHH).visible(true)
            // The household type label shows the text after the dash in the first entry of
            // createHouseHoledTypeList().
            findViewById<AppCompatTextView>(R.id.typeOfHH).text =
                createHouseHoledTypeList()[0].substringAfter("-")

            //hide other details of place filed
            findViewById<AppCompatEditText>(R.id.edtCHDetails).visible(false)
            findViewById<AppCompatTextView>(R.id.textView4).visible(false)
        }

        "3" -> {
            // enable number of members field
            findViewById<AppCompatTextView>(R.id.textView5).visible(true)
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(true)
            findViewById<AppCompatTextView>(R.id.textView4).text =
                getString(R.string.particulars_of_the_place)
            findViewById<AppCompatButton>(R.id.btnAddMember)
                .text = resources.getString(R.string.add_member_data)
            val hhNoStr = findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text.toString()
            val hhNo = hhNoStr.toIntOrNull() ?: 0
            // Code 3 uses the opposite range. A number below 900 is cleared together with the
            // place details when no AHL summary exists. For example, "45" is cleared, while "905"
            // stays.
            if (!App.db.isHHSumIDPresentAHL(locationID, hloSLno) && hhNo < 900) {
                findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text = null
                findViewById<AppCompatEditText>(R.id.edtCHDetails).text = null
            } else {
                val getHouseHoldNumber = App.db.getAHLHousehold(locationID, hloSLno)
                val currentHhText = findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text.toString()
                if (getHouseHoldNumber.isNullOrEmpty() && currentHhText.isNotEmpty()) {
                    val currentHhValue = currentHhText.toIntOrNull() ?: 0
                    if (currentHhValue < 900) {
                        findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text = null
                    }
                }
            }
            //enable type of HH
            findViewById<AppCompatTextView>(R.id.typeOfHH).visible(true)
            findViewById<AppCompatTextView>(R.id.viewTypeOfHH).visible(true)
            // Code 3 labels the household type with the second entry of the type list, whereas
            // codes 1 and 2 use the first entry.
            val houseHoldType = createHouseHoledTypeList()
            findViewById<AppCompatTextView>(R.id.typeOfHH).text =
                houseHoldType[1].substringAfter("-")


            //Show other details of place field
            findViewById<AppCompatEditText>(R.id.edtCHDetails).visible(true)
            findViewById<AppCompatTextView>(R.id.textView4).visible(true)
            findViewById<AppCompatEditText>(R.id.edtCHDetails).enable(true)
        }

        "7" -> {
            // For code 7, the member count and place details are hidden and the member count is
            // emptied. The button becomes a plain save action instead of adding member data.
            findViewById<AppCompatTextView>(R.id.textView5).visible(false)
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(false)
            //Hide other details of place field
            findViewById<AppCompatEditText>(R.id.edtCHDetails).visible(false)
            findViewById<AppCompatTextView>(R.id.textView4).visible(false)
            findViewById<AppCompatTextView>(R.id.textView4).text =
                getString(R.string.particulars_of_the_place)
            findViewById<AppCompatButton>(R.id.btnAddMember)
                .text = getString(R.string.click_here_to_save_record)


            // set null number of member
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).text = null
            //hide type of HH
            findViewById<AppCompatTextView>(R.id.typeOfHH).text = ""
            findViewById<AppCompatTextView>(R.id.typeOfHH).visible(false)
            findViewById<AppCompatTextView>(R.id.viewTypeOfHH).visible(false)
        }

        "4", "5", "6" -> {
            // disable number of members field & type of HH field
            findViewById<AppCompatTextView>(R.id.textView5).visible(false)
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(false)
            //Hide other details of place field
            findViewById<AppCompatEditText>(R.id.edtCHDetails).visible(false)
            findViewById<AppCompatTextView>(R.id.textView4).visible(false)
            val hhNoStr = findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text.toString()
            val hhNo = hhNoStr.toIntOrNull() ?: 0
            // For codes 4 to 6, any household number above 0 is cleared when no AHL summary
            // exists. With a summary but no stored household, any non-empty number is cleared.
            if (!App.db.isHHSumIDPresentAHL(locationID, hloSLno) && hhNo > 0) {
                findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text = null
            } else {
                val getHouseHoldNumber = App.db.getAHLHousehold(locationID, hloSLno)
                val currentHhText = findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text.toString()
                if (getHouseHoldNumber.isNullOrEmpty() && currentHhText.isNotEmpty()) {
                    findViewById<AppCompatTextView>(R.id.edtHouseHoldNumber).text = null
                }
            }
            findViewById<AppCompatTextView>(R.id.textView4).text =
                getString(R.string.particulars_of_the_place)
            findViewById<AppCompatButton>(R.id.btnAddMember)
                .text = getString(R.string.click_here_to_save_record)
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).text = null
            //Hide type of HH
            findViewById<AppCompatTextView>(R.id.typeOfHH).visible(false)
            findViewById<AppCompatTextView>(R.id.viewTypeOfHH).visible(false)
        }

        else -> {

            // Any other code, including an empty selection, brings back the member count field and
            // follows the houseless checkbox.
            findViewById<AppCompatTextView>(R.id.textView5).visible(true)
            findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(true)
            // A census number of "0000" checks the houseless box here, which matches the rule in
            // isValidInput.
            if (findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).text.toString() == "0000") {
                findViewById<CheckBox>(R.id.chkHouseLess).isChecked = true
            }

            // In houseless mode, the census-house type picker is hidden and the place-details
            // field is relabelled as the houseless household's location.
            if (findViewById<CheckBox>(R.id.chkHouseLess).isChecked) {

                findViewById<AppCompatEditText>(R.id.edtCHDetails).visible(true)
                findViewById<AppCompatTextView>(R.id.textView4).visible(true)
                findViewById<AppCompatTextView>(R.id.viewTypeOfCH).visible(false)
                findViewById<AppCompatTextView>(R.id.spiTypeOfCH).visible(false)

                findViewById<AppCompatTextView>(R.id.textView4).text =
                    getString(R.string.location_of_the_houseless_household)

                findViewById<AppCompatEditText>(R.id.edtCHDetails).enable(true)
                // In houseless mode, isHouseLessDateStarted decides whether the button offers
                // member entry or only saving the record.
                if (isHouseLessDateStarted())
                    findViewById<AppCompatButton>(R.id.btnAddMember)
                        .text = resources.getString(R.string.add_member_data)
                else
                    findViewById<AppCompatButton>(R.id.btnAddMember)
                        .text = getString(R.string.click_here_to_save_record)
                findViewById<AppCompatTextView>(R.id.typeOfHH).visible(true)
                findViewById<AppCompatTextView>(R.id.viewTypeOfHH).visible(true)
                findViewById<AppCompatTextView>(R.id.typeOfHH).text =
                    getString(R.string.houseless_household)

            } else {


                //Hide other details of place filed
                findViewById<AppCompatEditText>(R.id.edtCHDetails).visible(false)
                findViewById<AppCompatTextView>(R.id.textView4).visible(false)
                findViewById<AppCompatTextView>(R.id.viewTypeOfCH).visible(true)
                findViewById<AppCompatTextView>(R.id.spiTypeOfCH).visible(true)

                findViewById<AppCompatTextView>(R.id.textView4).text =
                    getString(R.string.particulars_of_the_place)
                findViewById<AppCompatButton>(R.id.btnAddMember)
                    .text = resources.getString(R.string.add_member_data)
                findViewById<AppCompatTextView>(R.id.typeOfHH).text = null
                findViewById<AppCompatTextView>(R.id.typeOfHH).visible(false)
                findViewById<AppCompatTextView>(R.id.viewTypeOfHH).visible(false)

            }
        }
    }
}

/**
 * Does nothing unless isTwentycompleted holds for locationID. In that case it offers to sync, and
 * Cancel leaves the user on the current screen.
 */
fun AppCompatActivity.checkPendingRecordForSync(locationID: String) {

    if (App.db.isTwentycompleted(locationID)) {

        showMultiButtonAlertDialog(
            getString(R.string.sync),
            getString(R.string.cancel),
            getString(R.string.alert),
            getString(R.string.fifteenhousecomplete),
            object : AlertDialogInterface {
                override fun onPositiveButtonClick() {

                    // The enumerator signature timestamp is set only if it is still empty, so
                    // repeated syncs keep the first value.
                    val timestamp = App.sharedPref.enumSignatureTimestamp
                    if (timestamp.isNullOrEmpty())
                        App.sharedPref.enumSignatureTimestamp = PEUtility.getFormattedCurrentDateSign()


                    // The flags clear the activities above the upload screen, and the extras tell
                    // UploadDataActivity which location and options to use.
                    val intent = Intent(this@checkPendingRecordForSync, UploadDataActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("extra", locationID)
                    intent.putExtra("extra1", "All")
                    intent.putExtra("flag", "NoRev")
                    intent.putExtra("screenflag", "0")
                    intent.putExtra(
                        "msg",
                        resources.getString(R.string.signaturesenumeratorforparticularhouse)
                    )
                    startActivity(intent)
                    // finish() closes this screen after the upload screen is launched, so Back
                    // does not return to it.
                    finish()
                }

                override fun onNegativeButtonClick() {


                }

            }
        )
    }
}

/**
 * The household total and the member count are written to the database before leaving, and then
 * all identifying values are passed to the member summary screen.
 */
fun AppCompatActivity.navigateToMemberSummary(
    locationID: String?,
    householdNumber: String,
    memberTotal: Int,
    censusHouseNumber: String,
    presentUseCHTypeName: String,
    hlbNumber: String,
    chDetails: String,
    buildingNumber: String,
    typehhstatus: String,
) {
    // The member count is updated only when hhSumID is set. With an empty ID, only updatetothh
    // runs.
    App.db.updatetothh(locationID,householdNumber)
    if (!hhSumID.isNullOrEmpty()) {
        App.db.updateHHsumNumberofMemberOnHHsumID(
            hhSumID,
            memberTotal.toString()
        )
    }
    // App.isRevisionRound chooses between the normal and the revision member summary screen. Both
    // receive the same bundle keys.
    val intent: Intent = if (!App.isRevisionRound) {
        Intent(this, MemberSummary::class.java)
    } else {
        Intent(this, MemberSummary_rev::class.java)
    }
    val myBundle = Bundle()
    myBundle.putString("locid", locationID)
    // hhSumID and hloSLno are read from unqualified values, not from the parameters. Their current
    // values at call time are what the next screen receives.
    myBundle.putString("hhsumid", hhSumID)
    myBundle.putString("nomembers", memberTotal.toString())
    myBundle.putString("cencus", censusHouseNumber)
    myBundle.putString("hhno", householdNumber)
    myBundle.putString("typeOFhh", presentUseCHTypeName)
    myBundle.putString("hlbNo", hlbNumber)
    myBundle.putString("insName", chDetails)
    myBundle.putString("buildingNumber", buildingNumber)
    myBundle.putString("hloSLno", hloSLno)
    myBundle.putString("typehhstatus", typehhstatus)
    intent.putExtras(myBundle)
    startActivity(intent)
    finish()
}

/**
 * Empties the census entry form. It follows the same rules as the households reset but has no
 * houseless checkbox or HLO summary fields, and it leaves hhSumID, hloSLno and buildingNumber
 * unchanged.
 */
fun ActivityHouseHoldEntryCensusBinding.reset() {


    edtBuildingNo.setText(null)
    edtBuildingNo.setHint(null)
    edtBuildingNo.clearFocus()
    edtBuildingNo.enable(false)
    // Same special-charge rule as the households form: "8888" locked when isSpecialCharge is set,
    // otherwise empty and editable.
    if (isSpecialCharge) {
        edtCensusHouseNumber.setText("8888")
        edtCensusHouseNumber.clearFocus()
        edtCensusHouseNumber.enable(false)
    } else {
        edtCensusHouseNumber.setText(null)
        edtCensusHouseNumber.clearFocus()
        edtCensusHouseNumber.enable(true)
    }
    edtHouseHoldNumber.setText(null)
    edtHouseHoldNumber.clearFocus()
    spiTypeOfCH.setText(null)
    spiTypeOfCH.clearFocus()
    edtCHDetails.setText(null)
    edtCHDetails.clearFocus()
    edtNumberOfMember.setText(null)
    edtNumberOfMember.enable(true)
    edtNumberOfMember.clearFocus()

    edtHouseHoldNumber.enable(true)
    spiTypeOfCH.enable(true)

    if (App.db.isOnecompleted(locationID) && (App.db.isrecordexistinSignatureTable(locationID)))
        btnSync.setEnabled(true)
    else if (App.db.isCompletedInHHSummary(locationID))
        btnSync.setEnabled(true)
    else
        btnSync.setEnabled(false)
}

/**
 * Empties the houseless entry form, including the head's name. It keeps the member count and
 * household number editable.
 */
fun ActivityHouseHoldEntryHouselessBinding.reset() {



        edtHouseHoldNumber.setText(null)
        edtHouseHoldNumber.clearFocus()
        edtCHDetails.setText(null)
        edtCHDetails.clearFocus()
        edtNameOfHead.setText(null)
        edtNameOfHead.clearFocus()
        edtNumberOfMember.setText(null)
        edtNumberOfMember.enable(true)
        edtNumberOfMember.clearFocus()
        edtHouseHoldNumber.enable(true)

    // The sync button uses the same three-way database check as the other reset functions.
    if (App.db.isOnecompleted(locationID) && (App.db.isrecordexistinSignatureTable(locationID)))
        btnSync.setEnabled(true)
    else if (App.db.isCompletedInHHSummary(locationID))
        btnSync.setEnabled(true)
    else
        btnSync.setEnabled(false)
}

/**
 * Fills the two progress lines with "label visited/total". For example, 3 visited of 10 census
 * houses shows the label followed by " 3/10".
 */
fun AppCompatActivity.initData(binding: ActivityHouseholdsEntryBinding,locationID:String?,hlbNumber:String) {

    with(binding)
    {
        // The visited count is filtered by hlbNumber, but the total is the size of every census
        // house for locationID.
        tvVisited.text = resources.getString(R.string.vistedCencusHouse)+ " "+App.db.getAllCensusHouseCountFromHHSummary(locationID, hlbNumber )+"/"+App.db.getAllCensusHouse(locationID).size
        tvVisited1.text = resources.getString(R.string.vistedHouseHold)+" "+App.db.getallHouseHoldNumberCount(locationID)+"/"+App.db.getAllHouseHoldNoCount(locationID)
        }
}
