/*
 * Top-level helpers shared by the household entry screens. They cover value conversions,
 * zero-padded next-number generation, a ten-digit check-digit scheme, code-to-name lookups over
 * string arrays, and dialogs that collect a head or respondent name and then either write through
 * App.db or launch the signature screen. Mutable top-level vars hold the current household
 * context: saveBundleData fills them from launch extras, onSheetSubmitClick reads hloSLno, and
 * getScList and getSTList read locationID to fetch the district code. The mother tongue and
 * occupation lists are kept in shared preferences under fixed keys, and user-added entries are
 * inserted just before each list's last element. getMotherTongueList must seed its list before
 * saveOtherMotherTongue or the lookups run.
 */
package com.elnezo.administrator.religion

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryCensusBinding
import com.elnezo.administrator.religion.databinding.ActivityHouseHoldEntryHouselessBinding
import com.elnezo.administrator.religion.databinding.ActivityHouseholdsEntryBinding
import com.elnezo.administrator.religion.extensions.initData
import com.elnezo.administrator.religion.extensions.nameFilter
import com.elnezo.administrator.religion.extensions.reset
import com.elnezo.administrator.religion.search.Item
import com.elnezo.administrator.religion.util.ConstantValue
import com.elnezo.administrator.religion.util.PESharedPreferences
import com.elnezo.administrator.religion.util.PEUtility
import com.elnezo.administrator.religion.util.SharedPrefUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Set to true only for the moment showAgeDialog writes the confirmed age into the field, then
 * reset to false straight after.
 */
var isFocusOnAge = false
var userType = ConstantValue.USER_ENUMERATOR
/**
 * Holds the last result of isHouseLessDateStarted, so it is only meaningful after that function
 * has run.
 */
var isHouselessDateStarted = false
/**
 * census through hloSLno are overwritten together by saveBundleData, with an empty string for any
 * missing key; onSheetSubmitClick copies hloSLno from here into the signature screen's extras.
 */
var census: String=""
var houseHoldNumber: String=""
var typeofHouseHold: String=""
var hlbNo: String=""
var institutionalName: String=""
var buildingNumber: String=""
var hloSLno: String=""
/**
 * While true, generateMaxCensusValue ignores its list and returns the fixed value "8888".
 */
var isSpecialCharge=true
/**
 * Read by getScList and getSTList for the district lookup. Functions that take a parameter named
 * locationID shadow this var and do not change it.
 */
var locationID=""
/**
 * The houseless save functions declare a local hhSumID, so their inserts never update this
 * top-level var.
 */
var hhSumID=""
var subEb=""
/**
 * The dialog is non-cancelable, so back or an outside tap cannot close it; only Yes, which exits
 * through exitAppWithoutAlert, or No, which just closes it.
 */
fun Activity.appExitWithDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.app_name)
    builder.setIcon(R.mipmap.ic_launcher)
    builder.setMessage(resources.getString(R.string.dialogexit))
        .setCancelable(false)
        .setPositiveButton(resources.getString(R.string.ifyes)) { dialog, _ ->
            dialog.cancel()
            exitAppWithoutAlert()
        }
        .setNegativeButton(resources.getString(R.string.NO)) { dialog, _ ->
            dialog.cancel()
        }
    val alertDialog = builder.create()
    alertDialog.show()
}

/**
 * Brings up the launcher first so the user lands on the home screen. It then finishes every
 * activity in this task's affinity and kills the process last, because nothing after killProcess
 * runs.
 */
fun Activity.exitAppWithoutAlert() {
    val intent = Intent("android.intent.action.MAIN")
    intent.addCategory("android.intent.category.HOME")
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    startActivity(intent)
    finishAffinity()
    android.os.Process.killProcess(android.os.Process.myPid())
}

/**
 * Null slots are skipped. Focus is cleared after the text, so no field keeps the cursor once
 * emptied.
 */
fun clearEditText(editTextList: Array<EditText?>) {
    editTextList.forEach {
        it?.setText("")
        it?.clearFocus()
    }
}

/**
 * The autofill flag exists only from Android O (API 26); on older devices nothing is set.
 * NO_EXCLUDE_DESCENDANTS on the decor view opts the whole window tree out.
 */
fun Activity.disableAutofill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}

/**
 * Accepts "dd-MM-yyyy" dates where an unknown day and/or month is written as "00". The letters D,
 * M or Y mean the placeholder was never filled in, so the date is rejected. Non-pattern characters
 * in a SimpleDateFormat pattern are literals, so "00" must appear as typed. For example,
 * "00-00-1990" uses the year-only pattern, "15-00-1990" uses "dd-00-yyyy", and "00-05-1990" uses
 * "00-MM-yyyy".
 */
fun isValidDate(dateStr: String): Boolean {
    try {
        if (dateStr.contains("D") || dateStr.contains("M") || dateStr.contains("Y")) {
            return false
        }
        // The tests run from most to least specific. "00-00-" must be checked before "-00-", and
        // that before "00-", because a year-only string contains both shorter markers.
        val sdf = when {
            dateStr.contains("00-00-") -> {
                SimpleDateFormat("00-00-yyyy")
            }
            dateStr.contains("-00-") -> {
                SimpleDateFormat("dd-00-yyyy")
            }
            dateStr.contains("00-") -> {
                SimpleDateFormat("00-MM-yyyy")
            }
            else -> {
                SimpleDateFormat("dd-MM-yyyy")
            }
        }
        // Strict parsing makes impossible values such as day 31 in month 02 fail instead of
        // rolling into the next month.
        sdf.isLenient = false
        sdf.parse(dateStr)
    } catch (e: ParseException) {
        return false
    }
    return true
}

/**
 * Maps null, "" and exactly one space to "0". Anything else is trimmed, so " 12 " becomes "12",
 * and a string of several spaces becomes "".
 */
fun replaceNullEmptyWithZero(str: String?): String {
    return if (str.isNullOrEmpty() || str==" ") {
        "0"
    } else {
        str.trim()
    }
}

/**
 * Returns 0 for null, non-numeric text, text with surrounding spaces (" 5") and values outside the
 * Int range, because toIntOrNull yields null for all of them.
 */
fun stringToInt(str: String?): Int {
    var strToInt: Int = 0
    if (str?.toIntOrNull() != null)
        strToInt = str.toInt()
    return strToInt
}

fun nullIntToZero(str: Int?): Int {
    return if (str == null) {
        0
    } else {
        str
    }
}

/**
 * Treats whitespace-only text as empty, unlike replaceNullWithEmpty, which passes blank strings
 * through unchanged.
 */
fun isNullorEmpty(str: String?): Boolean {
    return str.isNullOrBlank()
}


/**
 * Only null and "" become ""; a whitespace-only string is returned as is.
 */
fun replaceNullWithEmpty(str: String?): String {
    return when {
        str.isNullOrEmpty() -> {
            ""
        }
        else -> {
            str
        }
    }
}

/**
 * A null bundle returns early and leaves the previous household's values in place. A bundle that
 * lacks a key sets that var to "".
 */
fun saveBundleData(extras: Bundle?) {

    if (extras == null) return

    census = extras.getString("cencus") ?: ""
    houseHoldNumber = extras.getString("hhno") ?: ""
    typeofHouseHold = extras.getString("typeOFhh") ?: ""
    hlbNo = extras.getString("hlbNo") ?: ""
    institutionalName = extras.getString("insName") ?: ""
    buildingNumber = extras.getString("buildingNumber") ?: ""
    hloSLno = extras.getString("hloSLno") ?: ""

}


/**
 * Subtracts the age in years from the current date and keeps only the year, in the "00-00-yyyy"
 * form that isValidDate accepts. With an age of "30", the result is "00-00-" followed by the
 * current year minus 30. Non-numeric input counts as age 0 through stringToInt.
 */
fun getDOBByAge(year: String): String {
    val age = stringToInt(year)
    val c = Calendar.getInstance()
    c.add(Calendar.YEAR, -age)
    // Adding zero months and days leaves the date unchanged, so only the year shift affects the
    // result.
    c.add(Calendar.MONTH, 0)
    c.add(Calendar.DAY_OF_YEAR, 0)
    return "00-00-" + c.get(Calendar.YEAR)
}


/**
 * Takes varargs, while showView takes an array; both skip null entries. GONE also removes the
 * view's space from the layout.
 */
fun hideView(vararg viewList: View?) {
    viewList.forEach {
        it?.visibility = View.GONE
    }
}

fun showView(viewList: Array<View?>) {
    viewList.forEach {
        it?.visibility = View.VISIBLE
    }
}


/**
 * Null buttons are skipped, and only checked buttons are written, so unchecked ones get no state
 * change.
 */
fun uncheckRadioButton(radioButton: Array<RadioButton?>) {
    radioButton.forEach {
        if (it != null)
            if (it.isChecked) {
                it.isChecked = false
            }
    }
}


