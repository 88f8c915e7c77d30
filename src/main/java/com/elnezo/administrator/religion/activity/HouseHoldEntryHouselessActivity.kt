/*
 * Handles data entry for houseless households: the screen reads a location ID, an hlbNumber and an
 * isHouseless flag from the launching intent, then lets the user either pick an existing household
 * through a search dialog or generate a fresh household number. Picking a household writes the
 * package-level hhSumID, hloSLno and buildingNumber, and creating a new one clears the first two;
 * addMemberBtnClick later reads all three. When isHouseLessDateStarted() is true, the add button
 * opens the member summary, otherwise the record is saved directly. onResume recomputes whether
 * sync is allowed, and the sync button hands off to UploadDataActivity.
 */
package com.elnezo.administrator.religion.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.ApplicatationActivity
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.UploadDataActivity
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryHouselessBinding
import com.elnezo.administrator.religion.extensions.isValidInputForAdd
import com.elnezo.administrator.religion.extensions.checkPendingRecordForSync
import com.elnezo.administrator.religion.extensions.filter
import com.elnezo.administrator.religion.extensions.nameFilter
import com.elnezo.administrator.religion.extensions.navigateToMemberSummary
import com.elnezo.administrator.religion.extensions.reset
import com.elnezo.administrator.religion.extensions.showMultiButtonAlertDialog
import com.elnezo.administrator.religion.buildingNumber
import com.elnezo.administrator.religion.createHouseLessHouseholdList
import com.elnezo.administrator.religion.enable
import com.elnezo.administrator.religion.hhSumID
import com.elnezo.administrator.religion.hloSLno
import com.elnezo.administrator.religion.isHouseLessDateStarted
import com.elnezo.administrator.religion.saveHouseLessRecords
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface
import com.elnezo.administrator.religion.search.Item
import com.elnezo.administrator.religion.search.OnSearchItemSelected
import com.elnezo.administrator.religion.search.SearchDialog
import com.elnezo.administrator.religion.util.DBUtils
import com.elnezo.administrator.religion.util.PEUtility

class HouseHoldEntryHouselessActivity : ApplicatationActivity() {

    lateinit var binding: ActivityHouseHoldEntryHouselessBinding
    /**
     * Taken from the intent extra and passed to isValidInputForAdd; stays false when the extra or
     * the whole extras bundle is missing.
     */
    private var isHouseless=false
    private lateinit var searchDialogHouseHold: SearchDialog
    private var user: String = ""
    private var TAG: String = "javaClass"

