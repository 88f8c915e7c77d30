/*
 * Screen for entering one census house within a location: it picks the present use, fills the
 * household fields to match, and then sends the user on to member entry, a save step, or upload.
 * onCreate reads the location, HLB number and houseless flag from the intent extras and proposes
 * the next census house number. spiBtnClick lets the user pick a present use and sets up the form
 * for that use code. addMemberBtnClick validates the form and branches on the same code, using
 * dialogs from extension functions that take resultLauncher so that a later "done" result resets
 * the form and closes the screen. onResume refreshes the sync button from database state, and
 * syncBtnClick opens the upload screen.
 */
package com.elnezo.administrator.religion.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.App.Companion.db
import com.elnezo.administrator.religion.App.Companion.sharedPref
import com.elnezo.administrator.religion.ApplicatationActivity
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.UploadDataActivity
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryCensusBinding
import com.elnezo.administrator.religion.enable
import com.elnezo.administrator.religion.genCheckDigit
import com.elnezo.administrator.religion.generateMaxCensusValue
import com.elnezo.administrator.religion.createPresentUseList
import com.elnezo.administrator.religion.getPresentUseFromList
import com.elnezo.administrator.religion.hhSumID
import com.elnezo.administrator.religion.hloSLno
import com.elnezo.administrator.religion.isHouseLessDateStarted
import com.elnezo.administrator.religion.showHouseLessInputDialog
import com.elnezo.administrator.religion.saveRecordForOther
import com.elnezo.administrator.religion.showSEInputDialog
import com.elnezo.administrator.religion.extensions.buildingNumberFilter
import com.elnezo.administrator.religion.extensions.filter
import com.elnezo.administrator.religion.extensions.visible
import com.elnezo.administrator.religion.extensions.reset
import com.elnezo.administrator.religion.extensions.navigateToMemberSummary
import com.elnezo.administrator.religion.extensions.showMultiButtonAlertDialog
import com.elnezo.administrator.religion.extensions.checkPendingRecordForSync
import com.elnezo.administrator.religion.extensions.isValidInputForAdd
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface
import com.elnezo.administrator.religion.util.DBUtils
import com.elnezo.administrator.religion.util.PEUtility

class HouseHoldEntryCensusActivity : ApplicatationActivity() {
    lateinit var binding: ActivityHouseHoldEntryCensusBinding
    /**
     * Taken from the "isHouseless" extra; when true the census house number is fixed at "0000" and
     * the present use comes from the last entry of R.array.typeCh instead of the picker text.
     */
    private var isHouseless = false
    private var user: String = ""
    private var TAG: String = "javaClass"
    /**
     * Both values come from the intent extras and stay empty if absent; an empty locationID makes
     * addMemberBtnClick and syncBtnClick do nothing.
     */
    var locationID: String = ""
    var hlbNumber: String = ""
    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires; it is handed to showSEInputDialog and saveRecordForOther, and
     * any result other than RESULT_OK with status "done" is ignored.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            val status = intent?.getStringExtra("status").orEmpty()
            // The true argument makes the comparison ignore case, so "DONE" or "Done" also count.
            if (status.equals("done", true)){
                Toast.makeText(
                    this@HouseHoldEntryCensusActivity,
                    getResources().getString(R.string.signatureCaptured),
                    Toast.LENGTH_SHORT
                ).show()
                // The form is cleared before leaving so no stale values remain in the binding.
                binding.reset()
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so every later binding access depends on this assignment running
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_house_hold_entry_census)
        user = db.getuser()
        Log.d(TAG, "se ref=${genCheckDigit()}")
        val getcolor = db.getcolor()
        binding.baseLayout.setBackgroundColor(getcolor)
        // Both numbers are generated by code (census number here, household number in
        // spiBtnClick), so typing into them is turned off.
        binding.edtCensusHouseNumber.enable(false)
        binding.edtHouseHoldNumber.enable(false)
        // Assigning filters replaces any filters set in the layout, so the length limit has to be
        // listed alongside the custom filter.
        binding.edtBuildingNo.filters = arrayOf(
            buildingNumberFilter,
            InputFilter.LengthFilter(20)
        )
        binding.edtCHDetails.filters = arrayOf(
            filter,
            InputFilter.LengthFilter(200)
        )
        // The particulars field and its label stay hidden until present use "3" is chosen in
        // spiBtnClick.
        binding.edtCHDetails.visible(false)
        binding.textView4.visible(false)