/**
 * Rebuilds the stored mother tongue list from R.array.language plus one final "other" entry with
 * code 999. It writes that list to shared preferences, which replaces any entries
 * saveOtherMotherTongue added, and then reads it back to build Items. Each "name-code" string is
 * split at its last dash, so "Name-12" becomes Item("12", "Name"). The first Item, with an empty
 * id, lets the user clear the selection.
 */
fun Activity.getMotherTongueList(isOtherLanguage: Boolean): List<Item> {
    val motherTongueList = ArrayList<Item>()
    val motherTongue = resources.getStringArray(R.array.language)

    val language = motherTongue?.toCollection(ArrayList<String>())

    if (isOtherLanguage) {
        // The label of the appended entry depends on isOtherLanguage, but its code is always 999.
        // getMotherTonguePresent relies on it being the last item.
        language?.add(getString(R.string.other_language).trim() + "-999")
    } else {
        language?.add(getString(R.string.other_mother_tongue).trim() + "-999")
    }

    SharedPrefUtils.saveArrayList(this, language!!, "prf_mother_tongue_list")
    val arrayList: List<String> = SharedPrefUtils.getArrayList(this, "prf_mother_tongue_list")!!

    motherTongueList!!.clear()
    motherTongueList.add(Item("", "Clear Selection"))

    for (r in arrayList) {
        val casteCode = r.substringAfterLast("-").trim()
        val casteName = r.substringBeforeLast("-").trim()

        motherTongueList.add(Item(casteCode, casteName))
    }
    return motherTongueList

}

/**
 * Checks on focus loss whether the typed name already matches a stored entry. If so, it flags the
 * field with an error and a toast, but leaves the text in place.
 */
fun Activity.editTextOtherMotherTongueFocusChange(editText: EditText) {
    editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            if (isMotherTonguePresentInList(editText.text.toString())) {
                editText.error = getString(R.string.mother_tongue_already_present)
                Toast.makeText(
                    this,
                    getString(R.string.already_present_in_list),
                    Toast.LENGTH_LONG
                ).show()

            }

        }
    }
}


/**
 * When the field gains focus, a "0" placeholder is cleared so the user can type, and an empty
 * field is given "0". Leaving the field changes nothing.
 */
fun Activity.editTextFocusChangedInFormSeeding(editText: EditText){
    editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            if (editText.text.toString() == "0") {
                editText.text.clear()
            } else if (editText.text.toString().isBlank()) {
                editText.setText("0")
            }
        }

    }
}

/**
 * Focusing editText fills any of the three other fields that are still blank with "0", so they
 * hold a number before the user works on this one.
 */
fun Activity.editTextFocusChangedForOther(
    editText: EditText,
    editTextTotalTrans: EditText,
    editText0to6Trans: EditText,
    edittextlitterateTrans:EditText
) {
    editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            if (editTextTotalTrans.text.toString().isBlank()) {
                editTextTotalTrans.setText("0")
            }
            if (editText0to6Trans.text.toString().isBlank()) {
                editText0to6Trans.setText("0")
            }
            if (edittextlitterateTrans.text.toString().isBlank()) {
                edittextlitterateTrans.setText("0")
            }
        }
    }
}

/**
 * Adds a user-typed name as "name-999(Other)" just before the last element, so the "other" entry
 * stays last. For example, [A-1, B-2, Other-999] becomes [A-1, B-2, Xyz-999(Other), Other-999].
 * The stored list must not be empty, because the lastIndex of an empty list is -1.
 */
fun Activity.saveOtherMotherTongue(str: String) {

    val list: MutableList<String> = SharedPrefUtils.getArrayList(this, "prf_mother_tongue_list")!!
    if (!isMotherTonguePresentInList(str)) {
        list.add(list.lastIndex, str.trim() + "-999(Other)")
        SharedPrefUtils.saveArrayList(this, list, "prf_mother_tongue_list")

    }
}

/**
 * Compares the text before the first dash of each entry with str, ignoring case and without
 * trimming. "Name-12" therefore matches "name", but not "name " with a trailing space.
 */
fun Activity.isMotherTonguePresentInList(str: String): Boolean {
    val list: List<String> = SharedPrefUtils.getArrayList(this, "prf_mother_tongue_list")!!
    return list.any {
        it.substringBefore("-")
            .equals(
                str,
                true
            )
    }
}


/**
 * Picks the first entry whose trimmed name part matches, ignoring case, and splits it on dashes:
 * the second piece becomes the id and the first the title. A saved "Xyz-999(Other)" gives
 * Item("999(Other)", "Xyz"). Returns null when nothing matches.
 */
fun Activity.getMotherTonguePresentInList(str: String): Item? {

    val list = SharedPrefUtils.getArrayList(this, "prf_mother_tongue_list")!!

    val i = list.filter {
        it.substringBefore("-")
            .trim()
            .equals(str, true)
    }

    if (i
            .isNullOrEmpty()
    ) {
        return null
    }

    val libelle = i[0].split("-")[1].trim()
    val techno = i[0].split("-")[0].trim()
    return Item(libelle, techno)
}

/**
 * An empty name returns a blank Item. Otherwise the code after the last dash is looked up in a
 * freshly rebuilt list, and an unknown code falls back to the last Item, which is the "other"
 * entry. Because getMotherTongueList is called, the stored list is reset as a side effect.
 */
fun Activity.getMotherTonguePresent(name: String?, isOtherLanguage: Boolean): Item {
    if (name.isNullOrEmpty()) {
        val item = Item("", "")
        return item
    } else {
        val motherTongueList = getMotherTongueList(isOtherLanguage)
        val selectedItem = name.substringAfterLast("-").trim()
        return  motherTongueList.firstOrNull { it.id== selectedItem }?:motherTongueList.last()
    }
}

/**
 * Matches on the text before the first dash, but splits the matched entry on commas. For
 * "Weaver-999,999001(Other)" the result is Item("999001(Other)", "Weaver-999"). Every matching
 * entry must contain a comma, or index 1 does not exist. Returns null when nothing matches.
 */
fun Activity.getOccupationPresentInList(str: String): Item? {

    val list = SharedPrefUtils.getArrayList(this, "prf_occupations_list")!!

     val i = list.filter {
         it.substringBefore("-")
             .equals(str, true)
     }

    if (i
            .isNullOrEmpty()
    ) {
        return null
    }

    val libelle = i[0].split(",")[1].trim()
    val techno = i[0].split(",")[0].trim()
    return Item(libelle, techno)
}


/**
 * Same name test as getOccupationPresentInList: the part before the first dash, case-insensitive
 * and untrimmed.
 */
fun Activity.isOccupationPresentInList(str: String): Boolean {
    val list: List<String> = SharedPrefUtils.getArrayList(this, "prf_occupations_list")!!
    return list.any {
        it.substringBefore("-").equals(str, true)
    }
}

/**
 * The occupation list for the search dialog: the given entries, then the stored entries found in
 * neither occupation array (the ones saveOtherOccupation added).
 */
fun Activity.withOtherOccupations(occupations: List<String>): List<String> {
    // Membership is exact string equality against both resource arrays combined. A stored string
    // that differs from its array entry in any character is therefore appended as an added
    // occupation, after all of the given entries.
    val known = resources.getStringArray(R.array.occupatation).toList() + resources.getStringArray(R.array.occupation_hhi)
    return occupations + SharedPrefUtils.getArrayList(this, "prf_occupations_list")!!.filter { it !in known }
}

/**
 * The stored text carries both separators: the dash lets isOccupationPresentInList find it by
 * name, and the comma lets getOccupationPresentInList split it. "Weaver" is stored as
 * "Weaver-999,999001(Other)", just before the last element. As with mother tongues, the list must
 * not be empty.
 */
fun Activity.saveOtherOccupation(str: String) {

    val list: MutableList<String> = SharedPrefUtils.getArrayList(this, "prf_occupations_list")!!
    if (!isOccupationPresentInList(str)) {
        list.add(list.lastIndex, str.trim() + "-999,999001(Other)")
        SharedPrefUtils.saveArrayList(this, list, "prf_occupations_list")

    }
}

/**
 * EditText disable extension function
 *
 **/
fun EditText.disableEditText() {
    // The field stays clickable, so an OnClickListener still fires, but it cannot take focus, so
    // no cursor or keyboard appears.
    this.isClickable = true
    this.isFocusable = false
    this.isCursorVisible = false
    this.isFocusableInTouchMode = false
}

/**
 * EditText is tested first, because an EditText should get the focus-based toggle, not the
 * TextView one. For an EditText, disabling sets the same flags as disableEditText, and isEnabled
 * is never changed. An AppCompatTextView gets isEnabled and clickability. Any other view only has
 * clickability toggled.
 */
fun View.enable(enable: Boolean) {
    if (this is EditText) {
        when (enable) {
            true -> {
                isClickable = false
                isFocusable = true
                isCursorVisible = true
                isFocusableInTouchMode = true
            }
            false -> {
                isClickable = true
                isFocusable = false
                isCursorVisible = false
                isFocusableInTouchMode = false
            }
        }
    } else if (this is AppCompatTextView) {
        isClickable = enable
        isFocusable = false
        isEnabled = enable
        isFocusableInTouchMode = false
    } else {
        isClickable = enable
    }
}


