/*
 * Drives a household entry screen for one location: the user picks a census house and a household
 * through two search dialogs, or starts a new one, and the form is filled from App.db lookups.
 * onCreate reads the intent extras and creates the dialogs before initCensusHouse and
 * initHouseHoldNumber attach listeners to them, so that order must hold. The current selection
 * lives in imported top-level properties such as hhSumID, hloSLno and buildingNumber; every picker
 * overwrites them, and addMemberBtnClick and saverecordDialog read them. addMemberBtnClick
 * validates the form and, based on the present-use code, opens the member summary, an SE dialog, a
 * houseless dialog or a save confirmation.
 */
package com.elnezo.administrator.religion.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.ApplicatationActivity
import com.elnezo.administrator.religion.Location_Entry
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.UploadDataActivity
import com.elnezo.administrator.religion.databinding.ActivityHouseholdsEntryBinding
import com.elnezo.administrator.religion.extensions.buildingNumberFilter
import com.elnezo.administrator.religion.extensions.checkPendingRecordForSync
import com.elnezo.administrator.religion.extensions.filter
import com.elnezo.administrator.religion.extensions.isValidInput
import com.elnezo.administrator.religion.extensions.isValidInputForAdd
import com.elnezo.administrator.religion.extensions.navigateToMemberSummary
import com.elnezo.administrator.religion.extensions.onCensusHouseChange
import com.elnezo.administrator.religion.extensions.reset
import com.elnezo.administrator.religion.extensions.showMultiButtonAlertDialog
import com.elnezo.administrator.religion.extensions.visible
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface
import com.elnezo.administrator.religion.search.Item
import com.elnezo.administrator.religion.search.OnSearchItemSelected
import com.elnezo.administrator.religion.search.SearchDialog
import com.elnezo.administrator.religion.util.DBUtils
import com.elnezo.administrator.religion.util.PEUtility
import com.elnezo.administrator.religion.util.SingleClickListener
import com.elnezo.administrator.religion.enable
import com.elnezo.administrator.religion.getCHTypeName
import com.elnezo.administrator.religion.getCHTypeNameFromHLO
import com.elnezo.administrator.religion.getPresentUseFromList
import com.elnezo.administrator.religion.getHHFromList
import com.elnezo.administrator.religion.createHouseLessHouseholdList
import com.elnezo.administrator.religion.createPresentUseList
import com.elnezo.administrator.religion.createHouseHoledTypeList
import com.elnezo.administrator.religion.isHouseLessDateStarted
import com.elnezo.administrator.religion.showHouseLessInputDialog
import com.elnezo.administrator.religion.showSEInputDialog
import com.elnezo.administrator.religion.saveRecordForOther
import com.elnezo.administrator.religion.gethhtypecode
import com.elnezo.administrator.religion.appExitWithDialog
import com.elnezo.administrator.religion.locationID
import com.elnezo.administrator.religion.subEb
import com.elnezo.administrator.religion.isSpecialCharge
import com.elnezo.administrator.religion.hhSumID
import com.elnezo.administrator.religion.hloSLno
import com.elnezo.administrator.religion.buildingNumber

/**
 * The public methods that take a View are not called from inside this class. Their signature is
 * the one Android uses for onClick handlers declared in a layout. The selection state they read
 * lives in top-level properties, not in fields, so it is shared with the extension functions
 * imported above.
 */
class HouseHoldsEntryActivity : ApplicatationActivity() {

    /**
     * Set in onCreate by DataBindingUtil.setContentView. Nothing that touches a view may run
     * before that. Calls to findViewById in this class reach the same views as the binding,
     * because both work on the one content view.
     */
    lateinit var binding: ActivityHouseholdsEntryBinding
    private var TAG = "HouseHoldsEntry"
    /**
     * Refilled each time a census house is picked, the household field is tapped or the houseless
     * box is checked. Each Item carries the household number as the part of its title before '-',
     * the hhSumID as id, the slNo and the building number. This same list is handed to
     * searchDialogHouseHold.
     */
    private lateinit var houseHoldNumberList: MutableList<Item>
    private lateinit var censusHouseList: List<String>
    /**
     * Read from App.db.gethlblock in onCreate before any listener is attached, so click handlers
     * can rely on it being initialised. It is passed to both child entry screens and to the
     * database calls that produce new household numbers.
     */
    private lateinit var hlbNumber: String
    /**
     * Cleared and refilled on every tap of the census house field, so the dialog always shows the
     * current database state sorted by number.
     */
    private lateinit var censusHouseList_withStatus: MutableList<Item>
    /**
     * Read from App.db.getuser in onCreate and sent back as the "extra" value when the user leaves
     * through exitBtnClick.
     */
    private lateinit var user: String
    /**
     * Request code that onActivityResult compares against before it acts on a signature result.
     */
    private val SIGNATURE_ACTIVITY = 1
    /**
     * Both dialogs are built in initDialog. They are lateinit, so initCensusHouse and
     * initHouseHoldNumber fail if they run before initDialog.
     */
    private lateinit var searchDialogCensusHouse: SearchDialog
    private lateinit var searchDialogHouseHold: SearchDialog