        // With no extras, locationID and hlbNumber stay empty and isHouseless stays false.
        val extras: Bundle? = intent.extras
        if (extras != null) {
            locationID = extras.getString("locationID", "")
            hlbNumber = extras.getString("hlbNumber", "")
            isHouseless = extras.getBoolean("isHouseless", false)
        }
        // A houseless entry needs no existing numbers, so the database lookup is skipped and an
        // empty list is used.
        val censusHouseNoList =
            if (isHouseless) {
                ArrayList<String>()
            } else {
                db.getAllCensusHouse(locationID)
            }
        // The next census house number is derived from the numbers already stored for this
        // location; houseless entries always use "0000".
        val censushno = if (isHouseless) "0000" else generateMaxCensusValue(censusHouseNoList)
        binding.edtCensusHouseNumber.setText(censushno)
    }

    fun spiBtnClick(view: View) {
        // This reads the same view as binding.edtCensusHouseNumber; an empty value stops the
        // picker from opening.
        val censusHousenumber = findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).text.toString()
        if (censusHousenumber.isEmpty()) {
            Toast.makeText(
                this@HouseHoldEntryCensusActivity,
                this@HouseHoldEntryCensusActivity.getString(R.string.fill_census_house_correctly),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // If nothing has been entered yet for this census house, the full list minus its seventh
        // entry (index 6) is offered; otherwise only the already entered uses are offered.
        val enteredPresentUseList =
            db.getEnteredPresentUseList(this, locationID,
                binding.edtCensusHouseNumber.text.toString())

        val presentUseList: List<String> = if (enteredPresentUseList.isNullOrEmpty()){
            val allPresentUseList = createPresentUseList()
            allPresentUseList.removeAt(6)
            allPresentUseList
        }else{
            enteredPresentUseList
        }
        val alertDialogBuilder = AlertDialog.Builder(this)
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            presentUseList
        )
        alertDialogBuilder.setTitle(getString(R.string.select_present_use))
        alertDialogBuilder.setAdapter(adapter) { dialog, selectedItem ->
            dialog.dismiss()

            // The shown label is mapped back to its coded form, whose part before "-" selects the
            // branch below; substringBefore returns the whole string when there is no "-".
            val selectedIndex = getPresentUseFromList(adapter.getItem(selectedItem))
            Log.d(TAG, "selectedItem = $selectedIndex")
            binding.spiTypeOfCH.setText(adapter.getItem(selectedItem))

            // Codes "1" and "2" set up a normal household, "3" an institutional one, and "4" to
            // "7" a record without members; "8" and any other value leave the form unchanged.
            when (selectedIndex.substringBefore("-")) {
                "1", "2" -> {
                    // The next household number comes from the database for this location and HLB
                    // number.
                    val houseHoldNo = db.gethhno(locationID, hlbNumber)
                    binding.edtHouseHoldNumber.setText(houseHoldNo)
                    binding.edtBuildingNo.enable(true)
                    binding.edtCHDetails.visible(false)
                    binding.textView4.visible(false)
                    binding.textView5.visible(true)
                    binding.edtNumberOfMember.visible(true)
                    binding.btnAddMember.text = resources.getString(R.string.add_member_data)
                    binding.textView4.text = getString(R.string.particulars_of_the_place)
                    binding.typeOfHH.visible(true)
                    binding.viewTypeOfHH.visible(true)
                    binding.typeOfHH.text = getString(R.string.normal_household)
                }
                "3" -> {
                    // Institutional households are numbered with the database maximum for
                    // institutional holds, not with gethhno.
                    val maxHHNum = db.getMaxInstitutionalHoldNo(locationID,hlbNumber)
                    binding.edtHouseHoldNumber.setText(maxHHNum)
                    // Clearing the particulars avoids carrying text over from an earlier choice,
                    // since this branch shows the field again.
                    binding.edtCHDetails.text = null
                    binding.edtBuildingNo.enable(true)
                    binding.textView5.visible(true)
                    binding.edtNumberOfMember.visible(true)
                    binding.textView4.text = getString(R.string.particulars_of_the_place)
                    binding.btnAddMember.text = resources.getString(R.string.add_member_data)
                    binding.typeOfHH.visible(true)
                    binding.viewTypeOfHH.visible(true)
                    binding.typeOfHH.text = getString(R.string.institutional_household)
                    binding.edtCHDetails.visible(true)
                    binding.textView4.visible(true)

                }
                "4", "5", "6", "7" -> {
                    // With no members to record, the household number and member count are cleared
                    // and hidden, and the button changes to a save action.
                    binding.edtHouseHoldNumber.text = null
                    binding.textView4.text = getString(R.string.particulars_of_the_place)
                    binding.btnAddMember.text = getString(R.string.click_here_to_save_record)
                    binding.edtNumberOfMember.text = null
                    binding.typeOfHH.visible(false)
                    binding.viewTypeOfHH.visible(false)
                    binding.textView5.visible(false)
                    binding.edtNumberOfMember.visible(false)
                    binding.edtCHDetails.visible(false)
                    binding.textView4.visible(false)
                }
                "8" -> {
                }
            }

        }
        alertDialogBuilder.create().show()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when returning from dialogs' target screens, so the sync state and
        // pending-record check are refreshed each time.
        syncButtonEnabling()
        checkPendingRecordForSync(locationID)
    }

    private fun syncButtonEnabling() {
        // Sync is allowed when the location is complete and a signature row exists, or when the
        // household summary is marked complete; otherwise the button is disabled.
        var isSyncReady = when {
            db.isOnecompleted(locationID) && db.isrecordexistinSignatureTable(locationID) -> true
            db.isCompletedInHHSummary(locationID) -> true
            else -> false
        }
        binding.btnSync.isEnabled = isSyncReady
        Log.d(TAG, "sync button enabled")
    }

    fun addMemberBtnClick(view: View) {
        db.getPEStartDate()
        db.getTotalMember(locationID, hhSumID)
        // A null deleted count is treated as zero so the sum further down cannot fail.
        var totalDelete = db.getTotalDeletedMember(hhSumID)
        if (totalDelete == null) totalDelete = 0
        val censushouseNumber = binding.edtCensusHouseNumber.text.toString()
        val houseHold = binding.edtHouseHoldNumber.text.toString()
        val buildingNo = binding.edtBuildingNo.text.toString()
        // An empty member count becomes "0"; the value is later converted with toInt, which throws
        // on text that is not a number.
        val totalnumpermember: String = if (binding.edtNumberOfMember.text.toString().isEmpty()){
            "0"
        }else{
            binding.edtNumberOfMember.text.toString()
        }
        val particularsOfPlace = binding.edtCHDetails.text.toString()
        val houselessPresentUseList: MutableList<String> =
            resources.getStringArray(R.array.typeCh).toMutableList()

        // Houseless entries take the last entry of the present-use array; others map the picker
        // text back to its coded value.
        val presentUseFromList = if (isHouseless) houselessPresentUseList.lastOrNull().orEmpty() else
            with(this@HouseHoldEntryCensusActivity) {
            getPresentUseFromList(binding.spiTypeOfCH.text.toString())
        }
        val presentUseCharacter = presentUseFromList.substringBefore("-")
        // When locationID is empty or isValidInputForAdd rejects the form, the click does nothing
        // further here.
        if (locationID.isNotEmpty()) {
            if(binding.isValidInputForAdd(activity = this@HouseHoldEntryCensusActivity,
                    locationID, hloSLno, hhSumID, App.isRevisionRound, isHouseless)) {
                // The member count passed on adds deleted members to the entered count, so 3
                // entered with 2 deleted gives 5.
                val otherAddMember = totalnumpermember.toInt() + totalDelete
                when (presentUseCharacter) {
                    "1", "2" -> {
                        // Only when every member of the summary has been deleted is the user asked
                        // about the SE; otherwise the code goes straight to member summary.
                        val isTotalDeleted = db.isTotalMemberDeleted(hhSumID)
                        var message = getString(R.string.whether_se_done_by_household)
                        // The positive button answers "No" here; the negative one answers "Yes"
                        var positiveBtn = getString(R.string.NO)
                        var negativeBtn = getString(R.string.yes)
                        var seReference = ""
                        if (isTotalDeleted) {
                            // With a stored SE reference, the question changes to the already-done
                            // alert and the labels return to positive "Yes", negative "No".
                            if (hhSumID.isNotEmpty()) {
                                val persondetails = db.getRespondentNameSENumFromHHSumary(hhSumID)

                                val respondentname = persondetails["respondent"]
                                seReference = persondetails["seReference"].orEmpty()

                                if (seReference.isNotEmpty()) {
                                    message = getString(R.string.se_already_done_alert)
                                    positiveBtn = getString(R.string.yes)
                                    negativeBtn = getString(R.string.NO)
                                }
                            }
                            showMultiButtonAlertDialog(
                                positiveButtonText = positiveBtn,
                                negativeButtonText = negativeBtn,
                                title = "",
                                message = message,
                                alertDialogInterface = object : AlertDialogInterface {
                                    // In both label orders the positive button goes straight to
                                    // member summary, with an empty final argument.
                                    override fun onPositiveButtonClick() {
                                        this@HouseHoldEntryCensusActivity.navigateToMemberSummary(
                                            locationID, houseHold, otherAddMember,
                                            censushouseNumber, presentUseFromList,
                                            hlbNumber, particularsOfPlace, buildingNo, ""
                                        )
                                    }

                                    // The SE input dialog is offered only when no SE reference is
                                    // stored; with a reference, the negative button just closes
                                    // the dialog.
                                    override fun onNegativeButtonClick() {
                                        if (seReference.isEmpty()) {
                                            this@HouseHoldEntryCensusActivity.showSEInputDialog(
                                                locationID,
                                                hhSumID,
                                                otherAddMember.toString(),
                                                censushouseNumber,
                                                houseHold,
                                                buildingNo,
                                                presentUseFromList,
                                                hlbNumber,
                                                particularsOfPlace,
                                                "",
                                                resultLauncher
                                            )
                                        }
                                    }
                                })
                        } else {
                            // Members still exist, so no SE question is needed.
                            navigateToMemberSummary(
                                locationID, houseHold, otherAddMember,
                                censushouseNumber, presentUseFromList,
                                hlbNumber, particularsOfPlace, buildingNo, ""
                            )
                        }
                    }
                    "3", "8" -> {
                        // Code "8" depends on isHouseLessDateStarted(): before that date the
                        // houseless input dialog collects the details; after it, household numbers
                        // above 1000 are offered renumbering.
                        if (presentUseCharacter.equals("8")) {
                            if (isHouseLessDateStarted()) {
                                // houseHold must be numeric here, as toInt throws otherwise; for
                                // example 1005 triggers the renumbering dialog, while 900 goes
                                // straight to member summary.
                                if (houseHold.toInt() > 1000) {
                                    // The proposed replacement number is the next household number
                                    // from the database, shown next to the old one in the message.
                                    val maxHHValue = db.gethhno(locationID,hlbNumber)
                                    showMultiButtonAlertDialog(
                                        positiveButtonText = getString(R.string.ok),
                                        negativeButtonText = getString(R.string.cancel),
                                        title = "",
                                        message = getString(
                                            R.string.household_updated_with_newhousehold_number,
                                            houseHold, maxHHValue
                                        ),
                                        alertDialogInterface = object : AlertDialogInterface {
                                            override fun onPositiveButtonClick() {
                                                // The stored summary row is updated before
                                                // navigating, and the new number is passed on in
                                                // place of the old one.
                                                db.updateHouseholdNumber(hhSumID, maxHHValue)
                                                this@HouseHoldEntryCensusActivity.navigateToMemberSummary(
                                                    locationID, maxHHValue, otherAddMember,
                                                    censushouseNumber, presentUseFromList,
                                                    hlbNumber, particularsOfPlace, buildingNo, "")
                                            }

                                            override fun onNegativeButtonClick() {
                                                // Cancelling clears the form instead of keeping the
                                                // number above 1000.
                                                binding.reset()
                                            }
                                        })
                                } else {
                                    navigateToMemberSummary(
                                        locationID, houseHold, otherAddMember,
                                        censushouseNumber, presentUseFromList,
                                        hlbNumber, particularsOfPlace, buildingNo, "")
                                }
                            } else {
                                // Before the houseless date, the details are collected in a dialog
                                // that is also given the binding and hloSLno.
                                showHouseLessInputDialog(binding, locationID, hhSumID,
                                    hloSLno, otherAddMember.toString(), censushouseNumber,
                                    houseHold, buildingNo, presentUseFromList,
                                    hlbNumber, particularsOfPlace
                                )
                            }
                        } else {
                            // Code "3" needs no extra question and goes straight to member
                            // summary.
                            navigateToMemberSummary(
                                locationID, houseHold, otherAddMember,
                                censushouseNumber, presentUseFromList,
                                hlbNumber, particularsOfPlace, buildingNo, "")
                        }
                    }
                    "4", "5", "6", "7" -> {
                        // Uses "4" to "7" have no members, so the record is saved after an OK
                        // confirmation; Cancel does nothing.
                        showMultiButtonAlertDialog(
                            positiveButtonText = getString(R.string.ok),
                            negativeButtonText = getString(R.string.cancel),
                            title = "Alert",
                            message = "Click Ok to save record.",
                            alertDialogInterface = object : AlertDialogInterface {
                                override fun onPositiveButtonClick() {
                                    // resultLauncher is passed along so that a "done" result from
                                    // the step this starts resets and closes this screen.
                                    this@HouseHoldEntryCensusActivity.saveRecordForOther(
                                        binding,
                                        locationID,
                                        hhSumID,
                                        hloSLno,
                                        otherAddMember.toString(),
                                        censushouseNumber,
                                        houseHold,
                                        buildingNo,
                                        presentUseFromList,
                                        hlbNumber,
                                        particularsOfPlace,
                                        "",
                                        resultLauncher)
                                }

                                override fun onNegativeButtonClick() {
                                }
                            })
                    }
                }
            }
        }
    }

    fun viewSelectedHHBtnClick(view: View) {
        // Shows the household selected by hhSumID in this location, for the current user read in
        // onCreate.
        DBUtils.viewSelectedHH(
            this@HouseHoldEntryCensusActivity,
            db,locationID, hhSumID, user)
    }

    fun exitBtnClick(view: View) {
        // finish() closes only this screen; nothing on the form is saved.
        finish()
    }

    fun viewHHSummaryBtnClick(view: View) {
        // Shows the household summary for the whole location.
        DBUtils.viewHHSummary(this@HouseHoldEntryCensusActivity, db, locationID)
    }

    fun syncBtnClick(view: View) {
        if (locationID.isNotEmpty()) {
            // The enumerator signature time is set only the first time; an existing timestamp is
            // kept.
            val signTime = sharedPref.enumSignatureTimestamp
            if (signTime.isNullOrEmpty()) sharedPref.enumSignatureTimestamp = PEUtility.getFormattedCurrentDateSign()
            val intent = Intent(this@HouseHoldEntryCensusActivity, UploadDataActivity::class.java)
            // The flags clear the screens above the upload screen in the back stack, and this
            // activity finishes right after starting it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The location goes under "extra"; the other keys get fixed values and the enumerator
            // signature message.
            intent.putExtra("extra", locationID)
            intent.putExtra("extra1", "All")
            intent.putExtra("flag", "NoRev")
            intent.putExtra("screenflag", "0")
            intent.putExtra("msg", resources.getString(R.string.signaturesenumeratorforparticularhouse))
            startActivity(intent)
            this@HouseHoldEntryCensusActivity.finish()
        }
    }
}