/**
 * The entered age is copied into editTextAge only through OK. OK is enabled only while the
 * confirmation box is ticked and the input is non-empty and no more than 149.
 */
fun Activity.showAgeDialog(editTextAge: EditText) {
    val alert = AlertDialog.Builder(this)
    val inflater = this.layoutInflater
    val dialogView = inflater.inflate(R.layout.age_alert_layout, null)
    val editTextInput = dialogView.findViewById(R.id.et_input) as EditText
    val checkBoxInput = dialogView.findViewById(R.id.chk_input) as CheckBox

    // The Cancel and OK labels are fixed English strings, unlike the resource strings used in the
    // other dialogs.
    alert.setView(dialogView)
        .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            isFocusOnAge = false
        })
        .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, _ ->
            val value = editTextInput.text.toString()
            if (checkBoxInput.isChecked) {
                if (!value.isNullOrEmpty()) {
                    isFocusOnAge = true
                    editTextAge.setText(value)
                    dialog.dismiss()
                    isFocusOnAge = false
                }
            }
        })
    val dialog = alert.create()
    dialog.show()
    // This must come after show(), because AlertDialog creates its buttons only when the dialog is
    // shown.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
    checkBoxInput.setOnCheckedChangeListener { _, isChecked ->
        val value = editTextInput.text.toString()
        if (isChecked && value.length > 0)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
        else {
            // Unticking the box from inside its own listener calls the listener again with
            // isChecked false, which keeps OK disabled.
            checkBoxInput.isChecked = false
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
        }
        // This check runs after the branch above, so it overrides it. Entering "150" and ticking
        // the box first enables OK, then disables it here and shows the toast.
        if (!value.isNullOrEmpty() && Integer.parseInt(value) > 149) {
            checkBoxInput.isChecked = false
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
            val toast = Toast.makeText(
                baseContext,
                getString(R.string.age_should_not_exceed), Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.TOP, 10, 160)
            toast.show()
        }
    }
}

/**
 * Each string is trimmed and used as both id and title of an unselected Item; " 002 " becomes
 * Item("002", "002", false).
 */
fun getHouseList(listnew: List<String>): List<Item> {
    val houseHoldModelArrayList = ArrayList<Item>()
    val houseHoldnew = ArrayList<String>()
    houseHoldnew?.addAll(listnew)

    houseHoldModelArrayList!!.clear()

    for (r in houseHoldnew) {
        val houseHoldID = r.trim()
        val houseHoldName = r.trim()
        houseHoldModelArrayList.add(Item(houseHoldID, houseHoldName, false))
    }

    return houseHoldModelArrayList
}

/**
 * Returns the largest existing number plus one, zero-padded to three digits: ["001", "007", "003"]
 * gives "008". An empty list, or any entry that is not an integer, gives "001". A maximum of 999
 * gives the four-digit "1000", because %03d only sets a minimum width.
 */
fun generateMaxHouseHoldValue(stringList: List<String>): String {
    var houseHoldValue: String
    try {
        val houseHolds: MutableList<String> = ArrayList<String>()
        houseHolds.addAll(stringList)
        val list = houseHolds.map {
            it.toInt()
        }
        val  max=list.maxOrNull()
        if(max==null){
            houseHoldValue=String.format("%03d", 1)
        }else{
            houseHoldValue=String.format("%03d", (max + 1))
        }

    }catch (e:Exception){
        houseHoldValue=String.format("%03d", 1)
    }
    return houseHoldValue
}

/**
 * Outside a special charge, numbers above 9000 continue from the maximum, and everything else
 * starts at 9001. ["0012", "9003"] gives "9004", while ["0012"], an empty list, or any non-integer
 * entry gives "9001".
 */
fun generateMaxCensusValue(stringList: List<String>):String{


    var censusValue: String="0000"
    if (isSpecialCharge) {
         censusValue = "8888"
    } else {

        try {
            val houseHolds: MutableList<String> = ArrayList<String>()
            houseHolds.addAll(stringList)
            val list =   houseHolds.map {
                it.toInt()
            }
            val  max=list.maxOrNull()
            censusValue = when {
                max == null -> {
                    String.format("%04d", 9001)
                }
                max > 9000 -> {
                    String.format("%04d", max + 1)
                }
                else -> {
                    String.format("%04d", 9001)
                }
            }

        }catch (e: Exception){
            censusValue=String.format("%04d", 9001)
        }
    }
    return censusValue
}



/**
 * The dialog is non-cancelable, so only one of its two buttons can close it.
 */
fun Activity.showSEDialog(editTextList: Array<EditText?>) {
    val builder = AlertDialog.Builder(this)
    builder.setTitle("Whether Self-enumeration done by household? ")
            .setCancelable(false)
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()

            }
            .setPositiveButton("Yes") { _, _ ->


            }
    val alertDialog = builder.create()
    alertDialog.show()
}

/**
 * Opens a bottom sheet that collects the respondent name and number. When hhSum is set, both
 * fields are pre-filled from the stored household summary, with "" for a missing map key. The type
 * code is taken from the type name with PEUtility.getRightSplitValue. Save is handled by
 * SheetClickListener with every value onSheetSubmitClick reads, and locationID is wrapped in a
 * Ref.ObjectRef.
 */
fun AppCompatActivity.showSEInputDialog(
    locationID: String?,
    hhSum: String,
    noOfMember: String,
    censusHouseNumber: String,
    householdNumber: String,
    buildingNumber: String,
    presentUseCHTypeName: String,
    hlbNumber: String,
    chDetails: String,
    typehhstatus: String,
    resultLauncher: ActivityResultLauncher<Intent>
) {
    val presentUseCHTypeCode =
        PEUtility.getRightSplitValue(presentUseCHTypeName, "right")
    val dialog = BottomSheetDialog(this)
    val view = layoutInflater.inflate(R.layout.dialog_se_input_layout, null)
    val editText: EditText = view.findViewById(R.id.headName)
    // The name field accepts only what nameFilter lets through, up to 100 characters.
    editText.filters = arrayOf(nameFilter, InputFilter.LengthFilter(100))
    val SeNumber: EditText = view.findViewById(R.id.seNumber)
    if (hhSum.isNotEmpty()) {
        val respondentNameSENumFromHHSumary = App.db.getRespondentNameSENumFromHHSumary(hhSum)
        val headName = respondentNameSENumFromHHSumary["respondent"] ?: ""
        val seReference = respondentNameSENumFromHHSumary["seReference"] ?: ""
        editText.setText(headName)
        SeNumber.setText(seReference)
    }
    val button = view.findViewById<AppCompatButton>(R.id.btnSave)
    val closeButton = view.findViewById<AppCompatImageButton>(R.id.closeButton)
    closeButton.setOnClickListener {
        dialog.dismiss()
    }
    button.setOnClickListener(SheetClickListener(editText, SeNumber, this, hhSum, censusHouseNumber,
        householdNumber, Ref.ObjectRef<String?>().apply { element = locationID }, hlbNumber,
        buildingNumber, presentUseCHTypeCode, chDetails, noOfMember, typehhstatus, resultLauncher, dialog))
    // With cancel disabled, the sheet closes only through the close button or a save that passes
    // every check.
    dialog.setCancelable(false)
    dialog.setContentView(view)
    dialog.show()

}


/**
 * The SE dialog's save (SheetClickListener): checks the respondent's name and the SE number, then
 * opens the signature screen for the household.
 */
@Suppress("UNCHECKED_CAST")
fun onSheetSubmitClick(
    editText: EditText,
    SeNumber: EditText,
    activity: AppCompatActivity,
    hhSum: String,
    censusHouseNumber: String,
    householdNumber: String,
    locationIDRef: Ref.ObjectRef<*>,
    hlbNumber: String,
    buildingNumber: String,
    presentUseCHTypeCode: String,
    chDetails: String,
    noOfMember: String,
    typehhstatus: String,
    resultLauncher: ActivityResultLauncher<*>,
    dialog: BottomSheetDialog,
    view: View?
) {
    // The checks run in order, and each failure sets an error and leaves the sheet open: the name
    // needs at least two characters, the number must pass isValidCheckDigit, and App.db.isSEExist
    // must find no use of the number for this census house and household. Only then is
    // CaptureSignature launched with the household extras, and the sheet closed.
    val locationID = locationIDRef.element as String?
    with(activity) {
        val respondent = editText.text.toString()
        val seNumber = SeNumber.text.toString()
        if(respondent.length<2){
            editText.setError(getString(R.string.enter_valid_name))
            return@with
        } else {
            if (!isValidCheckDigit(seNumber)) {
                SeNumber.error = getString(R.string.enter_valid_se_number)
            }else{
                if(App.db.isSEExist(censusHouseNumber,householdNumber,seNumber)){
                    SeNumber.error = getString(R.string.se_number_already_used)
                }else {
                    val intent = Intent(this, CaptureSignature::class.java)
                    val bundle = Bundle()
                    bundle.putString("from", "HouseHoldEntry")
                    bundle.putString("locid", locationID)
                    bundle.putString("hhsumid", hhSum)
                    bundle.putString("hlbNumber", hlbNumber)
                    bundle.putString("householdNumber", householdNumber)
                    bundle.putString("censusHouseNumber", censusHouseNumber)
                    bundle.putString("buildingNumber", buildingNumber)
                    bundle.putString("typeOfHouseHoldCode", presentUseCHTypeCode)
                    bundle.putString("chDetails", chDetails)
                    bundle.putString("noOfMember", noOfMember)
                    bundle.putString("noOfMember", noOfMember)
                    bundle.putString("sENumber", seNumber)
                    bundle.putString("respondentName", respondent)
                    bundle.putString("serefranceMessage", "1")
                    bundle.putString("typehhstatus", typehhstatus)
                    // hloSLno here is the top-level var last set by saveBundleData, not a
                    // parameter of this function.
                    bundle.putString("hloSLno", hloSLno)
                    intent.putExtras(bundle)
                    (resultLauncher as ActivityResultLauncher<Intent>).launch(intent)
                    dialog.dismiss()
                }

            }
        }
    }
}