    /**
     * Steps run in a fixed order: inflate the layout, attach filters, copy the intent values into
     * the shared location state, fill the form either for an existing household or as a blank
     * entry, then create the lists, the dialogs and the listeners that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_households_entry)
        // A TextWatcher also fires when code sets the text, so every programmatic assignment to
        // spiTypeOfCH below, including the many resets to null, also runs onCensusHouseChange.
        binding.spiTypeOfCH.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                this@HouseHoldsEntryActivity.onCensusHouseChange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Building numbers pass through buildingNumberFilter and are capped at 20 characters.
        // Census house details go through the shared filter and are capped at 200 characters.
        binding.edtBuildingNo.filters = arrayOf<InputFilter>(buildingNumberFilter, InputFilter.LengthFilter(20))
        binding.edtCHDetails.filters = arrayOf<InputFilter>(filter, InputFilter.LengthFilter(200))
        // A missing extra becomes an empty string, which syncBtnClick and addMemberBtnClick treat
        // as "no location" and then do nothing.
        locationID = intent.getStringExtra("extra") ?: ""
        subEb = intent.getStringExtra("subeb") ?: ""
        binding.subeb.text = App.db.gethlsubEb(locationID)
        // The result decides below whether the census house number is fixed and locked.
        isSpecialCharge = App.db.isSpecialCharge(locationID)
        // INVISIBLE keeps the houseless checkbox's space in the layout, while GONE removes the
        // new-census button from it entirely.
        if (App.isRevisionRound) {
            binding.chkHouseLess.visibility = View.INVISIBLE
            binding.btnNewCensus.visibility = View.GONE
        } else {
            binding.chkHouseLess.visibility = View.VISIBLE
            binding.btnNewCensus.visibility = View.VISIBLE
        }

        // In both branches the building number starts disabled. Only the census house number
        // differs: it is fixed to "8888" and locked under a special charge, and otherwise it is
        // blank and selectable.
        if (isSpecialCharge) {
            findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).text = "8888"
            findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).clearFocus()
            findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).enable(false)
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(false)
        } else {
            findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).text = null
            findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).clearFocus()
            findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).enable(true)
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(false)
        }

        // A non-empty "hhsumid" extra means an existing household is being reopened. Its fields
        // come partly from the extras and partly from App.db.
        val extras: Bundle? = intent.extras
        if (extras != null) {
            hhSumID = extras.getString("hhsumid") ?: ""
            if (hhSumID.isNotEmpty()) {
                val hlbNumber = extras.getString("hlbNo")
                val buildingNo =
                    App.db.getBuildingNoFromHHSumary(hhSumID)
                val censusHouseNumber = extras.getString("cencus")
                val hh_number = extras.getString("hhno")
                val institution = extras.getString("insName")
                // A missing "nomembers" extra counts as 0 members.
                val member = extras.getString("nomembers")?.toInt() ?: 0
                val typeOfHH = extras.getString("typeOFhh")
                val deletedMember = App.db.getTotalDeletedMember(hhSumID) ?: 0
                binding.edtBuildingNo.setText(buildingNo)
                binding.edtCensusHouseNumber.text = censusHouseNumber
                binding.edtHouseHoldNumber.text = hh_number
                if (!institution.isNullOrEmpty()) {
                    binding.edtCHDetails.setText(institution)
                }
                // Deleted members are subtracted for display. For example, with nomembers "5" and
                // 2 deleted the field shows 3. addMemberBtnClick adds the deleted count back
                // before passing the number on.
                binding.edtNumberOfMember.setText((member - deletedMember).toString())
                val typeOfHouseHoldCode =
                    App.db.getTypeOfHouseHoldCodeFromHHSummary(hhSumID)

                val presentUse = this@HouseHoldsEntryActivity.getCHTypeName(typeOfHouseHoldCode)
                binding.spiTypeOfCH.text = presentUse

                // The building number stays editable only when no AHL entry matches the current
                // hloSLno and the institution text is none of "4" to "8".
                val ahlHSlno = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
                binding.edtBuildingNo.setText(buildingNo)
                if (!ahlHSlno &&
                    (institution != "4") && (institution != "5") && (institution != "6") && (institution != "7") && (institution != "8")
                ) {
                    binding.edtBuildingNo.enable(true)
                } else {
                    binding.edtBuildingNo.enable(false)
                }

                // The special-charge value overrides whatever census house number came from the
                // extras.
                if (isSpecialCharge) {
                    binding.edtCensusHouseNumber.text = "8888"
                    binding.edtCensusHouseNumber.clearFocus()
                    binding.edtCensusHouseNumber.enable(false)
                    binding.edtBuildingNo.enable(false)
                } else {
                    binding.edtCensusHouseNumber.clearFocus()
                    binding.edtCensusHouseNumber.enable(true)
                }
                // While an existing household is being edited, the houseless box is disabled and
                // hidden, so that household cannot be switched into the houseless path.
                // createNewHH enables the box again.
                binding.edtHouseHoldNumber.enable(true)
                updateAHLView()
                binding.chkHouseLess.isEnabled = false
                binding.chkHouseLess.visibility = View.INVISIBLE
            } else {
                // With an empty hhsumid the form is cleared instead of filled.
                binding.reset()
            }
        }

        user = App.db.getuser()
        val color = App.db.getcolor()
        binding.baseLayout.setBackgroundColor(color)
        // The lists must exist before the dialog callbacks registered below can clear or fill
        // houseHoldNumberList.
        censusHouseList = ArrayList()
        houseHoldNumberList = ArrayList()
        censusHouseList_withStatus = ArrayList()

        hlbNumber = App.db.gethlblock(locationID)
        // A block number already stored for the location is shown read-only. Without one, the
        // field is left empty and editable.
        if (hlbNumber.isEmpty()) {
            binding.houselistBlock.text = null
            binding.houselistBlock.enable(true)
        } else {
            binding.houselistBlock.text = hlbNumber
            binding.houselistBlock.enable(false)
        }
        // initDialog must come first because the two calls after it register listeners on the
        // dialogs it creates.
        initDialog()
        initCensusHouse()
        initHouseHoldNumber()
        // OnCheckedChangeListener also fires when code changes isChecked. Assignments elsewhere in
        // this class, such as the household picker setting it to true, therefore also open the
        // houseless page or run the clearing branch.
        binding.chkHouseLess.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                launchNewHouselessPage()
            } else {
                // Unchecking the box clears every household field and hides the AHL rows, so that
                // no houseless data survives into a normal entry.
                binding.edtBuildingNo.text = null
                binding.edtBuildingNo.clearFocus()
                if (isSpecialCharge) {
                    binding.edtCensusHouseNumber.text = "8888"
                    binding.edtCensusHouseNumber.clearFocus()
                    binding.edtCensusHouseNumber.enable(false)
                } else {
                    binding.edtCensusHouseNumber.clearFocus()
                    binding.edtCensusHouseNumber.enable(true)
                }
                // A leftover "0000" census house, the number used for houseless entries on this
                // screen, is cleared so that a regular house has to be picked.
                if (binding.edtCensusHouseNumber.text.toString() == "0000") {
                    binding.edtCensusHouseNumber.text = null
                    binding.edtCensusHouseNumber.clearFocus()
                }

                binding.edtHouseHoldNumber.text = null
                binding.edtHouseHoldNumber.clearFocus()
                binding.spiTypeOfCH.text = null
                binding.spiTypeOfCH.clearFocus()
                // Setting false here does not fire the listener again, because the box is already
                // unchecked.
                binding.chkHouseLess.isChecked = false
                binding.chkHouseLess.clearFocus()
                binding.edtCHDetails.text = null
                binding.edtCHDetails.clearFocus()
                binding.edtNumberOfMember.text = null
                binding.edtNumberOfMember.clearFocus()
                binding.typeOfHHinHLO.text = ""
                binding.memberInHLO.text = ""
                binding.edtHouseHoldNumber.enable(true)
                binding.spiTypeOfCH.enable(true)
                binding.edtBuildingNo.enable(true)
                binding.viewTypeOfHHinHLO.visible(false)
                binding.viewTypeOfHHinHLOTdot.visible(false)
                binding.typeOfHHinHLO.visible(false)
                binding.viewMemberInHLO.visible(false)
                binding.viewMemberInHLOdot.visible(false)
                binding.memberInHLO.visible(false)
                binding.viewNameOfHead.visible(false)
                binding.viewNameOfHeaddot.visible(false)
                binding.nameOfHead.visible(false)
            }
        }
        // Checks each edit of the details text and, on most failures, restores the text that was
        // there before the edit.
        binding.edtCHDetails.addTextChangedListener(object : TextWatcher {
            // Both values are captured in beforeTextChanged so that a rejected edit can be rolled
            // back to them.
            private var cursorPosition: Int = 0
            private var previousInput: String? = null

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                previousInput = binding.edtCHDetails.text.toString()
                cursorPosition = binding.edtCHDetails.selectionStart
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val input = p0.toString()
                // Empty input skips every check, so the field can always be cleared.
                if (TextUtils.isEmpty(input)) return
                if (PEUtility.checkAnySpecialChar(input)) {
                    binding.edtCHDetails.error = resources.getString(R.string.no_special_char)
                    Toast.makeText(applicationContext, resources.getString(R.string.no_special_char), Toast.LENGTH_LONG).show()
                    // setText runs this watcher again on the restored text, and the cursor is then
                    // put back where it was before the edit.
                    binding.edtCHDetails.setText(previousInput)
                    binding.edtCHDetails.setSelection(cursorPosition)
                }
                // Check if a single character is repeated too many times
                if (PEUtility.checkCharIsRepeatingMoreThanFourTime(input)) {
                    binding.edtCHDetails.error = resources.getString(R.string.validate_same_characters)
                    Toast.makeText(applicationContext, resources.getString(R.string.validate_same_characters), Toast.LENGTH_LONG).show()
                    // Unlike the special-character branch, the cursor position is not restored
                    // here.
                    binding.edtCHDetails.setText(previousInput)
                }

                // Length of the input without leading and ending whitespaces
                var startPoint = 0
                // The loop first advances startPoint over characters with code 32 or lower. At the
                // first visible character it switches to moving endPoint back. For example, "  ab
                // " ends with start 2 and end 3, so the length is 2.
                var endPoint = input.length - 1
                var skipCheckForSpaceLeft = false

                while (startPoint <= endPoint) {
                    val status = if (skipCheckForSpaceLeft) {
                        input[endPoint].code <= 32
                    } else {
                        input[startPoint].code <= 32
                    }
                    if (skipCheckForSpaceLeft) {
                        if (status)
                            endPoint--
                        else break
                    } else {
                        if (status)
                            startPoint++
                        else skipCheckForSpaceLeft = true
                    }
                }
                // For all-blank input such as "   ", startPoint goes past endPoint (3 against 2).
                // The subsequence is empty, its length is 0, and the per-character checks are
                // skipped.
                val removedSpaceInputLength = input.subSequence(startPoint, (endPoint + 1)).toString().length
                if (removedSpaceInputLength > 0) {
                    // The loop reads the untrimmed input from index 0 onward, for as many
                    // characters as the trimmed length, and it stops at the first rule that fails.
                    var counter = 0
                    while (true) {
                        val position = counter + 1
                        // isValidInput is true when PEUtility.getLanguage returns false for the
                        // character under the locale stored for this location. The name states the
                        // opposite of what the value means.
                        val isValidInput = PEUtility.getLanguage(input[counter].toString(), App.sharedPref.getApplicationLocale(locationID)).not()
                        val isNum = PEUtility.validateNumbers(input[counter])
                        // Check if first letter is a dot or an apostrophe
                        if (counter == 0 && (input[0] == '.' || input[0] == '\'')) {
                            resetPreviousCorrectInputIfAny(resources.getString(R.string.first_character_not_a_dot))
                            break
                        }

                        // Check repeating characters
                        if ((input[counter] == '.' || input[counter] == '\'') && (position < removedSpaceInputLength)) {
                            if (input[position] == input[counter]) {
                                resetPreviousCorrectInputIfAny(resources.getString(R.string.validate_repeating_dots))
                                break;
                            }
                        }

                        // Verify input allowed or not excluding space
                        if ((input[counter] != ' ') && (isValidInput || isNum)) {
                            if (isNum.not()) {
                                binding.edtCHDetails.error = resources.getString(R.string.input_allowed_in_selected_lang)
                                Toast.makeText(
                                    applicationContext,
                                    resources.getString(R.string.input_allowed_in_selected_lang),
                                    Toast.LENGTH_LONG
                                ).show()
                                break
                            } else {
                                binding.edtCHDetails.setText(previousInput)
                                binding.edtCHDetails.isFocusable = true
                                break
                            }
                        }
                        // Stops once the next index reaches the trimmed length.
                        if (position >= removedSpaceInputLength) break
                        counter = position
                    }
                }
            }

            // Shared by the dot and apostrophe rules: shows the message both as a field error and
            // as a toast, then restores the previous text without restoring the cursor.
            private fun resetPreviousCorrectInputIfAny(errorMsg: String) {
                binding.edtCHDetails.error = errorMsg
                Toast.makeText(applicationContext, errorMsg, Toast.LENGTH_LONG).show()
                binding.edtCHDetails.setText(previousInput)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * Runs again each time the user comes back from a child screen, so the counters and the sync
     * button reflect records saved there.
     */
    override fun onResume() {
        super.onResume()
        initData()
        // Sync is enabled when isOnecompleted and a signature row both exist. Failing either,
        // completion in HHSummary alone is enough. For example, a completed location with no
        // signature still enables sync if isCompletedInHHSummary returns true.
        var isEnableSync = App.db.isOnecompleted(locationID)
        if (isEnableSync) {
            isEnableSync = App.db.isrecordexistinSignatureTable(locationID)
        }
        if (isEnableSync.not()) {
            isEnableSync = App.db.isCompletedInHHSummary(locationID)
        }
        binding.btnSync.isEnabled = isEnableSync
        this@HouseHoldsEntryActivity.checkPendingRecordForSync(locationID)
    }