    /**
     * When this stays empty, addMemberBtnClick and syncBtnClick both do nothing.
     */
    var locationID: String = ""
    var hlbNumber:String=""//to fecth houseless household number

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity reaches the started state as registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                // A null result intent or a missing "status" extra falls back to an empty string,
                // which never matches "done", so the form is reset only on an explicit "done"
                // (case-insensitive).
                if ((data?.getStringExtra("status") ?: "")
                        .equals("done", ignoreCase = true)
                ) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.signatureCaptured),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.reset()
                }
            }
        }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be the first use of binding, because it is lateinit and any earlier access would
        // throw.
        binding = DataBindingUtil.setContentView(
            this@HouseHoldEntryHouselessActivity,
            R.layout.activity_house_hold_entry_houseless)


        val bgColor: Int = App.db.getcolor()
        binding.baseLayout.setBackgroundColor(bgColor)

        // Assigning filters replaces any filters set by the layout, so the custom filter and the
        // length cap are the only ones active.
        binding.edtCHDetails.filters = arrayOf(filter, InputFilter.LengthFilter(200))
        binding.edtNameOfHead.filters = arrayOf(nameFilter, InputFilter.LengthFilter(100))

        val extra = intent.extras
        if (extra != null) {
            locationID = extra.getString("locationID", "")
            hlbNumber= extra.getString("hlbNumber","")//fetching hlbNumber from previous activity sent with intent as string
            isHouseless=extra.getBoolean("isHouseless",false)

        }

        // Houseless households all share census house number "0000", which householdNumberClick
        // also passes to getAllHouseHoldNo; disabling the field keeps the user from changing it.
        binding.edtCensusHouseNumber.setText("0000")
        binding.edtCensusHouseNumber.enable(false)

        // The label tells the user which branch addMemberBtnClick will take: the member summary,
        // or saving the record directly.
        if (isHouseLessDateStarted())
            binding.btnAddMember.text = resources.getString(R.string.add_member_data)
        else
            binding.btnAddMember.text = getString(R.string.click_here_to_save_record)

        // Must run during creation so the lateinit searchDialogHouseHold exists before
        // householdNumberClick can use it.
        initDialog()
    }

    /*
    Sets up the household search dialog; selecting an item fills the household number,
    head name, type of id details and member count.
     */
    private fun initDialog() {
        searchDialogHouseHold =
            SearchDialog(this@HouseHoldEntryHouselessActivity, getString(R.string.search_household_number))

        searchDialogHouseHold.setOnItemSelected(object : OnSearchItemSelected {

            override fun onClick(position: Int, item: Item) {
                searchDialogHouseHold.dismiss()
                // A title such as "12-Ram" yields "12"; a title without "-" is used whole.
                binding.edtHouseHoldNumber.setText(item.title.substringBefore("-"))
                hhSumID = item.id
                hloSLno=item.slNo
                buildingNumber=item.buildingNumber

                //when household number is selected add headname and type of id details
                if(hhSumID.isNotEmpty()){
                    val headOfFamily=App.db.getHeadNameFromMemberSummary(hhSumID)

                    var headName=findViewById<AppCompatEditText>(R.id.edtNameOfHead)
                    headName.setText(headOfFamily)
                }
                val typeIdDetails=App.db.getTypehhdetailsFromHHSummary(hhSumID)
                binding.edtCHDetails.setText(typeIdDetails)
                // A null total from the database is shown as "0".
                val memberCount=App.db.getTotalMember(locationID,hhSumID) ?: "0"
                binding.edtNumberOfMember.setText(memberCount)

            }
        })
    }

    //onclick of household number in houseless pop up is displayed with houseless households with unique number

    fun householdNumberClick(view: View)
{
    // This passes as long as the field still holds the "0000" set in onCreate.
    if(binding.edtCensusHouseNumber.text.toString().isNotEmpty())
    {
        val houseHoldList = App.db.getAllHouseHoldNo(locationID, "0000")
        searchDialogHouseHold.addData(houseHoldList.createHouseLessHouseholdList(locationID))
        searchDialogHouseHold.show()
    }
}

    //onclick of create new household button to fetch a new households number in houseless module.
    fun creteNewHHOnclick(view:View)
    {
        // gethhno is the default source; before the houseless date has started, the number comes
        // from getMaxHouseLessHouseHoldNo instead.
        var processedHouseholdNumber=App.db.gethhno(locationID,hlbNumber)

        if(!isHouseLessDateStarted()){
            processedHouseholdNumber=App.db.getMaxHouseLessHouseHoldNo(locationID,hlbNumber)
        }


        // Both branches end with hhSumID and hloSLno empty whenever either was set, so the new
        // number is never tied to a previously selected household.
        if(hhSumID.isNotEmpty())
        {
            hhSumID=""
            hloSLno=""
        }
        else
        {
            if(hloSLno.isNotEmpty())
           {
               hhSumID=""
               hloSLno=""
           }

        }

        // The details, head name and count are cleared so the new household starts blank.
        binding.edtHouseHoldNumber.setText(processedHouseholdNumber)
        binding.edtCHDetails.setText(null)
        binding.edtNameOfHead.setText(null)
        binding.edtNumberOfMember.setText(null)
    }



    override fun onResume() {
        super.onResume()
        // The sync button state is refreshed on every return to the screen, before the
        // pending-record check runs.
        syncButtonEnabling()
        this@HouseHoldEntryHouselessActivity.checkPendingRecordForSync(locationID)
    }
    //Enabling sync button in Activity based on the condition

    private fun syncButtonEnabling() {
        // Sync is allowed when isOnecompleted and a signature record both hold for the location,
        // or, failing that, when isCompletedInHHSummary is true.
        var isPendingSurvey = false
        isPendingSurvey =
            (App.db.isOnecompleted(locationID) && App.db.isrecordexistinSignatureTable(locationID))
        if(!isPendingSurvey){
            isPendingSurvey=App.db.isCompletedInHHSummary(locationID)
        }
        binding.btnSync.isEnabled = isPendingSurvey
    }

    //click of Add member button navigates to Member Summary Activity once the houseless date has started,
    //otherwise the houseless record is saved directly
    fun addMemberBtnClick(view: View) {
        val pEStartDate = App.db.peStartDate

        val totalMembers = App.db.getTotalMember(locationID,hhSumID)

        var totalDeletedMembers = App.db.getTotalDeletedMember(hhSumID)

        // A null deleted count is treated as 0 so the sum below is always defined.
        totalDeletedMembers = totalDeletedMembers ?: 0

        val houseValue = binding.edtCensusHouseNumber.text.toString()

        val hhValue = binding.edtHouseHoldNumber.text.toString()

        // An empty member count field is read as "0".
        val memCount =
            if (binding.edtNumberOfMember.text.toString().isEmpty()) "0" else binding.edtNumberOfMember.text.toString()

        val oldHouseNumber = binding.edtCHDetails.text.toString()

        val houseID = resources.getStringArray(R.array.typeCh)

        // The last entry of the typeCh array becomes the assigned house ID, or "" when the array
        // is empty.
        val assignedHouseID = houseID.lastOrNull() ?: ""

        val assignedHouseIDText = assignedHouseID.substringBefore("-")

        if (locationID.isNotEmpty()) { //if condition starts
            val activity = this@HouseHoldEntryHouselessActivity

            // Validation sees the current selection (hloSLno, hhSumID), the revision-round flag
            // and isHouseless; nothing happens when it fails.
            if (binding.isValidInputForAdd(activity,locationID,hloSLno,hhSumID,App.isRevisionRound,isHouseless)) { //isValidInput condition
                // Deleted members are added back, e.g. 3 shown plus 2 deleted gives 5.
                val memberValuecount = memCount.toInt() + totalDeletedMembers
                if(isHouseLessDateStarted())
                {
                    // A number above 1000, e.g. 1005, triggers a confirmation that replaces it
                    // with the gethhno result; 1000 or below goes straight to the member summary
                    // with the typed number.
                    if(hhValue.toInt()>1000)
                    {

                        val oldHouseHoldResultNumber=App.db.gethhno(locationID,hlbNumber)
                       this@HouseHoldEntryHouselessActivity.showMultiButtonAlertDialog(getString(R.string.ok),getString(R.string.cancel),"",getString(R.string.household_updated_with_newhousehold_number,hhValue,oldHouseHoldResultNumber),
                           object : AlertDialogInterface {
                               override fun onPositiveButtonClick() {
                                   // The stored household number is updated before navigating, so
                                   // the member summary is opened with the number now saved.
                                   App.db.updateHouseholdNumber(hhSumID,oldHouseHoldResultNumber)
                                   activity.navigateToMemberSummary(
                                       locationID,
                                       oldHouseHoldResultNumber,
                                       memberValuecount,
                                       houseValue,
                                       assignedHouseID,
                                       hlbNumber,
                                       oldHouseNumber,
                                       buildingNumber,
                                       ""
                                   )
                               }

                               override fun onNegativeButtonClick() {

                                   // Cancelling clears the form instead of navigating.
                                   binding.reset()
                               }
                           })
                    }
                    else{
                        activity.navigateToMemberSummary(
                            locationID,
                            hhValue,
                            memberValuecount,
                            houseValue,
                            assignedHouseID,
                            hlbNumber,
                            oldHouseNumber,
                            buildingNumber,
                            ""
                        )
                    }
                }
                else{
                    // Before the houseless date starts, the record is saved in one step, with the
                    // member count passed as a string and the head name read from its field.
                    activity.saveHouseLessRecords(binding,locationID,hhSumID,hloSLno,memberValuecount.toString(),houseValue, hhValue,buildingNumber,assignedHouseID,hlbNumber,oldHouseNumber,findViewById<AppCompatEditText>(R.id.edtNameOfHead).text.toString())
                }



            } //isValidInput condition ends

        } //if condition ends


    }

    fun viewSelectedHHBtnClick(view: View) {
         // hhSumID is empty when no household has been selected or after a new household was
         // created.
         DBUtils.viewSelectedHH(this, App.db, locationID, hhSumID,App.db.getuser())
    }


    fun exitBtnClick(view: View) {
        finish()
    }

    fun viewHHSummaryBtnClick(view: View) {
        DBUtils.viewHHSummary(this, App.db, locationID)
    }

    /**
     * The enumerator signature timestamp is written only when none is stored, so the first sync
     * keeps its original time.
     */
    fun syncBtnClick(view: View) {
        if (locationID.isNotEmpty()) {
            val status = App.sharedPref.enumSignatureTimestamp
            if (status.isNullOrEmpty()) {
                App.sharedPref.enumSignatureTimestamp = PEUtility.getFormattedCurrentDateSign()
            }

            val intent = Intent(this, UploadDataActivity::class.java)
            // The flags clear the existing back stack so the upload screen does not return here,
            // and finish() also closes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The location ID travels under the key "extra", along with fixed values for the
            // scope, revision flag and screen flag.
            intent.putExtra("extra", locationID)
            intent.putExtra("extra1", "All")
            intent.putExtra("flag", "NoRev")
            intent.putExtra("screenflag", "0")
            intent.putExtra("msg", resources.getString(R.string.signaturesenumeratorforparticularhouse))
            startActivity(intent)
            finish()
        }
    }

}