/**
 * Returns the fixed service base address followed by the receiver path.
 */
fun String.getBaseUrl(context: Context): String {
    return if (this.equals("api/v1/pg/nquery/multidc/baseurl/first", true)){
        "https://api.backend.example/service/"+this
    } else {
        PESharedPreferences.getInstance(context)
        "https://api.backend.example/service/"+this
    }

}


/**
 * Adds one and pads to three digits, so "007" gives "008". Unlike the variants below, it returns
 * null when the input is not an integer.
 */
fun getMaxHouseHoldValue(str: String): String?{
    var houseHoldValue: String?
    try {
        val value = str.toInt()
        houseHoldValue=String.format("%03d", value+1)
    }catch (e:Exception){
        houseHoldValue=null
    }
    return houseHoldValue
}

/**
 * Pads to four digits, so "1005" gives "1006"; input that cannot be parsed starts the series at
 * "1001".
 */
fun getMaxHouseHoldValueForHouseless(str: String): String{
    var houseHoldValue: String
    try {
        val value = str.toInt()
        houseHoldValue=String.format("%04d", value+1)
    }catch (e:Exception){
        houseHoldValue="1001"
    }
    return houseHoldValue
}

/**
 * Pads to three digits, so "905" gives "906"; input that cannot be parsed starts the series at
 * "901".
 */
fun getMaxHouseHoldValueForInstitutional(str: String): String{
    var houseHoldValue: String
    try {
        val value = str.toInt()
        houseHoldValue=String.format("%03d", value+1)
    }catch (e:Exception){
        houseHoldValue="901"
    }
    return houseHoldValue
}

/**
 * Only exactly ten characters go on to the digit check; null, empty or any other length is
 * rejected first.
 */
fun isValidCheckDigit(code: String?): Boolean{

    if(code.isNullOrEmpty() || code.length != 10){
        return false
    }
    return isValid(code)
}

/**
 * Sums the nine leading digits by repeated mod and divide by ten, then requires the last digit to
 * equal (81 - sum) % 10. For "123456789?" the sum is 45, 81 - 45 = 36, and 36 % 10 = 6, so only
 * "1234567896" is accepted. Nine nines sum to 81, so for digit input the difference is never
 * negative.
 */
private fun isValid(inputValue: String): Boolean{
    var sum: Long = 0
    var iter = 0
    if (!isNumeric(inputValue)) {
        return false
    } else {
        val cd: Int = lastDigit(inputValue).toInt()
        var seedStr: String = inputValue
        seedStr = seedStr.dropLast(1)
        var seed: Long = seedStr.toLong()
        while (iter < 9) {
            sum += seed % 10
            seed /= 10
            iter++
        }
        sum = (81 - sum) % 10
        return cd == sum.toInt()
    }

}

/**
 * Throws on an empty string; isValid only calls it after the length-ten check.
 */
fun lastDigit(str: String): String {
    return str.last().toString()
}
/**
 * matches requires the whole string to fit: an optional minus sign, digits, and an optional
 * decimal part.
 */
fun isNumeric(str: String): Boolean{
     val regex = Regex("-?\\d+(\\.\\d+)?");
    return str matches  regex
}

/**
 * 9 × random() × 10^8 lies in [0, 9×10^8), so adding 10^8 gives a nine-digit number with a
 * non-zero first digit. The check digit is then computed exactly as isValid does and appended, so
 * every result is ten digits long and passes isValidCheckDigit.
 */
fun genCheckDigit(): String {
    val rndNumber: Long = ((9 * Math.random() * 100000000).toLong() + 100000000)
    var sum: Long = 0
    var iter = 0
    var seedStr = rndNumber
    while (iter < 9) {
        sum += seedStr % 10
        seedStr /= 10
        iter++
    }
    sum = (81 - sum) % 10
    return "$rndNumber$sum"
}

/**
 * Null or empty input returns "", code "8" returns null, and any other code returns the text after
 * the first dash of the first array entry that begins with the code. When no entry matches, the
 * result is "". This is a prefix test, so array order decides between codes such as "1" and "10".
 */
fun Activity.getCHTypeName(typeOfCHCode: String?): String? {

    val list = resources.getStringArray(R.array.typeCh).toMutableList()
    return  if(typeOfCHCode.isNullOrEmpty()){
        return ""
    }else if(typeOfCHCode=="8") {
        null
    } else {
        val chTypeName = list.find {
            it.startsWith(typeOfCHCode)
        }?:""
        chTypeName.substringAfter("-")
    }

}

/**
 * Same prefix lookup over R.array.typeChFromHLO, but it returns the whole entry, code included,
 * and has no special case for "8".
 */
fun AppCompatActivity.getCHTypeNameFromHLO(binding: ActivityHouseholdsEntryBinding, typeOfCHCode: String?): String {

    val list = resources.getStringArray(R.array.typeChFromHLO).toMutableList()
    return  if(typeOfCHCode.isNullOrEmpty()){
        return ""
    }else {
        val chTypeName = list.find {
              it.startsWith(typeOfCHCode)
          }?:""
        chTypeName
    }

}


/**
 * Same prefix lookup as getCHTypeName, but the code is trimmed first and "8" gets no special
 * handling.
 */
fun AppCompatActivity.getHHTypeName(typeOfCHCode: String?): String {

    val list = resources.getStringArray(R.array.typeCh).toMutableList()
    return  if(typeOfCHCode.isNullOrEmpty()){
        return ""
    }else {
        val chTypeName = list.find {
            it.startsWith(typeOfCHCode.trim())
        }?:""
        chTypeName.substringAfter("-")
    }

}
/**
 * Uses R.array.summary_typeHH; otherwise the same as getHHTypeName.
 */
fun AppCompatActivity.getHHTypeNameforSummary(typeOfCHCode: String?): String {

    val list = resources.getStringArray(R.array.summary_typeHH).toMutableList()
    return  if(typeOfCHCode.isNullOrEmpty()){
        return ""
    }else {
        val chTypeName = list.find {
            it.startsWith(typeOfCHCode.trim())
        }?:""
        chTypeName.substringAfter("-")
    }

}

/**
 * Builds a one-line dump such as "{ a => 1; b => x; }", using each value's toString.
 */
fun Bundle.bundle2string(): String {
    var string = "{"
    for (key in this.keySet()) {
        string += " $key => ${this[key]};"
    }
    string += " }"
    return string
}


/**
 * Formats now to a day string and parses it back, which drops the time of day, then compares it
 * with a fixed start day. The result is true on and after that day, and it is also stored in
 * isHouselessDateStarted.
 */
fun isHouseLessDateStarted(): Boolean {
    val c = Calendar.getInstance()
    val df = SimpleDateFormat("yyyy-MM-dd")
    val dateNow = df.format(c.time)

    val strDate = df.parse(dateNow)
    val houselessDate = df.parse("2023-05-21")

    Log.d("Houseless Date started=","dateNow="+dateNow+ ", houselessDate="+houselessDate)
    isHouselessDateStarted = !strDate.before(houselessDate)
    return isHouselessDateStarted

}


/**
 * The receiver must be a "yyyy-MM-dd" string, or parse throws ParseException. The result is true
 * from that day onward, compared at day precision as in isHouseLessDateStarted.
 */
fun String.isRevisionRoundDateStarted(): Boolean {
    val c = Calendar.getInstance()
    val df = SimpleDateFormat("yyyy-MM-dd")
    val dateNow = df.format(c.time)

    val strDate = df.parse(dateNow)
    val revisionRoundDate = df.parse(this)

    Log.d("Date started=","dateNow="+dateNow+ ", revisionRoundDate="+revisionRoundDate)
    return  !strDate.before(revisionRoundDate)

}

/**
 * Opens a bottom sheet for the head's name, pre-filled from the member summary when a household id
 * already exists. Save is handled by BindingClickListener, which receives the id through a
 * Ref.ObjectRef and the type code taken with PEUtility.getRightSplitValue. A null locationID is
 * passed on as "".
 */