    private fun initDialog() {
        searchDialogCensusHouse = SearchDialog(this, getString(R.string.search_census_house_number))
        searchDialogHouseHold = SearchDialog(this, getString(R.string.search_household_number))
    }

    /**
     * A tap on the census house field opens the search dialog with fresh data, and picking an
     * entry resets all household-level state for the new house.
     */
    private fun initCensusHouse() {
        binding.edtCensusHouseNumber.setOnClickListener(SingleClickListener({ censusHouseListData() }))

        searchDialogCensusHouse.setOnItemSelected(object : OnSearchItemSelected {
            override fun onClick(position: Int, item: Item) {
                searchDialogCensusHouse.dismiss()
                // The AHL rows describe the previous household, so they are hidden until a new
                // household is resolved.
                hideAHLView(true)
                binding.edtCensusHouseNumber.text = item.title
                binding.edtHouseHoldNumber.text = null
                binding.edtBuildingNo.text = null
                // Clearing the shared ids stops later lookups and saves from using the household
                // that was selected before.
                hhSumID = ""
                hloSLno = ""
                buildingNumber = ""
                binding.edtCHDetails.text = null
                houseHoldNumberList.clear()
                binding.edtBuildingNo.hint = getString(R.string.type)
                // "0000" loads the houseless household list and shows the checkbox. Any other
                // number loads the households of that house and unchecks and hides the box.
                // Unchecking runs the listener's clearing branch if the box was checked, before
                // the lines below fill the fields again.
                if (item.title == "0000") {
                    findViewById<CheckBox>(R.id.chkHouseLess).visibility = View.VISIBLE
                    val hhDataList = App.db.getAllHouseHoldNo(locationID, "0000")
                    val houseLessList = hhDataList.createHouseLessHouseholdList(locationID)
                    houseHoldNumberList.addAll(houseLessList)
                } else {
                    val hhDataList = App.db.getAllHouseHoldNo(locationID, binding.edtCensusHouseNumber.text.toString())
                    houseHoldNumberList.addAll(hhDataList)
                    binding.chkHouseLess.isChecked = false
                    findViewById<CheckBox>(R.id.chkHouseLess).visibility = View.INVISIBLE
                }
                binding.spiTypeOfCH.text = null
                // Present use is pre-filled from the first household's type code, but only when
                // its title has a non-empty part before '-'.
                if (houseHoldNumberList.size > 0) {
                    val firstSelectedIndex = houseHoldNumberList.get(0).title.substringBefore("-")
                    if (firstSelectedIndex.isNotEmpty()) {
                        val typeOfHouseHoldCode =
                            App.db.getTypeOfHouseHoldCodeFromHHSummary(houseHoldNumberList.get(0).id)
                        val presentUse = this@HouseHoldsEntryActivity.getCHTypeName(typeOfHouseHoldCode)
                        binding.spiTypeOfCH.text = presentUse
                    }
                }
                // With several households only the building number is taken, from the first one.
                // With exactly one household it is selected outright; for example, a single title
                // "3-..." puts 3 in the household field and fills type, details, members and the
                // AHL rows.
                if (houseHoldNumberList.size > 1)
                    buildingNumber = houseHoldNumberList[0].buildingNumber

                if (houseHoldNumberList.size == 1) {
                    binding.edtHouseHoldNumber.text = houseHoldNumberList[0].title.substringBefore("-")
                    hhSumID = houseHoldNumberList[0].id
                    hloSLno = houseHoldNumberList[0].slNo
                    buildingNumber = houseHoldNumberList[0].buildingNumber
                    val typeOfHouseHoldCode =
                        App.db.getTypeOfHouseHoldCodeFromHHSummary(hhSumID)
                    val presentUse = this@HouseHoldsEntryActivity.getCHTypeName(typeOfHouseHoldCode)
                    binding.spiTypeOfCH.text = presentUse
                    val institution = App.db.getTypehhdetailsFromHHSummary(hhSumID)
                    binding.edtCHDetails.setText(institution)
                    val memberCount  = App.db.getTotalMember(locationID, hhSumID)
                    binding.edtNumberOfMember.setText(memberCount ?: "0")
                    updateAHLView()
                }
                // A known building number is shown and locked. Without one the field is left empty
                // for the user to type.
                if (buildingNumber.isNullOrEmpty()) {
                    findViewById<AppCompatEditText>(R.id.edtBuildingNo).text = null
                    findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(true)
                } else {
                    findViewById<AppCompatEditText>(R.id.edtBuildingNo).setText(buildingNumber)
                    findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(false)
                }
            }
        })

        binding.btnNewCH.setOnClickListener(SingleClickListener({ launchNewCensusHousePage() }))
    }

    /**
     * The form is reset right after the new screen starts, so the user comes back to a blank
     * entry.
     */
    private fun launchNewCensusHousePage() {
        val i1 = Intent(this, HouseHoldEntryCensusActivity::class.java)
        val bundle = Bundle()
        bundle.putString("locationID", locationID)
        bundle.putString("hlbNumber", hlbNumber)
        bundle.putBoolean("isHouseless", false)
        i1.putExtras(bundle)
        startActivity(i1)
        binding.reset()
    }

    /**
     * Same as launchNewCensusHousePage except that isHouseless is true and the houseless screen is
     * opened.
     */
    private fun launchNewHouselessPage() {
        val i1 = Intent(this, HouseHoldEntryHouselessActivity::class.java)
        val bundle = Bundle()
        bundle.putString("locationID", locationID)
        bundle.putString("hlbNumber", hlbNumber)
        bundle.putBoolean("isHouseless", true)
        i1.putExtras(bundle)
        startActivity(i1)
        binding.reset()
    }

    /**
     * Shows the counts as label plus "visited/total". For example, 12 census houses in HHSummary
     * out of 40 for the location reads "... 12/40".
     */
    private fun initData() {
        binding.tvVisited.text = resources.getString(R.string.vistedCencusHouse) + " ${
            App.db.getAllCensusHouseCountFromHHSummary(locationID, hlbNumber)
        }/${
            App.db.getAllCensusHouse(locationID).size
        }"
        binding.tvVisited1.text = resources.getString(R.string.vistedHouseHold) + " " + App.db.getallHouseHoldNumberCount(locationID) + "/" + App.db.getAllHouseHoldNoCount(locationID)
    }

    private fun censusHouseListData() {
        val listRaw = App.db.getAllCHwithStatus(locationID)
        // Sorting on the numeric value puts "9" before "10", which plain string order would not.
        // Titles that do not parse give null, and sortedBy puts those first.
        val list = listRaw.sortedBy { it.title.toIntOrNull() }

        censusHouseList_withStatus.clear()
        censusHouseList_withStatus.addAll(list)
        searchDialogCensusHouse.addData(censusHouseList_withStatus)
        searchDialogCensusHouse.show()
    }

    private fun initHouseHoldNumber() {
        // Does nothing until a census house is chosen. The list is reloaded on every tap, so
        // households added in child screens appear.
        binding.edtHouseHoldNumber.setOnClickListener(SingleClickListener({
            if (binding.edtCensusHouseNumber.text.toString().isNotEmpty()) {
                houseHoldNumberList.clear()
                if (binding.edtCensusHouseNumber.text.toString() == "0000") {
                    val hhDataList = App.db.getAllHouseHoldNo(locationID, "0000")
                    val houseLessList = hhDataList.createHouseLessHouseholdList(locationID)
                    houseHoldNumberList.addAll(houseLessList)
                } else {
                    val hhDataList =
                        App.db.getAllHouseHoldNo(locationID, binding.edtCensusHouseNumber.text.toString())
                    houseHoldNumberList.addAll(hhDataList)
                }
                searchDialogHouseHold.addData(houseHoldNumberList)
                searchDialogHouseHold.show()
            }
        }))

        // Picking a household copies its id, slNo and building number into the shared state and
        // refills the form from App.db.
        searchDialogHouseHold.setOnItemSelected(object : OnSearchItemSelected {
            override fun onClick(position: Int, item: Item) {
                searchDialogHouseHold.dismiss()
                binding.edtHouseHoldNumber.text = item.title.substringBefore("-")
                hhSumID = item.id
                hloSLno = item.slNo
                buildingNumber = item.buildingNumber
                val typeOfHouseHoldCode =
                    App.db.getTypeOfHouseHoldCodeFromHHSummary(hhSumID)
                val presentUse = this@HouseHoldsEntryActivity.getCHTypeName(typeOfHouseHoldCode)
                binding.spiTypeOfCH.text = presentUse
                // For the "0000" house the present use is cleared and the box is checked. If the
                // box was unchecked, the listener from onCreate then opens the houseless page.
                if (findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).text.toString().substringBefore("-").equals("0000")) {
                    binding.spiTypeOfCH.text = null
                    binding.chkHouseLess.isChecked = true
                } else {
                    binding.chkHouseLess.isChecked = false
                }
                // The building number is locked when an AHL entry exists for the selected slNo,
                // and editable otherwise.
                val ahlHSlno = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
                findViewById<AppCompatEditText>(R.id.edtBuildingNo).setText(buildingNumber)
                if (ahlHSlno) {
                    findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(false)
                } else {
                    findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(true)
                }

                val institution = App.db.getTypehhdetailsFromHHSummary(hhSumID)
                binding.edtCHDetails.setText(institution)
                val memberCount  = App.db.getTotalMember(locationID, hhSumID)
                // A null member count is shown as "0".
                binding.edtNumberOfMember.setText(memberCount ?: "0")
                updateAHLView()
            }
        })

        binding.btnNewHH.setOnClickListener(SingleClickListener({
            // A new household needs a present use or the houseless box first, because createNewHH
            // chooses the numbering from one of them.
            if (binding.spiTypeOfCH.text.toString().isEmpty() && !findViewById<CheckBox>(R.id.chkHouseLess).isChecked) {
                Toast.makeText(this, "Select Present use or Houseless households first", Toast.LENGTH_LONG).show()
            } else {
                createNewHH()
            }
        }))
    }

    /**
     * Starts a new household in the current census house: it drops the selected ids, unlocks the
     * building number and fills in a fresh household number according to the present-use code.
     */
    private fun createNewHH() {
        // After this block hhSumID is null or empty on every path, so branches "4" to "7" below
        // always clear the household number.
        if (hhSumID.isNullOrEmpty()) {
            if (!hloSLno.isNullOrEmpty()) {
                hhSumID = ""
                hloSLno = ""
            }
        } else {
            hhSumID = ""
            hloSLno = ""
        }
        // Enables the box again, since it may have been disabled while an existing household was
        // being edited.
        findViewById<CheckBox>(R.id.chkHouseLess).isEnabled = true
        // Both branches leave the building number editable.
        if (findViewById<AppCompatEditText>(R.id.edtBuildingNo).text.toString().isEmpty()) {
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(true)
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).text = null
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).clearFocus()
        } else {
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).enable(true)
            findViewById<AppCompatEditText>(R.id.edtBuildingNo).clearFocus()
        }
        if (binding.edtCensusHouseNumber.text.toString().isNotEmpty()) {
            // The code is the part of the present-use entry before '-'. For example, an entry
            // "3-X" gives "3", which takes the next institutional number and clears the details.
            val censusHouseNum =
                getPresentUseFromList(binding.spiTypeOfCH.text.toString()).substringBefore("-")
            when (censusHouseNum) {
                "3" -> {
                    binding.edtHouseHoldNumber.text = App.db.getMaxInstitutionalHoldNo(locationID, hlbNumber)
                    binding.edtCHDetails.text = null
                }

                "4" -> {
                    if (hhSumID.isNullOrEmpty()) {
                        binding.edtHouseHoldNumber.text = null
                    }
                }

                "5" -> {
                    if (hhSumID.isNullOrEmpty()) {
                        binding.edtHouseHoldNumber.text = null
                    }
                }

                "6" -> {
                    if (hhSumID.isNullOrEmpty()) {
                        binding.edtHouseHoldNumber.text = null
                    }
                }

                "7" -> {
                    if (hhSumID.isNullOrEmpty()) {
                        binding.edtHouseHoldNumber.text = null
                    }
                }

                else -> {
                    // A houseless household gets its number from gethhno once
                    // isHouseLessDateStarted is true, and from getMaxHouseLessHouseHoldNo before
                    // that. Other codes always use gethhno.
                    if (findViewById<CheckBox>(R.id.chkHouseLess).isChecked) {
                        binding.edtHouseHoldNumber.text =
                            if (isHouseLessDateStarted()) App.db.gethhno(locationID, hlbNumber) else App.db.getMaxHouseLessHouseHoldNo(locationID, hlbNumber)
                    } else {
                        binding.edtHouseHoldNumber.text = App.db.gethhno(locationID, hlbNumber)
                    }
                }
            }
            // The member count is cleared because the new household has no members yet.
            binding.edtNumberOfMember.text = null
            updateAHLView()
        }
    }

    /**
     * Returns to Location_Entry. CLEAR_TOP finishes activities above it in the stack, and the user
     * and location are passed back.
     */
    fun exitBtnClick(view: View) {
        var i = Intent(applicationContext, Location_Entry::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.putExtra("extra", user)
        i.putExtra("locd", locationID)
        startActivity(i)
        finish()
    }

    fun syncBtnClick(view: View) {
        if (!locationID.isNullOrEmpty()) {
            // The enumerator signature timestamp is written only when none is stored, so a later
            // sync keeps the first value.
            if (App.sharedPref.getEnumSignatureTimestamp().isNullOrEmpty()) App.sharedPref.setEnumSignatureTimestamp(PEUtility.getFormattedCurrentDateSign())
            val i = Intent(this, UploadDataActivity::class.java)
            i.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.putExtra("extra", locationID)
            i.putExtra("extra1", "All")
            i.putExtra("flag", "NoRev")
            i.putExtra("screenflag", "0")
            i.putExtra("msg", resources.getString(R.string.signaturesenumeratorforparticularhouse))
            startActivity(i)
            finish()
        }
    }

    fun viewSelectedHHBtnClick(view: View) {
        // The selected household is opened only after the form passes isValidInput. Otherwise the
        // user gets a toast asking to fill it correctly.
        if (binding.isValidInput(this)) DBUtils.viewSelectedHH(this, App.db, locationID, hhSumID, App.db.getuser())
        else Toast.makeText(this, resources.getString(R.string.filledcorrectly), Toast.LENGTH_LONG).show()
    }

    fun viewHHSummaryBtnClick(view: View) {
        DBUtils.viewHHSummary(this, App.db, locationID)
    }

    /**
     * Builds the list of present uses allowed for the current census house and applies the chosen
     * one to the household number and details.
     */
    fun spiBtnClick(view: View) {
        if (findViewById<AppCompatTextView>(R.id.edtCensusHouseNumber).text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.fill_census_house_correctly), Toast.LENGTH_LONG).show()
            return
        }
        var list = App.db.getEnteredPresentUseList(this, locationID, binding.edtCensusHouseNumber.text.toString())

        // Condition to restrict house less add if only one house number present for census house
        val isHLBPresent = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
        if (isHLBPresent) {    // For HLB
            // The removals at index 6 assume createPresentUseList returns at least seven entries,
            // or removeAt throws.
            list = createPresentUseList()
        } else if (list.isNullOrEmpty()) {  // Fresh CH Entry
            list = createPresentUseList()
            list.removeAt(6)
        } else {    // CH entry with HH
            val houseHoldList = App.db.getAllHouseHoldNo(locationID, binding.edtCensusHouseNumber.text.toString())
            // When the house's only household is the one on screen, its options are widened back
            // to the full list minus index 6.
            if (houseHoldList.size == 1 && houseHoldList.get(0).title == binding.edtHouseHoldNumber.text.toString()) {
                list.clear()
                list = createPresentUseList()
                list.removeAt(6)
            }
            val censusHouseNum =
                (if (binding.chkHouseLess.isChecked) resources.getStringArray(R.array.typeCh).lastOrNull() ?: ""
                else getPresentUseFromList(binding.spiTypeOfCH.text.toString())).substringBefore("-")
        }

        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list)
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_present_use))
            .setAdapter(arrayAdapter) { dialog, which ->
                dialog.dismiss()
                val censusHouseNum = getPresentUseFromList(arrayAdapter.getItem(which))?.substringBefore("-")
                // Setting the text fires the spiTypeOfCH watcher. Unchecking the box runs the
                // listener's clearing branch if it was checked.
                binding.spiTypeOfCH.text = arrayAdapter.getItem(which)
                binding.chkHouseLess.isChecked = false
                when (censusHouseNum) {
                    "1" -> {
                        val hoNum = binding.edtHouseHoldNumber.text.toString().toIntOrNull() ?: 0
                        val isHLBPresent = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
                        if (!isHLBPresent) {
                            if (hoNum == 0 || hoNum > 900) {
                                binding.edtHouseHoldNumber.text = null
                            }
                        } else {
                            val hlbHH = App.db.getAHLHousehold(locationID, hloSLno)
                            binding.edtHouseHoldNumber.text.toString()
                            if (hlbHH.isNullOrEmpty())
                                binding.edtHouseHoldNumber.text = App.db.gethhno(locationID, hlbNumber)
                        }
                    }

                    "2" -> {
                        val hoNum = binding.edtHouseHoldNumber.text.toString().toIntOrNull() ?: 0
                        val isHLBPresent = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
                        if (!isHLBPresent) {
                            if (hoNum == 0 || hoNum > 900) {
                                binding.edtHouseHoldNumber.text = null
                            }
                        } else {
                            val hlbHH = App.db.getAHLHousehold(locationID, hloSLno)
                            binding.edtHouseHoldNumber.text.toString()
                            if (hlbHH.isNullOrEmpty())
                                binding.edtHouseHoldNumber.text = App.db.gethhno(locationID, hlbNumber)
                        }
                    }

                    "3" -> {
                        // Acts only when an AHL entry exists or the number is 900 or more. For
                        // example, with an AHL entry, number 12 and no AHL household, the next
                        // institutional number replaces 12 and the details are cleared. For 905
                        // without an AHL entry nothing changes.
                        val hoNum = binding.edtHouseHoldNumber.text.toString().toIntOrNull() ?: 0
                        if (App.db.isHHSumIDPresentAHL(locationID, hloSLno) || hoNum >= 900) {
                            val hlbHH = App.db.getAHLHousehold(locationID, hloSLno)
                            if (hlbHH.isNullOrEmpty() && hoNum < 900) {
                                binding.edtHouseHoldNumber.text = App.db.getMaxInstitutionalHoldNo(locationID, hlbNumber)
                                binding.edtCHDetails.text = null
                            }
                        }
                    }

                    else -> {
                        // Any other present use clears the details text.
                        binding.edtCHDetails.text = null
                        binding.edtCHDetails.clearFocus()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * Shows or hides the nine AHL label, separator and value views together.
     */
    private fun hideAHLView(hide: Boolean) {
        if (hide) {
            binding.viewTypeOfHHinHLO.visible(false)
            binding.viewTypeOfHHinHLOTdot.visible(false)
            binding.typeOfHHinHLO.visible(false)
            binding.viewMemberInHLO.visible(false)
            binding.viewMemberInHLOdot.visible(false)
            binding.memberInHLO.visible(false)
            binding.viewNameOfHead.visible(false)
            binding.viewNameOfHeaddot.visible(false)
            binding.nameOfHead.visible(false)
        } else {
            binding.viewTypeOfHHinHLO.visible(true)
            binding.viewTypeOfHHinHLOTdot.visible(true)
            binding.typeOfHHinHLO.visible(true)
            binding.viewMemberInHLO.visible(true)
            binding.viewMemberInHLOdot.visible(true)
            binding.memberInHLO.visible(true)
            binding.viewNameOfHead.visible(true)
            binding.viewNameOfHeaddot.visible(true)
            binding.nameOfHead.visible(true)
        }
    }

    fun resetBtnClick(view: View) {
        binding.reset()
    }

    /**
     * Gathers the form, checks it with isValidInputForAdd and then routes on the present-use code.
     * Nothing happens when the location is empty or validation fails.
     */
    fun addMemberBtnClick(view: View) {
        val startdate = App.db.getPEStartDate()
        val existingMember = App.db.getTotalMember(locationID, hhSumID)

        val deletedMember = App.db.getTotalDeletedMember(hhSumID) ?: 0
        val hlbNum = binding.houselistBlock.text.toString()
        val censushouse = binding.edtCensusHouseNumber.text.toString()
        val hno = binding.edtHouseHoldNumber.text.toString()
        val hloHno = binding.edtBuildingNo.text.toString()
        val newMember = binding.edtNumberOfMember.text.toString()
        // An empty member field counts as "0".
        val nmember = newMember.ifEmpty { "0" }
        val hhdetails = binding.edtCHDetails.text.toString()
        // typeOFhh "3" is the choice for which spiHHBtnClick hides the member count and relabels
        // this button as save, so that value goes to saverecordDialog instead of the member
        // summary.
        val typeOFhh = getHHFromList(findViewById<AppCompatTextView>(R.id.typeOfHH).text.toString()).substringBefore("-")
        val typehhcode =
            gethhtypecode(binding.typeOfHH.text.toString()) ?: ""
        // A checked houseless box uses the last entry of R.array.typeCh as the type, whatever
        // present use is shown.
        val censusHouseType =
            if (binding.chkHouseLess.isChecked) resources.getStringArray(R.array.typeCh).lastOrNull() ?: ""
            else getPresentUseFromList(binding.spiTypeOfCH.text.toString())
        val censusHouseNum = censusHouseType.substringBefore("-")
        if (!locationID.isNullOrEmpty()) {
            if (binding.isValidInputForAdd(this, locationID!!, hloSLno, hhSumID, App.isRevisionRound)) {
                // Deleted members are added back. For example, 3 shown with 2 deleted passes 5 on.
                val member = nmember.toInt() + deletedMember
                when (censusHouseNum) {
                    "1", "2" -> {
                        if (typeOFhh != "3") {
                            // Ask whether the SE was done when the members of the household were deleted
                            val isMemberDeleted = App.db.isTotalMemberDeleted(hhSumID)
                            var dialogMsg = getString(R.string.whether_se_done_by_household)
                            var positiveBtnText = getString(R.string.NO)
                            var negativeBtnText = getString(R.string.yes)
                            var serialNumber = ""
                            // By default the positive button reads NO and leads to the member
                            // summary, while YES opens the SE input dialog. When an SE reference
                            // is stored, the labels swap and the message changes: YES goes to the
                            // summary and NO does nothing.
                            if (isMemberDeleted) {
                                if (hhSumID.isNotEmpty()) {
                                    val respondentNameSeNumber = App.db.getRespondentNameSENumFromHHSumary(hhSumID)
                                    val respondentName = respondentNameSeNumber.get("respondent")
                                    serialNumber = respondentNameSeNumber.get("seReference") ?: ""
                                    if (serialNumber.isNotEmpty()) {
                                        dialogMsg = getString(R.string.se_already_done_alert)
                                        positiveBtnText = getString(R.string.yes)
                                        negativeBtnText = getString(R.string.NO)
                                    }
                                }
                                showMultiButtonAlertDialog(positiveBtnText, negativeBtnText, "", dialogMsg, object : AlertDialogInterface {
                                    override fun onPositiveButtonClick() {
                                        this@HouseHoldsEntryActivity.navigateToMemberSummary(locationID, hno, member, censushouse, censusHouseType, hlbNum, hhdetails, hloHno, typehhcode)
                                    }

                                    override fun onNegativeButtonClick() {
                                        if (serialNumber.isEmpty()) {
                                            this@HouseHoldsEntryActivity.showSEInputDialog(
                                                locationID, hhSumID, member.toString(), censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode,
                                                resultLauncher
                                            )
                                        }
                                    }
                                })
                            } else {
                                navigateToMemberSummary(
                                    locationID,
                                    hno,
                                    member,
                                    censushouse,
                                    censusHouseType,
                                    hlbNum,
                                    hhdetails,
                                    hloHno,
                                    typehhcode
                                )
                            }
                        } else {
                            saverecordDialog(member, censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                        }
                    }

                    "3" -> {
                        if (typeOFhh != "3") {
                            navigateToMemberSummary(
                                locationID,
                                hno,
                                member,
                                censushouse,
                                censusHouseType,
                                hlbNum,
                                hhdetails,
                                hloHno,
                                typehhcode
                            )
                        } else {
                            saverecordDialog(member, censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                        }
                    }

                    "4" -> {
                        saverecordDialog(member, censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                    }

                    "5" -> {
                        saverecordDialog(member, censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                    }

                    "6" -> {
                        saverecordDialog(member, censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                    }

                    "7" -> {
                        saverecordDialog(member, censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                    }

                    "8" -> {
                        // Before the houseless date has started, the houseless input dialog is
                        // used. After it, a number above 1000 is replaced by a new one from
                        // gethhno once the user confirms; for example, 1005 is saved under the new
                        // number. Otherwise the member summary opens.
                        if (!isHouseLessDateStarted()) {
                            showHouseLessInputDialog(binding, locationID, hhSumID, hloSLno, member.toString(), censushouse, hno, hloHno, censusHouseType, hlbNum, hhdetails)
                        } else {
                            if (hno.toInt() > 1000) {
                                val new_hno = App.db.gethhno(locationID, hlbNum)
                                showMultiButtonAlertDialog(getString(R.string.ok), getString(R.string.cancel), "", getString(R.string.household_updated_with_newhousehold_number, hno, new_hno), object : AlertDialogInterface {
                                    override fun onPositiveButtonClick() {
                                        saverecordDialog(member, censushouse, new_hno, hloHno, censusHouseType, hlbNum, hhdetails, typehhcode)
                                    }

                                    override fun onNegativeButtonClick() {
                                    }
                                })
                            } else {
                                navigateToMemberSummary(
                                    locationID,
                                    hno,
                                    member,
                                    censushouse,
                                    censusHouseType,
                                    hlbNum,
                                    hhdetails,
                                    hloHno,
                                    typehhcode
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Saving happens only after confirmation. Cancel resets the form. The save reads the shared
     * hhSumID and hloSLno, not parameters, and passes resultLauncher so that the signature result
     * resets the form.
     */
    private fun saverecordDialog(
        member: Int,
        censushouse: String,
        hno: String,
        hloHno: String,
        censusHouseType: String,
        hlbNum: String,
        hhdetails: String,
        typehhcode: String
    ) {
        showMultiButtonAlertDialog(getString(R.string.ok), getString(R.string.cancel), "Alert", "Click Ok to save record.", object : AlertDialogInterface {
            override fun onPositiveButtonClick() {
                this@HouseHoldsEntryActivity.saveRecordForOther(
                    binding,
                    locationID,
                    hhSumID,
                    hloSLno,
                    member.toString(),
                    censushouse,
                    hno,
                    hloHno,
                    censusHouseType,
                    hlbNum,
                    hhdetails,
                    typehhcode,
                    resultLauncher
                )
            }

            override fun onNegativeButtonClick() {
                binding.reset()
            }
        })
    }

    /**
     * Fills and shows the AHL rows for the current hloSLno. Codes "1" and "2" show all three rows,
     * "3" to "8" show only the type row, and any other code or a missing entry hides them all.
     */
    fun updateAHLView() {
        val isHLBPresent = App.db.isHHSumIDPresentAHL(locationID, hloSLno)
        if (isHLBPresent) {
            val hlHouseType = App.db.getTypeOfHouseHoldCodeFromAHL(locationID, hloSLno)
            val presentUse = App.db.getActualUseFromAHL(locationID, hloSLno)
            val isInstitution = App.db.isInstitutional(locationID, hloSLno)
            val headName = App.db.getHeadNameFromAHL(locationID, hloSLno)
            // A null total becomes an empty string for display.
            val totalPerson = App.db.getTotalPersonFromAHL(locationID, hloSLno) ?: ""
            val actualPerson = App.db.getTotalPersonFromAHL(locationID, hloSLno)

            // Institutional households show the institutional label instead of the type name. The
            // present use is added in parentheses when present, for example "Type ( X )".
            var presentMember = if (isInstitution) resources.getString(R.string.institutional_household) else getCHTypeNameFromHLO(binding, hlHouseType)
            binding.typeOfHHinHLO.text = if (presentUse.isNullOrEmpty()) presentMember else "$presentMember ( $presentUse )"
            binding.memberInHLO.text = totalPerson
            binding.nameOfHead.text = headName
            when (hlHouseType) {
                "1" -> {
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                    binding.viewMemberInHLO.visible(true)
                    binding.viewMemberInHLOdot.visible(true)
                    binding.memberInHLO.visible(true)
                    binding.viewNameOfHead.visible(true)
                    binding.viewNameOfHeaddot.visible(true)
                    binding.nameOfHead.visible(true)
                }

                "2" -> {
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                    binding.viewMemberInHLO.visible(true)
                    binding.viewMemberInHLOdot.visible(true)
                    binding.memberInHLO.visible(true)
                    binding.viewNameOfHead.visible(true)
                    binding.viewNameOfHeaddot.visible(true)
                    binding.nameOfHead.visible(true)
                }

                "3" -> {
                    hideAHLView(true)
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                }

                "4" -> {
                    hideAHLView(true)
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                }

                "5" -> {
                    hideAHLView(true)
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                }

                "6" -> {
                    hideAHLView(true)
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                }

                "7" -> {
                    hideAHLView(true)
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                }

                "8" -> {
                    hideAHLView(true)
                    binding.viewTypeOfHHinHLO.visible(true)
                    binding.viewTypeOfHHinHLOTdot.visible(true)
                    binding.typeOfHHinHLO.visible(true)
                }

                else -> {
                    hideAHLView(true)
                }
            }
        } else {
            hideAHLView(true)
        }
    }

    /**
     * Registering in a property initializer happens while the activity is being constructed,
     * before it starts, which the Activity Result API requires. A "done" status, in any letter
     * case, shows a toast and resets the form.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()

        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val status = data?.getStringExtra("status") ?: ""

                if (status.equals("done", true)) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.signatureCaptured),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.reset()
                }

            }
        }

    /**
     * Checking the box switches the form to houseless mode: the census house becomes "0000",
     * present use is cleared and locked, and the selected ids are dropped. Unchecking resets the
     * form.
     */
    fun onCheckboxClicked(view: View) {
        if (view is CheckBox) {
            val checked = view.isChecked
            if (checked) {
                houseHoldNumberList.clear()
                val hhDataList = App.db.getAllHouseHoldNo(locationID, "0000")
                val houseLessList = hhDataList.createHouseLessHouseholdList(locationID)
                houseHoldNumberList.addAll(houseLessList)
                binding.spiTypeOfCH.text = null
                findViewById<AppCompatTextView>(R.id.spiTypeOfCH).enable(false)
                binding.edtCensusHouseNumber.text = "0000"
                binding.edtHouseHoldNumber.text = null
                hhSumID = ""
                hloSLno = ""
                buildingNumber = ""
                binding.edtCHDetails.text = null
                isHouseLessDateStarted()
            } else {
                binding.reset()
            }
        }
    }

    /**
     * Handles results started with the SIGNATURE_ACTIVITY request code the same way resultLauncher
     * handles its results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGNATURE_ACTIVITY && resultCode == RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle?.getString("status").equals("done", true)) {
                Toast.makeText(this, resources.getString(R.string.signatureCaptured), Toast.LENGTH_SHORT).show()
                binding.reset()
            }
        }
    }

    /**
     * super is not called, so Back shows the exit dialog instead of closing the screen directly.
     */
    override fun onBackPressed() {
        appExitWithDialog()
    }

    fun addNewCensusBtnClick(view: View) {
        launchNewCensusHousePage()
    }

    /**
     * Offers the household types allowed for the current present use, and stores the choice in
     * typeOfHH, which addMemberBtnClick reads.
     */
    fun spiHHBtnClick(view: View) {
        val getHLOList = App.db.getAllHouseHoldNofromAHL(locationID, binding.edtCensusHouseNumber.text.toString())
        val list = createHouseHoledTypeList()
        var finalList = mutableListOf<String>()
        val censusHouseNo =
            if (binding.chkHouseLess.isChecked) resources.getStringArray(R.array.typeCh).lastOrNull() ?: ""
            else getPresentUseFromList(binding.spiTypeOfCH.text.toString())
        val censusHouseNum = censusHouseNo.substringBefore("-")
        // With more than one AHL household, codes "1" and "2" drop index 1 and code "3" drops
        // index 0. For example, A, B, C becomes A, C for code "1".
        if (getHLOList.size > 1) {
            when (censusHouseNum) {
                "1" -> {
                    list.removeAt(1)
                    finalList.clear()
                    finalList.addAll(list)
                }

                "2" -> {
                    list.removeAt(1)
                    finalList.clear()
                    finalList.addAll(list)
                }

                "3" -> {
                    list.removeAt(0)
                    finalList.clear()
                    finalList.addAll(list)
                }

                else -> {
                }
            }
        } else {
            // Otherwise a single entry is kept: index 0 for "1" and "2", index 1 for "3". Other
            // codes leave the list empty.
            when (censusHouseNum) {
                "1" -> {
                    finalList.clear()
                    finalList.addAll(list.subList(0, 1))
                }

                "2" -> {
                    finalList.clear()
                    finalList.addAll(list.subList(0, 1))
                }

                "3" -> {
                    finalList.clear()
                    finalList.addAll(list.subList(1, 2))
                }

                else -> {
                }
            }
        }

        // The dialog appears only with two or more options, so the single-entry and empty cases
        // show nothing and leave typeOfHH unchanged.
        if (finalList.size > 1) {
            val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, finalList)
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_present_use))
                .setAdapter(arrayAdapter) { dialog, which ->
                    dialog.dismiss()
                    val presentUse = getHHFromList(arrayAdapter.getItem(which))
                    // Type "3" hides the member count and turns the add button into a save button.
                    // Any other type restores both. The count is cleared in either case.
                    if (presentUse.substringBefore("-") == "3") {
                        findViewById<AppCompatTextView>(R.id.textView5).visible(false)
                        findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(false)
                        findViewById<AppCompatButton>(R.id.btnAddMember).text = getString(R.string.click_here_to_save_record)
                        findViewById<AppCompatEditText>(R.id.edtNumberOfMember).text = null
                    } else {
                        findViewById<AppCompatTextView>(R.id.textView5).visible(true)
                        findViewById<AppCompatEditText>(R.id.edtNumberOfMember).visible(true)
                        findViewById<AppCompatButton>(R.id.btnAddMember).text = getString(R.string.add_member_data)
                        findViewById<AppCompatEditText>(R.id.edtNumberOfMember).text = null
                    }
                    binding.typeOfHH.text = arrayAdapter.getItem(which)
                }
                .create()
                .show()
        }
    }
}