fun AppCompatActivity.showHouseLessInputDialog(
    binding: ViewDataBinding,
    locationID: String?,
    hhSum: String,
    hloSLno: String,
    noOfMember: String,
    censusHouseNumber: String,
    householdNumber: String,
    buildingNumber: String,
    presentUseCHTypeName: String,
    hlbNumber: String,
    chDetails: String,
) {
    var hhSumID = hhSum
    val presentUseCHTypeCode =
        PEUtility.getRightSplitValue(presentUseCHTypeName, "right")
    val dialog = BottomSheetDialog(this)
    val view = layoutInflater.inflate(R.layout.dialog_houseless_input_layout, null)
    val editText: EditText = view.findViewById(R.id.headName)
    editText.filters = arrayOf(nameFilter, InputFilter.LengthFilter(100))
    val button = view.findViewById<AppCompatButton>(R.id.btnSave)
    if (hhSumID.isNotEmpty()) {
        val headName = App.db.getHeadNameFromMemberSummary(hhSumID)
        editText.setText(headName)
    }
    val closeButton = view.findViewById<AppCompatImageButton>(R.id.closeButton)

    closeButton.setOnClickListener {
        dialog.dismiss()
    }

    button.setOnClickListener(BindingClickListener(editText, this, Ref.ObjectRef<String>().apply { element = hhSumID },
        locationID.orEmpty(), hlbNumber, householdNumber, censusHouseNumber, buildingNumber, hloSLno,
        presentUseCHTypeCode, chDetails, noOfMember, binding, dialog))

    dialog.setCancelable(false)
    dialog.setContentView(view)
    dialog.show()

}
/**
 * The houseless dialog's save (BindingClickListener): stores the household with its head, or renames
 * the head of the one already stored; the new household's id is kept in hhSumIDRef for later saves.
 */
@Suppress("UNCHECKED_CAST")
fun onBindingSheetSubmitClick(
    editText: EditText,
    activity: AppCompatActivity,
    hhSumIDRef: Ref.ObjectRef<*>,
    locationID: String,
    hlbNumber: String,
    householdNumber: String,
    censusHouseNumber: String,
    buildingNumber: String,
    hloSLno: String,
    presentUseCHTypeCode: String,
    chDetails: String,
    noOfMember: String,
    binding: ViewDataBinding,
    dialog: BottomSheetDialog,
    view: View?
) {
    // A name shorter than two characters only sets an error. Otherwise, an empty id inserts a
    // household summary, passing "1" at the flag position, plus member "1" carrying the head name.
    // An existing id updates the summary, passing "0" there, and renames member "1". Both screen
    // bindings are then reset and the sheet closed.
    var hhSumID = hhSumIDRef.element as String
    with(activity) {
        val headName = editText.text.toString()
        if (headName.length<2) {
            editText.setError(getString(R.string.enter_valid_name))
        } else {
            if (hhSumID.isEmpty()) {
                 hhSumID =
                    App.db.insertHHsumReturnHHSumID(
                        locationID,
                        hlbNumber,
                        householdNumber,
                        censusHouseNumber,
                        buildingNumber,
                        hloSLno,
                        presentUseCHTypeCode,
                        chDetails,
                        noOfMember,
                        "",
                        "",
                        "1",
                        ""
                    )
                //Insert record into datamem with HHSumID from above query result
                App.db.insertDatamem(locationID,hhSumID, "1",headName, "", "", "","01","0","","")
            } else {
                App.db.updatehhsumOnHHsumID(
                    hhSumID,
                    locationID,
                    hlbNumber,
                    householdNumber,
                    censusHouseNumber,
                    buildingNumber,
                    hloSLno,
                    presentUseCHTypeCode,
                    chDetails,
                    noOfMember,
                    "",
                    "",
                    "0",
                    ""
                )
                App.db.updatedatamemcommon(locationID,hhSumID, "1","name",headName)
            }

                // Only these two binding types are reset; any other binding keeps its values.
                if (binding is ActivityHouseholdsEntryBinding) {
                    binding.reset()
                }
                if (binding is ActivityHouseHoldEntryCensusBinding) {
                    binding.reset()
                }

            dialog.dismiss()
        }

    }
    (hhSumIDRef as Ref.ObjectRef<String>).element = hhSumID
}
/**
 * The same insert-or-update as onBindingSheetSubmitClick, without a dialog or a name length check.
 * It always ends with a toast and a reset of the houseless binding.
 */
fun AppCompatActivity.saveHouseLessRecords(
    binding: ActivityHouseHoldEntryHouselessBinding,
    locationID: String?,
    hhSum: String,
    hloSLno: String,
    noOfMember: String,
    censusHouseNumber: String,
    householdNumber: String,
    buildingNumber: String,
    presentUseCHTypeName: String,
    hlbNumber: String,
    chDetails: String,
    nameOfHead: String
){

    var hhSumID = hhSum
    val presentUseCHTypeCode =
        PEUtility.getRightSplitValue(presentUseCHTypeName, "right")

    if (hhSumID.isEmpty()) {
        hhSumID =
            App.db.insertHHsumReturnHHSumID(
                locationID,
                hlbNumber,
                householdNumber,
                censusHouseNumber,
                buildingNumber,
                hloSLno,
                presentUseCHTypeCode,
                chDetails,
                noOfMember,
                "",
                "",
                "1",
                ""
            )
        //Insert record into datamem with HHSumID from above query result
        App.db.insertDatamem(locationID,hhSumID, "1",nameOfHead, "", "", "","01","0","","")
    } else {
        App.db.updatehhsumOnHHsumID(
            hhSum,
            locationID,
            hlbNumber,
            householdNumber,
            censusHouseNumber,
            buildingNumber,
            hloSLno,
            presentUseCHTypeCode,
            chDetails,
            noOfMember,
            "",
            "",
            "0",
            ""
        )
        App.db.updatedatamemcommon(locationID,hhSumID, "1","name",nameOfHead)
    }

    Toast.makeText(this, "Record saved successfully..", Toast.LENGTH_LONG).show()
    binding.reset()
}

/**
 * Appends "- " and the head name to each Item's title. It tries the member summary first and then
 * the AHL lookup for the location, so each item costs one or two database queries. Title "1001"
 * with head X becomes "1001- X", and an item with no head keeps its title.
 */
fun List<Item>.createHouseLessHouseholdList(locationID: String): List<Item> {
    val houseHoldModelArrayList = ArrayList<Item>()
    houseHoldModelArrayList!!.clear()
    for (r in this) {
        val houseHoldID = r.id
        var houseHoldName = r.title
        var headName = App.db.getHeadNameFromMemberSummary(houseHoldID)
        if(headName.isNullOrEmpty()) {
            headName=App.db.getHeadNameFromAHL(locationID, houseHoldID)
        }
        if (!headName.isNullOrEmpty()) {
            houseHoldName += "- $headName"
        }
        houseHoldModelArrayList.add(Item(houseHoldID, houseHoldName, false))
    }

    return houseHoldModelArrayList
}

/**
 * First sets the app's update language to the stored locale for this location. The type code here
 * is the text before the first dash of the type name, unlike the houseless dialogs, which use
 * PEUtility.getRightSplitValue. The id returned by the insert is not kept. Afterwards, the
 * households entry screen reloads its data and resets, while the census screen resets and
 * finishes.
 */
fun AppCompatActivity.saveRecordForOther(
    binding: ViewDataBinding,
    locationID: String?,
    hhSumID: String,
    hloSLno: String,
    noOfMember: String,
    censusHouseNumber: String,
    householdNumber: String,
    buildingNumber: String,
    presentUseCHTypeName: String,
    hlbNumber: String,
    chDetails: String,
    typehhstatus: String,
    resultLauncher: ActivityResultLauncher<Intent>
) {

    App.sharedPref.setApplicationUpdateLanguage(App.sharedPref.getApplicationLocale(locationID))
    val presentUseCHTypeCode = presentUseCHTypeName.substringBefore("-").trim()

    if (hhSumID.isEmpty()) {
            App.db.insertHHsumReturnHHSumID(
                locationID,
                hlbNumber,
                householdNumber,
                censusHouseNumber,
                buildingNumber,
                hloSLno,
                presentUseCHTypeCode,
                chDetails,
                noOfMember,
                "",
                "",
                "1",
                typehhstatus
            )

    } else {
        App.db.updatehhsumOnHHsumID(
            hhSumID,
            locationID,
            hlbNumber,
            householdNumber,
            censusHouseNumber,
            buildingNumber,
            hloSLno,
            presentUseCHTypeCode,
            chDetails,
            noOfMember,
            "",
            "",
            "1",
            typehhstatus
        )
    }

    if (binding is ActivityHouseholdsEntryBinding){
        initData(binding, locationID,hlbNumber)
        binding.reset()
    }
    if(binding is ActivityHouseHoldEntryCensusBinding){
        binding.reset()
        finish()
    }

}

/**
 * Splits each "name,id" entry at its last comma and title-cases the name, so "RICE FARMER,12"
 * becomes Item("12", "Rice Farmer", false).
 */
fun Activity.getList(array: List<String>): List<Item> {

    val arrayItem = ArrayList<Item>()
    if(arrayItem?.size!! >0){
        return arrayItem
    }
    val arrayListItem= ArrayList<Item>()
    arrayListItem!!.clear()
    array?.forEach {
        val id = it.substringAfterLast(",").trim()
        val name =  upperToLowerCase(it)
        arrayListItem.add(Item(id, name, false))
    }
    return arrayListItem
}
/**
 * Drops everything from the last comma on, trims the rest, then applies capitalizeWords; "RICE
 * FARMER,12" gives "Rice Farmer".
 */
fun upperToLowerCase(str: String): String {
    return str.substringBeforeLast(",").trim().capitalizeWords()
}

/**
 * Same split as getList over R.array.occupatation, but the name keeps its case.
 */
fun Activity.getOccupatationList(): List<Item> {
    val arrayItem = ArrayList<Item>()
    if(arrayItem?.size!! >0){
        return arrayItem
    }
    val array = resources.getStringArray(R.array.occupatation)
    val arrayListItem= ArrayList<Item>()
    arrayListItem!!.clear()
    array?.forEach {
        val id = it.substringAfterLast(",").trim()
        val name =  it.substringBeforeLast(",").trim()
        arrayListItem.add(Item(id, name))
    }
    return arrayListItem
}

/**
 * An empty name returns a blank Item. Otherwise the code after the last dash is looked up among
 * the occupation ids, and an unknown code falls back to the last occupation.
 */
fun Activity.getOtherOccuptation(name: String?): Item {
    if (name.isNullOrEmpty()) {
        val item = Item("", "")
        return item
    } else {
        val occupation= getOccupatationList()
        val selectedItem = name.substringAfterLast("-").trim()
        return  occupation.firstOrNull { it.id== selectedItem }?:occupation.last()
    }
}

/**
 * Same "name,id" split as getList, keeping the name's case.
 */
fun Activity.getCountryList(array: List<String>): List<Item> {

    val arrayItem = ArrayList<Item>()
    if(arrayItem?.size!! >0){
        return arrayItem
    }

    val arrayListItem= ArrayList<Item>()
    arrayListItem!!.clear()
    array?.forEach {
        val id = it.substringAfterLast(",").trim()
        val name =  it.substringBeforeLast(",").trim()
        arrayListItem.add(Item(id, name, false))
    }
    return arrayListItem
}


/**
 * Each code is a substring test against the whole argument, and the output always follows this
 * fixed order, whatever order the codes come in. For example, "ta,en" gives [English, Tamil].
 */
fun getStateWiseLanguageList(state_lang_codes: String) :List<String>{
    val array=ArrayList<String>()

    if(state_lang_codes.contains("en")){
        array.add("English")
    }

    if(state_lang_codes.contains("hi")){
        array.add("Hindi-हिंदी")
    }

    if(state_lang_codes.contains("as")){
        array.add("Assamese-অসমীয়া")
    }

    if(state_lang_codes.contains("bn")){
        array.add("Bengali-বাংলা")
    }

    if(state_lang_codes.contains("gu")){
        array.add("Gujarati-ગુજરાતી")
    }

    if(state_lang_codes.contains("kn")){
        array.add("Kannada-ಕನ್ನಡ")
    }

    if(state_lang_codes.contains("kok")){
        array.add("Konkani-कोंकणी")
    }

    if(state_lang_codes.contains("ml")){
        array.add("Malayalam-മലയാളം")
    }

    if(state_lang_codes.contains("mr")){
        array.add("Marathi-मराठी")
    }

    if(state_lang_codes.contains("mni")){
        array.add("Manipuri-মণিপুরী")
    }

    if(state_lang_codes.contains("ne")){
        array.add("Nepali-नेपाली")
    }

    if(state_lang_codes.contains("or")){
        array.add("Odia-ଓଡ଼ିଆ")
    }

    if(state_lang_codes.contains("pa")){
        array.add("Punjabi-ਪੰਜਾਬੀ")
    }

    if(state_lang_codes.contains("ta")){
        array.add("Tamil-தமிழ்")
    }

    if(state_lang_codes.contains("te")){
        array.add("Telugu-తెలుగు")
    }

    if(state_lang_codes.contains("ur")){
        array.add("Urdu-اردو")
    }
    return array
}

/**
 * Unknown codes, "en" included, give "English".
 */
fun returnLanguage(locale: String) = when(locale){

        "hi"->"हिंदी"
        "bn"->"বাংলা"
        "gu"->"ગુજરાતી"
        "kn"->"ಕನ್ನಡ"
        "kok"->"कोंकणी"
        "ml"->"മലയാളം"
        "mr"->"मराठी"
        "mni"->"মণিপুরী"
        "ne"->"नेपाली"
        "or"->"ଓଡ଼ିଆ"
        "pa"->"ਪੰਜਾਬੀ"
        "ta"->"தமிழ்"
        "te"->"తెలుగు"
        "as"->"অসমীয়া"
        "ur"->"-اردو"
        else->"English"
}

/**
 * Returns "1" when [input] is true, otherwise "0".
 */
fun toNumeralString(input: Boolean?): String {
    return when (input) { true -> {"1" } else -> {"0"} }
}


/**
 * Drops the last entry of R.array.typeCh and keeps the text after the first dash of each remaining
 * one.
 */
fun AppCompatActivity.createPresentUseList():MutableList<String>{
    val typeCHList = resources.getStringArray(R.array.typeCh).toMutableList()
    typeCHList.removeLast()
    return typeCHList.map {
        it.substringAfter("-")
    }.toMutableList()
}

/**
 * Unlike createPresentUseList, every entry of the array is kept.
 */
fun AppCompatActivity.createHouseHoledTypeList():MutableList<String>{
    val  typeHHList = resources.getStringArray(R.array.householdentry_typeHH).toMutableList()
    return typeHHList.map {
        it.substringAfter("-")
    }.toMutableList()
}


/**
 * Reverse lookup of createPresentUseList: it matches a display name, ignoring case, and returns
 * the full array entry, with "" when none matches. The last array entry is dropped here too, so
 * both functions see the same set of entries.
 */
fun AppCompatActivity.getPresentUseFromList(str: String): String {
    val typeCHList = resources.getStringArray(R.array.typeCh).toMutableList()
    typeCHList.removeLast()
    val list = typeCHList.filter {
        it.substringAfter("-").trim()
            .equals(str, true)
    }
    return if (list.isNullOrEmpty()) "" else list.firstOrNull() ?: ""
}

/**
 * Reverse lookup of createHouseHoledTypeList: it returns the full entry whose name part matches,
 * or "".
 */
fun AppCompatActivity.getHHFromList(str: String): String {
    val typeHHList = resources.getStringArray(R.array.householdentry_typeHH).toMutableList()
    val list = typeHHList.filter {
        it.substringAfter("-").trim()
            .equals(str, true)
    }
    return if (list.isNullOrEmpty()) "" else list.firstOrNull() ?: ""
}

/**
 * Null and "" give "0", and the three known names give their codes. Any other string, an existing
 * code such as "2" included, is returned unchanged.
 */
fun AppCompatActivity.gethhtypecode(str:String?):String?{
    when(str){
        ""->{
            return "0"
        }

        null->{
            return "0"
        }
        "Normal"->{
            return "1"
        }
        "Institutional"->{
            return "2"
        }
        "Not Available"->{
            return "3"
        }
        else->{
            return str
        }
    }
}

/**
 * If the delimiter is missing, the whole string comes back trimmed.
 */
fun String.stringBefore(specialCharacter: String): String {
    return this.substringBefore(specialCharacter).trim()
}


/**
 * The district code is fetched for the top-level locationID before any branch, state 0 included.
 * State 0 and any state without a branch get R.array.sc. Some states return a per-district copy
 * with entries removed by index, and each index must lie inside that array.
 */
infix fun Activity.getScList(state:Int): Array<String>{
    val districtCode=App.db.getDistrictCode(locationID)
    if(state==0){
        return resources.getStringArray(R.array.sc)
    }
    when (state) {

        1-> {
            return resources.getStringArray(R.array.sc01)
        }
        2->{
            return resources.getStringArray(R.array.sc02)
        }
        3->{
            return resources.getStringArray(R.array.sc03)
        }
        4->{
            return resources.getStringArray(R.array.sc04)
        }
        5->{
            return resources.getStringArray(R.array.sc05)
        }
        6->{
            return resources.getStringArray(R.array.sc06)
        }
        7->{
            return resources.getStringArray(R.array.sc07)
        }
        8->{
            return resources.getStringArray(R.array.sc08)
        }
        9-> {
            val result = resources.getStringArray(R.array.sc09).toMutableList()
            // Each removeAt shifts every later entry down by one, so an index in a later call
            // refers to the list already shortened. In district 66, removeAt(27), removeAt(38) and
            // removeAt(48) remove the entries originally at 27, 39 and 50. In district 69, the
            // nine calls remove the original entries 0, 5, 22, 30, 42, 53, 65, 67 and 71.
            when (districtCode) {
                1, 2, 3, 4, 5, 6, 7, 15, 42, 70 -> {
                    return resources.getStringArray(R.array.sc09)
                }
                36 -> result.removeAt(65)
                66->{
                    result.removeAt(27)
                    result.removeAt(38)
                    result.removeAt(48)
                }
                53, 54, 56, 57,60,61,63-> result.removeAt(38)
                59,62,64  -> {
                    result.removeAt(38)
                    result.removeAt(48)
                }
                68->{
                    result.removeAt(38)
                    result.removeAt(59)
                }
                69->{
                    result.removeAt(0)
                    result.removeAt(4)
                    result.removeAt(20)
                    result.removeAt(27)
                    result.removeAt(38)
                    result.removeAt(48)
                    result.removeAt(59)
                    result.removeAt(60)
                    result.removeAt(63)
                }
                else -> {
                    return resources.getStringArray(R.array.sc09)
                }
            }
            return result.toTypedArray()
        }
        10->{
            return resources.getStringArray(R.array.sc10)
        }
        11->{
            return resources.getStringArray(R.array.sc11)
        }
        12->{
            return resources.getStringArray(R.array.st12)
        }
        13->{
            return resources.getStringArray(R.array.st13)
        }
        14->{
            return resources.getStringArray(R.array.sc14)
        }
        15->{
            return resources.getStringArray(R.array.sc15)
        }
        16->{
            return resources.getStringArray(R.array.sc16)
        }
        17->{
            return resources.getStringArray(R.array.sc17)
        }
        18->{
            return resources.getStringArray(R.array.sc18)
        }
        19->{
            return resources.getStringArray(R.array.sc19)
        }
        20->{
            return resources.getStringArray(R.array.sc20)
        } 21->{
            val result = resources.getStringArray(R.array.sc21).toMutableList()
            // Same index rule as above. The else branch removes both entries that the other
            // branches remove, the later one first so that the earlier index still holds.
            when(districtCode){

                28->{
                    result.removeAt(156)
                }
                26, 29 -> {
                    result.removeAt(157)
                }
                else ->{
                result.removeAt(157)
                result.removeAt(156)
                }
            }
            return result.toTypedArray()
        }
        22-> {
            return resources.getStringArray(R.array.sc22)
        }
        23-> {
            val result = resources.getStringArray(R.array.sc23).toMutableList()
            when(districtCode){

                12, 13, 7, 8, 9, 43, 45 -> {
                    result.removeAt(55)
                    result.removeAt(73)
                    result.removeAt(99)

                }
                5->{
                    result.removeAt(55)
                    result.removeAt(73)
                }

                27, 28, 29 -> {
                    result.removeAt(73)
                    result.removeAt(78)
                    result.removeAt(99)
                }

                41, 47,  2, 3, 4, 6, 25, 26, in 16..23 -> {
                    result.removeAt(55)
                    result.removeAt(78)
                }
                else -> {

                }
            }
            return result.toTypedArray()
        }
        24->{
            val result=resources.getStringArray(R.array.sc24).toMutableList()
            // Districts 22 and 24 keep the full list, and every other district loses the entry at
            // index 21.
            if(districtCode == 22 || districtCode == 24){

            }else{
                result.removeAt(21)

            }

            return result.toTypedArray()
        }

        25->{
            return resources.getStringArray(R.array.sc25)
        }

        26->{
            return resources.getStringArray(R.array.sc26)
        }
        27->{
            when(districtCode){
                // These districts keep the full list; any other district loses the entry at index
                // 94.
                4,5,6,7,8,9,10,11,13,14 ->{
                    return resources.getStringArray(R.array.sc27)
                }else ->{
                    val result = resources.getStringArray(R.array.sc27).toMutableList()
                    result.removeAt(94)
                    return result.toTypedArray()
                }
            }


        }
        28-> {
            when (districtCode) {
                // Outside these districts, removeAt(33) then removeAt(34) removes the entries
                // originally at 33 and 35.
                1, 2, 3 -> { return resources.getStringArray(R.array.sc28) }
                else -> {
                    val result = resources.getStringArray(R.array.sc28).toMutableList()
                    result.removeAt(33)
                    result.removeAt(34)
                    return result.toTypedArray()
                }
            }
        }
        29->{
            val result = resources.getStringArray(R.array.sc29).toMutableList()
                // As in state 21, the else branch removes the later index first, so it drops the
                // same two original entries that the other branches drop one at a time.
                when(districtCode){
                    1, 3, 8, 9 ->{
                        result.removeAt(3)
                    }
                    22->{
                        result.removeAt(12)

                    }else ->{
                    result.removeAt(12)
                    result.removeAt(3)
                    }

                }

            return result.toTypedArray()
        }
        30->{
            return resources.getStringArray(R.array.sc30)
        }

        32->{
            return resources.getStringArray(R.array.sc32)
        }
        33->{
            val result = resources.getStringArray(R.array.sc33).toMutableList()
            // Districts not listed here keep the full array. The long removal chains shift indices
            // as described above, so every call after the first sees a shorter list.
            when(districtCode){
                10->{
                    result.removeAt(5)
                    result.removeAt(10)
                    result.removeAt(35)
                    result.removeAt(39)
                    result.removeAt(43)
                    result.removeAt(50)
                    result.removeAt(56)
                    result.removeAt(60)
                    result.removeAt(66)
                    result.removeAt(67)
                    result.removeAt(76)
                    result.removeAt(81)
                    result.removeAt(83)
                    result.removeAt(85)
                    result.removeAt(34)
                }
                17,18,19,20,25,26->{
                    result.removeAt(5)
                    result.removeAt(10)
                    result.removeAt(35)
                    result.removeAt(39)
                    result.removeAt(43)
                    result.removeAt(50)
                    result.removeAt(56)
                    result.removeAt(60)
                    result.removeAt(66)
                    result.removeAt(67)
                    result.removeAt(76)
                    result.removeAt(81)
                    result.removeAt(83)
                    result.removeAt(85)
                    result.removeAt(17)
                    result.removeAt(37)

                }
                27->{
                    result.removeAt(17)
                    result.removeAt(37)

                }
                28->{
                    result.removeAt(34)
                    result.removeAt(37)
                }

            }
            return result.toTypedArray()
        }

        34->{
            return resources.getStringArray(R.array.sc34)
        }

        36->{
            return resources.getStringArray(R.array.sc36)
        }

        else -> { return resources.getStringArray(R.array.sc)
        }

    }

}


/**
 * Both formats use Locale.ENGLISH, so month and day names parse and print the same on any device
 * locale. Text that does not fit the input pattern gives null after the stack trace is printed.
 */
fun formatDate(dateTime: String, inputDateFormat: String, outputDateFormat: String): String? {
    val inputFormat = SimpleDateFormat(inputDateFormat, Locale.ENGLISH)
    val outputFormat = SimpleDateFormat(outputDateFormat, Locale.ENGLISH)
    return try {
        val date = inputFormat.parse(dateTime)
        val str = outputFormat.format(date)
        str
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * On touch-up near the right edge, the text is cleared and the event consumed; any other touch
 * returns false, so normal handling goes on. Every field in the array must have a right compound
 * drawable, because index 2 is read without a null check.
 */
fun Array<AppCompatEditText?>.drawableRightClick(){
    for (editText in this){
        editText?.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // index 2 is the right-hand compound drawable
                if (event.rawX >= editText.right - editText.compoundDrawables[2].bounds.width()) {
                    editText.text = null
                    return@OnTouchListener true
                }
            }
            false
        })
    }

}


/**
 * Three answer lookups for one member. The result is true only when wanytime is "1", "2" or "3",
 * catworker is "7" and nco is "215001", all at once.
 */
fun skipQuestion(locationID: String, hhsumID: String, slNo: String): Boolean {
    var isSkip = false

    val wAnyTime = App.db.getAnsCode(locationID, hhsumID, slNo, "wanytime")
    val catWorker = App.db.getAnsCode(locationID, hhsumID, slNo, "catworker")
    val nco = App.db.getAnsCode(locationID, hhsumID, slNo, "nco")

    if((wAnyTime=="1" || wAnyTime=="2" || wAnyTime=="3") && catWorker=="7" && nco=="215001"){
        isSkip = true
    }

    return isSkip
}

/**
 * Exact string membership in this fixed set, so a code written without its leading zeros does not
 * match.
 */
fun String.occupationContains(): Boolean{
    val language= arrayOf("004001",
        "005001",
        "010001",
        "015001",
        "026001",
        "141001",
        "044001",
        "054001",
        "064001",
        "073001",
        "073002",
        "073003",
        "073004",
        "073005",
        "073006",
        "073007",
        "073008",
        "073009",
        "0730010",
        "131001",
        "077001",
        "078001",
        "080001",
        "086001",
        "097001",
        "097002",
        "100001",
        "110001",
        "117001",
        "138001",
        "167001",
        "171001",
        "179001",
        "180001",
        "180002",
        "180003",
        "183001",
        "184001",
        "185001",
        "188001",
        "189001",
        "191001",
        "192001",
        "208001",
        "215001",
        "242001",
        "243001",
        "244001",
        "249001")

    return language.contains(this)

}

/**
 * Looks up the resource in a context built from a copy of the current configuration with the given
 * locale, so the activity's own locale stays as it is. Android's usual resource fallback applies
 * when that language has no translation.
 */
fun AppCompatActivity.getStringLanguage(resourceId:Int,lang:String):String{
    val local=Locale(lang)  //langauage code : hi
    val configuration= Configuration(resources.configuration)
    configuration.setLocale(local)
    val ctx=createConfigurationContext(configuration)
    return ctx.getText(resourceId).toString()

}

/**
 * Matches an Item's slNo exactly.
 */
fun List<Item>.isSLNOPresent(str: String): Boolean {
    return find {it.slNo==str} != null

}

/**
 * isHouseHoldPresent and iscensusNumberPresent both compare against the Item title, exactly and
 * case-sensitively.
 */
fun List<Item>.isHouseHoldPresent(householdNumber: String): Boolean {

    return find {it.title == householdNumber} != null
}

fun List<Item>.iscensusNumberPresent(censusNumber: String): Boolean {

    return find {it.title == censusNumber} != null
}

/**
 * Lowercases each space-separated word, then upper-cases its first character: "mOTHER tONGUE"
 * gives "Mother Tongue". Splitting on single spaces keeps repeated spaces as they are.
 */
fun String.capitalizeWords(): String = split(" ").map {it.lowercase().
replaceFirstChar { char -> char.titlecase() } }.joinToString(" ")


/**
 * Same district lookup and fallback to R.array.st as getScList. The trimmed lists here remove
 * entries by value, using an untouched copy for the indices, so every index refers to the original
 * array. Entries added back for a district go to the end of the list, not back to their original
 * places.
 */
infix fun Activity.getSTList(state:Int): Array<String>{
    val districtCode=App.db.getDistrictCode(locationID)
    if(state==0){
        return resources.getStringArray(R.array.st)
    }

    when (state) {
       1-> {
            return resources.getStringArray(R.array.st01)
        }
        2->{
            return resources.getStringArray(R.array.st02)
        }
        5->{
            return resources.getStringArray(R.array.st05)
        }

        8->{
            return resources.getStringArray(R.array.st08)
        }

        9-> {

            val result = resources.getStringArray(R.array.st09).toMutableList()
            val get = resources.getStringArray(R.array.st09).toMutableList()
            // remove(element) deletes the first equal string, so the original entries 10 to 12 and
            // 14 to 22 are dropped whatever their order, and entry 13 stays. District 59 then ends
            // with the original entries 10, 11 and 12 appended in that order.
            result.remove(get[10])
            result.remove(get[11])
            result.remove(get[12])
            result.remove(get[14])
            result.remove(get[15])
            result.remove(get[16])
            result.remove(get[17])
            result.remove(get[18])
            result.remove(get[19])
            result.remove(get[20])
            result.remove(get[21])
            result.remove(get[22])

            when (districtCode) {
                36 -> result.add(get[13])
                68 -> {
                    result.add(get[10])
                    result.add(get[17])
                }
                69 -> {
                    result.add(get[10])
                    result.add(get[12])
                    result.add(get[14])
                    result.add(get[15])
                    result.add(get[16])
                    result.add(get[17])
                    result.add(get[18])
                    result.add(get[19])
                    result.add(get[20])
                    result.add(get[21])
                    result.add(get[22])

                }
                66-> {
                    result.add(get[10])
                    result.add(get[12])
                    result.add(get[20])
                }
                53, 54, 56, 57 -> result.add(get[10])
                59 -> {
                    result.add(get[10])
                    result.add(get[11])
                    result.add(get[12])
                }

                60, 61, 63 -> {
                    result.add(get[10])
                }
                62, 64-> {
                    result.add(get[10])
                    result.add(get[12])
                }
            }
            return result.toTypedArray()

        }
        10->{
            return resources.getStringArray(R.array.st10)
        }
        11->{
            return resources.getStringArray(R.array.st11)
        }
        12->{
            return resources.getStringArray(R.array.st12)
        }
        13->{
            return resources.getStringArray(R.array.st13)
        }
        14->{
            return resources.getStringArray(R.array.st14)
        }
        15->{
            return resources.getStringArray(R.array.st15)
        }
        16->{
            return resources.getStringArray(R.array.st16)
        }
        17->{
            return resources.getStringArray(R.array.st17)
        }
        18->{
            val result = resources.getStringArray(R.array.st18).toMutableList()
            when (districtCode) {

                15,16,33 -> {
                    // These districts get only the first 63 entries, indices 0 to 62.
                    return result.subList(0,63).toTypedArray()
                }
            }

            return result.toTypedArray()
        }
        19->{
            return resources.getStringArray(R.array.st19)
        }
        20->{
            return resources.getStringArray(R.array.st20)
        } 21->{
            return resources.getStringArray(R.array.st21)
        }
        22->{
            return resources.getStringArray(R.array.st22)
        }
        23-> {
            return resources.getStringArray(R.array.st23)
        }
        24-> {
            return resources.getStringArray(R.array.st24)
        }

        27->{
            return resources.getStringArray(R.array.st27)
        }
        28->{
            return resources.getStringArray(R.array.st28)
        }
        29->{
            val result = resources.getStringArray(R.array.st29).toMutableList()
            val get = resources.getStringArray(R.array.st29).toMutableList()
            // The original entries 40 and 41 are taken out, and only district 23 appends them
            // again, at the end.
            result.remove(get[40])
            result.remove(get[41])

            when (districtCode) {
                23 -> {
                    result.add(get[40])
                    result.add(get[41])
                }
            }
            return result.toTypedArray()
        }

        30->{
            return resources.getStringArray(R.array.st30)
        }

        32->{
            return resources.getStringArray(R.array.st32)
        }
        33-> {
            return resources.getStringArray(R.array.st33)
        }

        34->{
            return resources.getStringArray(R.array.st34)
        }

        36->{
            return resources.getStringArray(R.array.st36)
        }
        37->{
            return resources.getStringArray(R.array.st37)
        }
        else -> { return resources.getStringArray(R.array.st)
        }

    }
}

/**
 * Compares str, ignoring case, with the text after the first dash of each of the six religion
 * strings; for a string "x-Name", "NAME" matches.
 */
fun AppCompatActivity.isReligionExist(str: String): Boolean  {
    val hindu=resources.getString(R.string.hindu).substringAfter("-").lowercase()
    val muslim=resources.getString(R.string.muslim).substringAfter("-").lowercase()
    val christian=resources.getString(R.string.christian).substringAfter("-").lowercase()
    val sikh=resources.getString(R.string.sikh).substringAfter("-").lowercase()
    val buddhist=resources.getString(R.string.buddhist).substringAfter("-").lowercase()
    val jain=resources.getString(R.string.jain).substringAfter("-").lowercase()

    return hindu.equals(str, true) || muslim.equals(str, true) || christian.equals(str, true)
            || sikh.equals(str, true) || buddhist.equals(str, true) || jain.equals(str, true)

}

/**
 * Uses the same name matching as isReligionExist and returns "1" to "6" for the first match, in
 * the order checked, or "" when nothing matches.
 */
fun AppCompatActivity.getExistReligion_RB(str: String): String {
    val hindu=resources.getString(R.string.hindu).substringAfter("-").lowercase()
    val muslim=resources.getString(R.string.muslim).substringAfter("-").lowercase()
    val christian=resources.getString(R.string.christian).substringAfter("-").lowercase()
    val sikh=resources.getString(R.string.sikh).substringAfter("-").lowercase()
    val buddhist=resources.getString(R.string.buddhist).substringAfter("-").lowercase()
    val jain=resources.getString(R.string.jain).substringAfter("-").lowercase()

    var rb=""

    when{
        hindu.equals(str, true) ->{
            rb="1"
        }
        muslim.equals(str, true) ->{
            rb="2"
        }
        christian.equals(str, true) ->{
            rb="3"
        }
        sikh.equals(str, true) ->{
            rb="4"
        }
        buddhist.equals(str, true) ->{
            rb="5"
        }
        jain.equals(str, true) ->{
            rb="6"
        }

    }

    return rb
}

/**
 * Counts the entries before the first one ending in "Deleted", then subtracts one and stops. ["a",
 * "b", "c Deleted", "d"] gives 2 - 1 = 1. A list with no such entry gives its size, a list whose
 * first entry ends in "Deleted" gives -1, and an empty list gives 0.
 */
fun returnPosForNoOfMembers(list:List<String>):Int{

    var pos =0

    if(list.isNullOrEmpty()){
        return pos
    }
    for (ll in list){
        if(!ll.endsWith("Deleted")){
            pos ++
        }else{
            pos --
            break
        }
    }

    return pos

}
