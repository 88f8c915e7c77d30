/*
 * Runs the supervisor's household abstract form for one location: per-household male, female and
 * transgender totals, 0–6 counts and literate counts, or an SE reference number in place of the
 * counts. The btnFlag field switches the screen between add mode, where the house number is typed,
 * and edit mode, where saved house numbers are picked from a spinner and their decrypted rows are
 * loaded back into the fields. TextWatchers keep three running sums for the bracketed labels, and
 * validate must pass before saveabstractdata writes through DatabaseHelper. The summary dialog and
 * the EB-complete button each lead to signature capture; onActivityResult then uploads the
 * household summary or the EB-complete request, with an SE redemption check first when SE
 * references exist.
 */
package com.elnezo.administrator.religion.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.CaptureSignature_sup
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper
import com.elnezo.administrator.religion.editTextFocusChangedForOther
import com.elnezo.administrator.religion.editTextFocusChangedInFormSeeding
import com.elnezo.administrator.religion.extensions.showMultiButtonAlertDialog
import com.elnezo.administrator.religion.genCheckDigit
import com.elnezo.administrator.religion.isValidCheckDigit
import com.elnezo.administrator.religion.model.AbstractSeedingUploadPojo
import com.elnezo.administrator.religion.model.Abstract_Eb_Complete
import com.elnezo.administrator.religion.model.SeRefranceDownload
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback
import com.elnezo.administrator.religion.network.loaders.HlApiLoader
import com.elnezo.administrator.religion.stringToInt
import com.elnezo.administrator.religion.supervisor.SupLocatationEntry
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.ConstantValue
import com.elnezo.administrator.religion.util.PEDataMapping
import com.elnezo.administrator.religion.util.PESharedPreferences
import com.elnezo.administrator.religion.util.PEUtility
import com.elnezo.administrator.religion.util.ProgressBarHandler
import com.google.gson.Gson
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements CommonApi.ApiResponce; onSuccess acts only when enlist equals
 * ConstantValue.IS_REEDEMED_API_RESPONCE, and onFailure does nothing.
 */
class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {
    /**
     * The location fields here are copied from intent extras in onCreate and are later read to
     * build the upload reference id and the EB-complete request. Each is lateinit, so the matching
     * extra has to be supplied before those steps run.
     */
    private lateinit var distict: String
    private lateinit var subdistict: String
    private lateinit var village: String
    private lateinit var ward: String
    private lateinit var state: String
    /**
     * Every query, insert and update on this screen goes through this helper, keyed by locid.
     */
    lateinit var db: DatabaseHelper
    private lateinit var commonApi: CommonApi
    private lateinit var save: Button
    private lateinit var btnSave: Button
    private lateinit var btnAdd: Button
    private lateinit var btnEdit: Button
    private lateinit var next: Button
    private lateinit var sync: Button
    private lateinit var spinnertypeofhh: Spinner
    private lateinit var typeofhh: String
    /**
     * Visible only in edit mode. Its entries are saved house numbers, and choosing one loads that
     * household's row into the form.
     */
    lateinit var spinnerSerialNumber: Spinner
    /**
     * The house number in use. It is set from the spinner selection in edit mode and from the
     * padded typed number in saveabstractdata in add mode; showData and the Next button read it.
     */
    private var serialNumber: String = ""
    private lateinit var editTextTotalMale: EditText
    private lateinit var editTextTotalFemale: EditText
    private lateinit var editTextTotalTransgender: EditText
    private lateinit var editTextSeRefranceNumber: EditText
    private lateinit var txt0to6: TextView
    private lateinit var txttotal: TextView
    private lateinit var txtliterate: TextView
    lateinit var parentlayout: LinearLayout
    /**
     * Location key passed to nearly every db call; taken from the "locid" extra.
     */
    lateinit var locid: String
    /**
     * Block and sub-block numbers come from the "blockNumber" and "subeb" extras and go into the
     * Next JSON, the occupied-household lookup and both upload requests.
     */
    lateinit var eb: String
    lateinit var subEb: String
    // Entered in the occupied-household dialog; empty when the EB is completed without it.
    var totalOccupiedHouses: String = ""
    private lateinit var linearSeRefrance: LinearLayout
    private lateinit var edtSerialNumber: EditText
    /**
     * 1 while adding a record (btnAdd) and 2 while editing saved ones (btnEdit). The SE reference
     * watcher reads it.
     *
     * Set to 1 when the house number is typed into the EditText, and 2 when it is taken from
     * spinnerSerialNumber. Every handler branches on it.
     *
     * 1 means add mode and 2 means edit mode, matching the flags addEditButton handles.
     */
    var btnFlag = 1
    /**
     * Holds the typehh string array; typehhPosition scans it to turn a stored type code back into
     * a spinner position.
     */
    lateinit var adapter23: ArrayAdapter<String>
    /**
     * Running sums that the TextWatchers maintain for the literate, total and 0–6 labels. They are
     * not recomputed from the fields, and only clearData sets them back to 0.
     */
    private var totalillerate = 0
    private var totalpopulation = 0
    private var total0to6 = 0

    private lateinit var editText0to6Male: EditText
    private lateinit var editText0to6Female: EditText
    private lateinit var editText0to6Transgender: EditText
    private lateinit var editTextliterateMale: EditText
    private lateinit var editTextliterateFemale: EditText
    private lateinit var editTextliterateTransgender: EditText
    /**
     * Every cursor column shown in the form is passed through decryptString before use.
     */
    private lateinit var mDataBaseEncryption: DatabaseEncryptionWrapper

    /**
     * Request codes for startActivityForResult. 1 marks the signature opened from the summary
     * dialog, and 2 marks the one opened from the occupied-household dialog. onActivityResult
     * branches on them.
     */
    val SIGNATURE_ACTIVITY = 1
    val SIGNATURE_ACTIVITY_EBCOMPLETE = 2

    /**
     * Wiring order matters here. Views are looked up, the transgender fields get their "0" preset,
     * and only then are the TextWatchers attached, followed by the click and selection listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abstract_seeding)
        db = DatabaseHelper(this)
        mDataBaseEncryption = DatabaseEncryptionWrapper.getInstance()
        commonApi = CommonApi(this, this)
        // The screen always opens in add mode.
        btnFlag = 1
        editTextSeRefranceNumber = findViewById(R.id.edt_se_refrance_id)
        // Each extra is copied only when present. An absent one leaves its lateinit property
        // unset, and it throws when first read.
        intent.getStringExtra("locid")?.let {
            locid = it
        }
        intent.getStringExtra("state")?.let {
            state = it
        }
        intent.getStringExtra("subdistrict")?.let {
            subdistict = it
        }
        intent.getStringExtra("district")?.let {
            distict = it
        }
        intent.getStringExtra("village")?.let {
            village = it
        }
        intent.getStringExtra("ward")?.let {
            ward = it
        }
        intent.getStringExtra("blockNumber")?.let {
            eb = it
        }
        intent.getStringExtra("subeb")?.let {
            subEb = it
        }

        // Both add and edit layouts share one set of count fields; the mode decides whether
        // edtSerialNumber or spinnerSerialNumber identifies the house.
        btnAdd = findViewById(R.id.btn_add)
        btnEdit = findViewById(R.id.btn_edit)
        spinnertypeofhh = findViewById(R.id.spinnertypehh)
        spinnerSerialNumber = findViewById(R.id.spinner_hh)
        editTextTotalMale = findViewById(R.id.edt_total_male)
        editTextTotalFemale = findViewById(R.id.edt_total_female)
        editTextTotalTransgender = findViewById(R.id.edt_total_transgender)
        parentlayout = findViewById(R.id.layouthead)
        txttotal = findViewById(R.id.txt_total)
        txt0to6 = findViewById(R.id.txt_total0to6)
        txtliterate = findViewById(R.id.txt_literate)
        linearSeRefrance = findViewById(R.id.layout_se_refrance)
        editText0to6Male = findViewById(R.id.edt_zerotosix_male)
        editText0to6Female = findViewById(R.id.edt_zerotosix_female)
        editText0to6Transgender = findViewById(R.id.edt_zerotosix_transgender)
        editTextliterateMale = findViewById(R.id.edt_literate_male)
        editTextliterateFemale = findViewById(R.id.edt_literate_female)
        editTextliterateTransgender = findViewById(R.id.edt_literate_trans)

        // The blue button marks the current mode and the grey one the other; btnAdd, btnEdit,
        // onAddClick and onEditClick all swap these two colors.
        btnAdd.setBackgroundColor(Color.parseColor("#ff0099cc"))
        btnEdit.setBackgroundColor(Color.parseColor("#999999"))
        edtSerialNumber = findViewById(R.id.edt_serial_number_house)
        next = findViewById(R.id.btnnext)
        save = findViewById(R.id.btnsave)
        btnSave = findViewById(R.id.btn_save)
        sync = findViewById(R.id.sync)
        // The summary reads aggregate counts for the location from the database and opens
        // showDialog, or shows a no-record message.
        findViewById<Button>(R.id.btn_summary).setOnClickListener { handleSummaryClick(this, it) }

        // These "0" presets are set before any TextWatcher is attached, so they do not enter the
        // running totals. Running totals therefore start at 0 while each transgender field shows
        // "0".
        editTextTotalTransgender.setText("0")
        editText0to6Transgender.setText("0")
        editTextliterateTransgender.setText("0")
        // EB completion. The result of abstractData decides whether the current household is
        // stored before the occupied-household dialog and signature step.
        findViewById<Button>(R.id.btn_eb_complete).setOnClickListener {
            // next is hidden only after btnEdit found saved records. So here abstractData() runs
            // without its result being checked, and the occupied-household dialog opens directly.
            if (next.visibility != View.VISIBLE){
                abstractData()
                handleHouseholdDialogClick(this, it)

            }else{
                // abstractData returns the strings "true" or "false", so the test compares
                // strings, not booleans.
                var ebcomplete = abstractData()

                if (ebcomplete.equals("false")) {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.plzFillMendetoryData),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {


                    // The SE reference text is passed to insertAbstractData, and AbstractSaveDB
                    // then saves the household through the record-check path if validate passes.
                    // Both happen before the user confirms the completion, so answering No leaves
                    // them written.
                    db.insertAbstractData(locid, editTextSeRefranceNumber.text.toString())
                    AbstractSaveDB()
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.eb_complete_confirmation))
                        .setMessage(
                            getString(R.string.eb_complete_question))
                        .setIcon(R.drawable.ic_info_outline_black_24dp)

                        .setNegativeButton(resources.getString(R.string.no)) { dialog, which -> dialog.dismiss() }
                        .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                            dialog.dismiss()
                            // The occupied-household count is asked next; its OK opens the
                            // signature, whose result comes back under SIGNATURE_ACTIVITY_EBCOMPLETE.
                            handleHouseholdDialogClick(this, it)
                        }.show()
                }
            }
        }

        // Logs the value returned by genCheckDigit(); the form does not use it.
        Log.i("Valid SE number", "===" + genCheckDigit())
        // Add mode starts with the cursor in the house number field.
        edtSerialNumber.requestFocus()
        // The package's focus helpers are attached, first to each transgender field alone, then to
        // each male and female field together with the three transgender fields.
        editTextFocusChangedInFormSeeding(editTextTotalTransgender)
        editTextFocusChangedInFormSeeding(editTextliterateTransgender)
        editTextFocusChangedInFormSeeding(editText0to6Transgender)
        editTextFocusChangedForOther(editTextTotalMale, editTextTotalTransgender, editTextliterateTransgender, editText0to6Transgender)
        editTextFocusChangedForOther(editTextTotalFemale, editTextTotalTransgender, editTextliterateTransgender,
            editText0to6Transgender
        )
        editTextFocusChangedForOther(editText0to6Male, editTextTotalTransgender,editTextliterateTransgender, editText0to6Transgender)
        editTextFocusChangedForOther(editText0to6Female, editTextTotalTransgender,editTextliterateTransgender, editText0to6Transgender)
        editTextFocusChangedForOther(editTextliterateMale, editTextTotalTransgender,editTextliterateTransgender,editText0to6Transgender)
        editTextFocusChangedForOther(editTextliterateFemale, editTextTotalTransgender,editTextliterateTransgender, editText0to6Transgender)

        // Each count field keeps its group total current by subtracting the whole old value in
        // beforeTextChanged and adding the whole new value in onTextChanged. For example, typing 5
        // after 12 subtracts 12 and adds 125, a net change of 113. Values loaded with setText in
        // edit mode pass through the same watchers.
        editTextTotalMale.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    // TextUtils.isEmpty(s) skips an empty value. Clearing a field therefore
                    // subtracts its old value in beforeTextChanged and adds nothing back in
                    // onTextChanged.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        totalpopulation -= s.toString().toInt()
                        txttotal.text =
                            resources.getString(R.string.seedtotalPopulatation)+" [" + totalpopulation + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        totalpopulation += s.toString().toInt()
                        txttotal.text =
                            resources.getString(R.string.seedtotalPopulatation)+" [" + totalpopulation + "]"
                    }
                }
            }
        })
        // Same before/after arithmetic as the male field, feeding the same totalpopulation sum and
        // label.
        editTextTotalFemale.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        totalpopulation -= s.toString().toInt()
                        txttotal.text =
                            resources.getString(R.string.seedtotalPopulatation)+" [" + totalpopulation + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        totalpopulation += s.toString().toInt()
                        txttotal.text =
                            resources.getString(R.string.seedtotalPopulatation)+" [" + totalpopulation + "]"
                    }
                }
            }
        })
        // Third contributor to totalpopulation. Its "0" preset only starts counting once the field
        // is next edited.
        editTextTotalTransgender.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        totalpopulation -= s.toString().toInt()
                        txttotal.text =
                            resources.getString(R.string.seedtotalPopulatation)+" [" + totalpopulation + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        totalpopulation += s.toString().toInt()
                        txttotal.text =
                            resources.getString(R.string.seedtotalPopulatation)+" [" + totalpopulation + "]"
                    }
                }
            }
        })
        // The 0–6 watchers apply the same subtract-then-add scheme to total0to6 and the txt0to6
        // label. This one and the female one update directly instead of through runOnUiThread.
        editText0to6Male.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                    total0to6 -= s.toString().toInt()
                    txt0to6.text =
                        resources.getString(R.string.seed0to6)+" [" + total0to6 + "]"
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                    total0to6 += s.toString().toInt()
                    txt0to6.text =
                        resources.getString(R.string.seed0to6)+" [" + total0to6 + "]"
                }
            }
        })
        // Female 0–6 field; same arithmetic into total0to6.
        editText0to6Female.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                    total0to6 -= s.toString().toInt()
                    txt0to6.text =
                        resources.getString(R.string.seed0to6)+" [" + total0to6 + "]"
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                    total0to6 += s.toString().toInt()
                    txt0to6.text =
                        resources.getString(R.string.seed0to6)+" [" + total0to6 + "]"
                }
            }
        })
        // Transgender 0–6 field; same arithmetic into total0to6, posted with runOnUiThread like
        // the population watchers.
        editText0to6Transgender.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        total0to6 -= s.toString().toInt()
                        txt0to6.text =
                            resources.getString(R.string.seed0to6)+" [" + total0to6 + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        total0to6 += s.toString().toInt()
                        txt0to6.text =
                            resources.getString(R.string.seed0to6)+" [" + total0to6 + "]"
                    }
                }
            }
        })

        // The three literate fields feed totalillerate, shown on txtliterate. Only the empty-text
        // test guards the update.
        editTextliterateMale.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s)) {
                        totalillerate -= s.toString().toInt()
                        txtliterate.text =
                            resources.getString(R.string.seedliteral)+" [" + totalillerate + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s)) {
                        totalillerate += s.toString().toInt()
                        txtliterate.text =
                            resources.getString(R.string.seedliteral)+" [" + totalillerate + "]"
                    }
                }
            }
        })
        // Female literate field; same subtract-then-add into totalillerate.
        editTextliterateFemale.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s)) {
                        totalillerate -= s.toString().toInt()
                        txtliterate.text =
                            resources.getString(R.string.seedliteral)+" [" + totalillerate + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s)) {
                        totalillerate += s.toString().toInt()
                        txtliterate.text =
                            resources.getString(R.string.seedliteral)+" [" + totalillerate + "]"
                    }
                }
            }
        })
        // Transgender literate field; same subtract-then-add into totalillerate.
        editTextliterateTransgender.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s)) {
                        totalillerate -= s.toString().toInt()
                        txtliterate.text =
                            resources.getString(R.string.seedliteral)+" [" + totalillerate + "]"
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                runOnUiThread {
                    if (!TextUtils.isEmpty(s)) {
                        totalillerate += s.toString().toInt()
                        txtliterate.text =
                            resources.getString(R.string.seedliteral)+" [" + totalillerate + "]"
                    }
                }
            }
        })
        // The SE reference field decides whether counts can be typed. Non-empty text disables
        // every count field, since a household with a reference carries no counts, and empty text
        // enables them and wipes the counts with clearData("3").
        editTextSeRefranceNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!TextUtils.isEmpty(p0)) {
                    disableView()
                } else {
                    enableView()
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // p0 here is the text before the edit, so this branch also runs when the first
                // character is typed into an empty field.
                if (!TextUtils.isEmpty(p0)) {
                    disableView()
                } else {
                    enableView()
                    clearData("3")
                }
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // p3 is the number of characters inserted. When the field has just been emptied by
                // deletion (p3 == 0) while focused in edit mode, showData reloads the selected
                // house's saved counts instead of leaving the fields blank.
                if (!TextUtils.isEmpty(p0)) {
                    disableView()
                } else {
                    Log.e("", p3.toString())
                    if (editTextSeRefranceNumber.hasFocus()) {
                        if (btnFlag == 2 && p3 == 0) {
                            // The spinner's selected item is used as the house to reload; an empty
                            // entry falls back to a blank, editable form.
                            if (!TextUtils.isEmpty(spinnerSerialNumber.selectedItem.toString())) {
                                showData()
                            } else {
                                enableView()
                                clearData("3")
                            }
                        } else {
                            enableView()
                            clearData("3")
                        }
                    } else {
                        enableView()
                        clearData("3")
                    }
                }
            }
        })
        // Next stores the form's running totals as one JSON record through insertabstractedit,
        // then resets the form with fillDummyData.
        next.setOnClickListener {
            // Each sent figure is its running total divided by two with integer division. For
            // example, a totalpopulation of 7 puts 3 under each of the male, female and
            // transgender keys.
            val totalmale = totalpopulation / 2
            val totalfemale = totalpopulation / 2
            val totaltransgender = totalpopulation / 2
            val totalZeroTosixMale = total0to6 / 2
            val totalZeroTosixFemale = total0to6 / 2
            val totalZeroTosixTransgender = total0to6 / 2
            val totalliterateMale = totalillerate / 2
            val totalliterateFemale = totalillerate / 2
            val totalliterateTransgender = totalillerate / 2
            var mydata = JSONArray()
            var myobj = JSONObject()
            myobj.put("ab_enum_block_num", eb)
            myobj.put("ab_sub_eb_num", subEb)
            // The house number field's content goes under ab_total_hou_census, and the SE
            // reference text under ab_total_se.
            myobj.put("ab_total_hou_census", edtSerialNumber.text)
            myobj.put(
                "ab_type_of_household",
                PEUtility.getRightSplitValue(spinnertypeofhh.getSelectedItem().toString(), "left")
            )
            myobj.put("ab_total_se", editTextSeRefranceNumber.text)
            myobj.put("ab_tot_m_household", totalmale)
            myobj.put("ab_tot_f_household", totalfemale)
            myobj.put("ab_tot_t_household", totaltransgender)
            myobj.put("ab_zerosix_m_household", totalZeroTosixMale)
            myobj.put("ab_zerosix_f_household", totalZeroTosixFemale)
            myobj.put("ab_zerosix_t_household", totalZeroTosixTransgender)
            myobj.put("ab_literate_m_household", totalliterateMale)
            myobj.put("ab_literate_f_household", totalliterateFemale)
            myobj.put("ab_literate_t_household", totalliterateTransgender)
            // Each Next record gets a fresh UUID from PEUtility. The state, district, subdistrict,
            // village and ward keys are sent empty, and locid goes under ab_sec_id.
            myobj.put("ab_uid", PEUtility.getUUID())
            myobj.put("country_code", "IND")
            myobj.put("ab_state", "")
            myobj.put("ab_district", "")
            myobj.put("ab_subdistrict", "")
            myobj.put("ab_village", "")
            myobj.put("ab_ward", "")
            myobj.put("ab_sec_id", locid)
            mydata.put(myobj)
            // The record is stored with the flag "0", the JSON text, locid and the current
            // serialNumber, which is still empty unless a spinner selection or an earlier add-mode
            // save has set it.
            db.insertabstractedit("0", mydata.toString(), locid,serialNumber)
            fillDummyData()
        }

        // adapter23 also backs typehhPosition, so its order must match the codes stored with each
        // household.
        adapter23 = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.typehh)
        )
        spinnertypeofhh.setAdapter(adapter23)
        // Sync asks for confirmation, then posts the location's sync data only when the network is
        // reachable; otherwise it shows a toast and sends nothing.
        sync.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.sync_title_confirmation))
                .setMessage(
                    getString(R.string.sync_confirmation))
                .setIcon(R.drawable.ic_info_outline_black_24dp)

                .setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(resources.getString(R.string.sync_data)) { _, _ ->
                    if (PEUtility.isInternetAvailable(this)) {
                        // db.getsyncHHData supplies the rows for locid, and PEDataMapping converts
                        // them into the JSON array passed to commonApi.postAbstractData.
                        var jsonarrray = PEDataMapping.getHHsegmentationDataforSync(db.getsyncHHData(locid), this)
                        commonApi.postAbstractData(jsonarrray)

                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.msg_network_not_available),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                .show()

        }

        // The toolbar save passes "temporary" to save(), while btnSave passes "final". Both refuse
        // when the selected type entry yields an empty "right" code.
        save.setOnClickListener {

            if(PEUtility.getRightSplitValue(spinnertypeofhh.getSelectedItem().toString(),"right") == ""){
                Toast.makeText(this,getString(R.string.please_select_typehh),Toast.LENGTH_LONG).show()
            }else{
                save("temporary")
            }
        }
        btnSave.setOnClickListener {
            if(PEUtility.getRightSplitValue(spinnertypeofhh.getSelectedItem().toString(),"right") == ""){
                Toast.makeText(this,getString(R.string.please_select_typehh),Toast.LENGTH_LONG).show()
            }else{
                save("final")
            }
        }
        // Add mode: btnFlag becomes 1, counts and labels are cleared, and the count fields are
        // briefly disabled; onAddClick then re-enables them and sets the transgender "0" presets.
        btnAdd.setOnClickListener {
            btnFlag = 1
            parentlayout.isEnabled = true
            spinnertypeofhh.prompt =
                getString(R.string.select) + spinnertypeofhh.getContentDescription()
            editTextTotalMale.isEnabled = false
            editTextTotalMale.text.clear()
            editTextTotalFemale.isEnabled = false
            editTextTotalFemale.text.clear()
            editTextTotalTransgender.isEnabled = false
            editTextTotalTransgender.text.clear()
            editTextSeRefranceNumber.text.clear()
            edtSerialNumber.text.clear()
            editText0to6Male.isEnabled = false
            editText0to6Male.text.clear()
            editText0to6Female.isEnabled = false
            editText0to6Female.text.clear()
            editText0to6Transgender.isEnabled = false
            editText0to6Transgender.text.clear()
            editTextliterateMale.isEnabled = false
            editTextliterateMale.text.clear()
            editTextliterateFemale.isEnabled = false
            editTextliterateFemale.text.clear()
            editTextliterateTransgender.isEnabled = false
            editTextliterateTransgender.text.clear()
            // Resetting the labels does not reset the running sums; the clears above already
            // subtracted each old field value through the watchers.
            txttotal.text = getString(R.string.seedtotalPopulatation)
            txtliterate.text = getString(R.string.seedliteral)
            txt0to6.text = getString(R.string.seed0to6)
            btnAdd.setBackgroundColor(Color.parseColor("#ff0099cc"))
            btnEdit.setBackgroundColor(Color.parseColor("#999999"))
            // Add mode shows btnSave labelled Save and the Next button, and hides the house number
            // spinner.
            btnSave.visibility = View.VISIBLE
            btnSave.text = getString(R.string.bt_save)
            next.visibility = View.VISIBLE
            spinnerSerialNumber.visibility = View.GONE
            onAddClick(this, it)
        }
        // Edit mode: btnFlag becomes 2, the toolbar save and the SE reference row are hidden, and
        // the reference text is emptied, which through its watcher re-enables and clears the
        // counts.
        btnEdit.setOnClickListener {
            btnFlag = 2
            btnAdd.setBackgroundColor(Color.parseColor("#999999"))
            btnEdit.setBackgroundColor(Color.parseColor("#ff0099cc"))
            save.visibility = View.GONE
            parentlayout.isEnabled = false
            linearSeRefrance.visibility = View.GONE
            editTextSeRefranceNumber.setText("")

            db.getHousedata(locid)
            // Only a non-empty getabstract list switches the layout to the spinner. With an empty
            // list, only the flag, button colors and hidden views change.
            val list = db.getabstract(locid)

            if (list.isNotEmpty()) {
                btnSave.visibility = View.VISIBLE
                btnSave.text = getString(R.string.bt_update)
                next.visibility = View.GONE
                spinnerSerialNumber.visibility = View.VISIBLE
                val noHouse = db.gethouseno(locid)
                // This adapter is built from gethouseno. onEditClick then calls addEditButton(2),
                // whose getAbstractData sets the spinner's adapter again, so the list shown is the
                // one built there.
                spinnerSerialNumber.adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    PEUtility.getHouseNo(noHouse)
                )
                // The saved houses are picked in the spinner instead of typed.
                onEditClick(this, it)
            }
            btnAdd.setBackgroundColor(Color.parseColor("#999999"))
            btnEdit.setBackgroundColor(Color.parseColor("#ff0099cc"))

        }

        // Type of hh
        spinnertypeofhh.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                typeofhh = PEUtility.getRightSplitValue(spinnertypeofhh.selectedItem.toString(),"right")
                if ((typeofhh == "2") or(typeofhh == "3"))
                {
                    linearSeRefrance.visibility = View.GONE
                } else {
                    linearSeRefrance.visibility = View.VISIBLE
                }
            }
        }

        // Picking a house number reads its saved rows. A row with an SE reference shows only that
        // reference and locks and clears the counts; a row without one restores the type and the
        // nine counts.
        spinnerSerialNumber.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Stored in serialNumber so showData and the Next button work on the same
                    // house.
                    serialNumber = spinnerSerialNumber.selectedItem.toString()
                    try {
                        runOnUiThread {
                            val c =
                                db.getallAbstractData(locid, serialNumber)
                            try {
                                if (c.count > 0) {
                                    // Every returned row is applied in turn, so when several rows
                                    // match, the last one's values remain in the form.
                                    while (c.moveToNext()) {
                                        // Column 3 holds the encrypted SE reference; columns 1 and
                                        // 4–12 hold the type code and the nine counts in the order
                                        // the fields appear.
                                        if(!mDataBaseEncryption.decryptString(c.getString(3)).isBlank()){
                                            editTextSeRefranceNumber.setText(mDataBaseEncryption.decryptString(c.getString(3)))
                                            disableView()
                                            findViewById<EditText>(R.id.edt_serial_number_house).text.clear()
                                            editTextTotalMale.text.clear()
                                            editTextTotalFemale.text.clear()
                                            editTextTotalTransgender.text.clear()
                                            editText0to6Male.text.clear()
                                            editText0to6Female.text.clear()
                                            editText0to6Transgender.text.clear()
                                            editTextliterateMale.text.clear()
                                            editTextliterateFemale.text.clear()
                                            editTextliterateTransgender.text.clear()

                                        }else{
                                            editTextSeRefranceNumber.setText("")
                                            enableView()
                                            spinnertypeofhh.setSelection(
                                                typehhPosition(mDataBaseEncryption.decryptString(c.getString(1)))
                                            )

                                            // replaceZerobyBlank is applied to each stored count
                                            // before it is set into the field.
                                            editTextTotalMale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(4))))
                                            editTextTotalFemale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(5)) ))
                                            editTextTotalTransgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(6)) ))
                                            editText0to6Male.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(7)) ))
                                            editText0to6Female.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(8)) ))
                                            editText0to6Transgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(9)) ))
                                            editTextliterateMale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(10)) ))
                                            editTextliterateFemale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(11)) ))
                                            editTextliterateTransgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(c.getString(12)) ))
                                        }

                                    }
                                }
                            } catch (e: Exception) {
                            } finally {
                                // The cursor is closed in finally, whether or not reading threw.
                                // Any exception raised while reading is ignored.
                                c.close()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }


    }

    /**
     * Opens the occupied-household dialog; the activity and view arguments only pass through.
     */
    private fun handleHouseholdDialogClick(activity: SupervisorFormSeeding, view: View) {
        activity.dilaogforOccupiedHouseHold(activity)

    }

    /**
     * Verify-and-clear save used for "temporary" saves without an SE reference. Edit mode first
     * refuses a record whose sync check with "3" is true. The house number is then padded to three
     * digits, and an existing record for it in add mode only clears the form; otherwise the save
     * waits on a Yes/No prompt handled by ClearAndSaveSerialCallback.
     */
    private fun handleSaveClick(activity: SupervisorFormSeeding, view: View) {
        if (activity.btnFlag == 2) {
            if (activity.db.checkAbstractRecordSyncOrNot(activity.locid, activity.spinnerSerialNumber.selectedItem.toString(), "3")) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.recordsyncedfromserver))
            } else {
                if (activity.validate()) {
                    var houseno = activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()
                    // The two length checks run in this order. For example, "7" becomes "007" and
                    // then fails the length-2 test, while "42" becomes "042"; three or more digits
                    // are kept.
                    if (houseno.length == 1) {
                        houseno = "00" + houseno
                    }
                    if (houseno.length == 2) {
                        houseno = "0" + houseno

                    }
                    if (activity.btnFlag == 1) {
                        if (activity.db.getAbstractDataCount(activity.locid, houseno) > 0) {
                            activity.clearData("1")
                            return
                        }
                    }
                    // The prompt's buttons are the yes and NO strings with an empty third label,
                    // and the verifyrecord text as message.
                    activity.showMultiButtonAlertDialog(activity.resources.getString(R.string.yes), activity.resources.getString(R.string.NO), "", activity.resources.getString(R.string.verifyrecord), ClearAndSaveSerialCallback(activity))

                }

            }
        } else {
            // Add mode takes the same validation, padding and duplicate check, without the sync
            // test.
            if (activity.validate()) {
                var houseno = activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()
                if (houseno.length == 1) {
                    houseno = "00" + houseno
                }
                if (houseno.length == 2) {
                    houseno = "0" + houseno

                }
                // With an existing record for the padded number, clearData("1") empties the form
                // and nothing is saved.
                if (activity.btnFlag == 1) {
                    if (activity.db.getAbstractDataCount(activity.locid, houseno) > 0) {
                        activity.clearData("1")
                        return
                    }
                }
                activity.showMultiButtonAlertDialog(activity.resources.getString(R.string.yes), activity.resources.getString(R.string.NO), "", activity.resources.getString(R.string.verifyrecord), ClearAndSaveSerialCallback(activity))

            }

        }


    }

    /**
     * Reads the location's aggregates, with one three-value list per household type code "1", "2"
     * and "3", plus the SE reference total, the 0–6 and literate list and the household counts per
     * type. Exceptions are only printed.
     */
    private fun handleSummaryClick(seeding: SupervisorFormSeeding, view: View) {

        try {
            // The three lists fill the normal, institutional and houseless rows of showDialog;
            // index 0, 1 and 2 are shown as male, female and transgender.
            val recordsummaryNormal = seeding.db.gethouseholdwiseAbstractDataPopulatation(seeding.locid, "1")
            val recordsummaryInstitutional = seeding.db.gethouseholdwiseAbstractDataPopulatation(seeding.locid, "2")
            val recordsummaryHouseless = seeding.db.gethouseholdwiseAbstractDataPopulatation(seeding.locid, "3")
            val recordSummarySERefrance = seeding.db.getSeRefranceAbstractDataPopulatation(seeding.locid)
            val recordsummaryofliterateandbelowage = seeding.db.getAbstractDataPopulatation(seeding.locid)
            //To get household count
            val normalHouseCount = seeding.db.getAbstractHouseHoldCount(seeding.locid, "1")
            val institutionalCount = seeding.db.getAbstractHouseHoldCount(seeding.locid, "2")
            val houselessCount = seeding.db.getAbstractHouseHoldCount(seeding.locid, "3")

            seeding.runOnUiThread {
                // "No record" means all nine population values are 0 and
                // isSERefranceIDPresentInAbstractSeeding reports no entry. A location with only SE
                // references still opens the dialog.
                if (recordsummaryNormal?.get(0) == 0 && recordsummaryNormal?.get(1) == 0 && recordsummaryNormal?.get(2) == 0 &&
                        recordsummaryInstitutional?.get(0) == 0 && recordsummaryInstitutional?.get(1) == 0 && recordsummaryInstitutional?.get(2) == 0 &&
                        recordsummaryHouseless?.get(0) == 0 && recordsummaryHouseless?.get(1) == 0 && recordsummaryHouseless?.get(2) == 0 && seeding.db.isSERefranceIDPresentInAbstractSeeding(seeding.locid, "1") <= 0) {
                    PEUtility.snakeBar(seeding.parentlayout, seeding.resources.getString(R.string.noRecordFound))
                } else {
                    // The UI work is posted with runOnUiThread, and the lists are passed on with
                    // !!.
                    seeding.showDialog(recordsummaryNormal!!, recordsummaryInstitutional!!, recordsummaryHouseless!!, recordsummaryofliterateandbelowage!!, normalHouseCount, institutionalCount, houselessCount, recordSummarySERefrance)
                }


            }

        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    /**
     * Record check for "final" saves without an SE reference. It mirrors handleSaveClick, but a
     * duplicate house number in add mode marks the house number field with an error and keeps
     * focus there instead of clearing. A passing record goes to a literal Yes/No prompt with
     * SaveSerialCallback.
     */
    private fun handleRecordCheckClick(activity: SupervisorFormSeeding, view: View) {
        if (activity.btnFlag == 2) {
            if (activity.db.checkAbstractRecordSyncOrNot(activity.locid, activity.spinnerSerialNumber.selectedItem.toString(), "3")) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.recordsyncedfromserver))

            } else {
                if (activity.validate()) {
                    var houseno = activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()
                    if (houseno.length == 1) {
                        houseno = "00" + houseno
                    }
                    if (houseno.length == 2) {
                        houseno = "0" + houseno

                    }
                    if (activity.btnFlag == 1) {
                        if (activity.db.getAbstractDataCount(activity.locid, houseno) > 0) {
                            PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.recordalreadyexit))
                            activity.findViewById<EditText>(R.id.edt_serial_number_house).error = activity.resources.getString(R.string.householdNumberexit)
                            activity.findViewById<EditText>(R.id.edt_serial_number_house).requestFocus()
                            return
                        }

                    }

                    // The labels and message are literal English strings here, not resources as in
                    // handleSaveClick.
                    activity.showMultiButtonAlertDialog("Yes", "No", "", "Check the data before submitting.", SaveSerialCallback(activity))


                }

            }

        } else {
            if (activity.validate()) {
                var houseno = activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()
                if (houseno.length == 1) {
                    houseno = "00" + houseno
                }
                if (houseno.length == 2) {
                    houseno = "0" + houseno

                }
                if (activity.btnFlag == 1) {
                    if (activity.db.getAbstractDataCount(activity.locid, houseno) > 0) {
                        PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.recordalreadyexit))

                        activity.findViewById<EditText>(R.id.edt_serial_number_house).error = activity.resources.getString(R.string.householdNumberexit)
                        activity.findViewById<EditText>(R.id.edt_serial_number_house).requestFocus()
                        return
                    }

                }

                activity.showMultiButtonAlertDialog("Yes", "No", "", "Check the data before submitting.", SaveSerialCallback(activity))


            }

        }
    }

    /**
     * Submit path, used whenever an SE reference is typed. It needs a house number and a reference
     * that passes isValidCheckDigit, then chooses the saveabstractdata mode from whether a record
     * for that house already exists.
     */
    private fun handleSubmitClick(activity: SupervisorFormSeeding, view: View) {
        if (activity.btnFlag == 2) {
            // In edit mode, only a selected but blank entry stops the submit; a null selection
            // continues.
            if (activity.spinnerSerialNumber.selectedItem != null && TextUtils.isEmpty(activity.spinnerSerialNumber.selectedItem.toString())) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.serialNumbercannotbeblank))
                return
            }
        } else {
            if (activity.btnFlag == 1 && TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edt_serial_number_house).text)) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.serialNumbercannotbeblank))
                return
            }

        }
        // Unlike validate, this check runs even when the reference is empty.
        if (!isValidCheckDigit(activity.findViewById<EditText>(R.id.edt_se_refrance_id).text.toString())) {
            activity.findViewById<EditText>(R.id.edt_se_refrance_id).error = "Please enter valid SE number"
            activity.findViewById<EditText>(R.id.edt_se_refrance_id).requestFocus()
            return

        }
        //checking whether a record already exists for the serial number
        if (activity.btnFlag == 1) {


            // getAbstractDataCount returning 0 gives flag "1", otherwise "2". saveabstractdata
            // acts only on the pairs ("1", 1) and ("2", 2), so a new house in edit mode or an
            // existing one in add mode writes nothing.
            if (activity.db.getAbstractDataCount(activity.locid, activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()) == 0) {
                activity.saveabstractdata("1", activity.locid, activity.btnFlag)

            } else {
                activity.saveabstractdata("2", activity.locid, activity.btnFlag)

            }
        } else {
            if (activity.db.getAbstractDataCount(activity.locid, activity.spinnerSerialNumber.selectedItem.toString()) == 0) {
                activity.saveabstractdata("1", activity.locid, activity.btnFlag)

            } else {
                activity.saveabstractdata("2", activity.locid, activity.btnFlag)

            }
        }


    }

    /**
     * Completes the switch to add mode. addEditButton(1) shows the typed house number and clears
     * it, the transgender fields get "0", the type goes to position 0 and enableView unlocks the
     * counts.
     */
    private fun onAddClick(t: SupervisorFormSeeding, it: View) {

        addEditButton(1)
        btnFlag = 1
        t.edtSerialNumber.requestFocus()
        // These setText calls pass through the watchers. For example, a field holding 3 lowers its
        // total by 3 and then adds 0.
        t.editTextTotalTransgender.setText("0")
        t.editText0to6Transgender.setText("0")
        t.editTextliterateTransgender.setText("0")
        t.spinnertypeofhh.setSelection(0)

        btnAdd.setBackgroundColor(Color.parseColor("#ff0099cc"))
        btnEdit.setBackgroundColor(Color.parseColor("#999999"))


        findViewById<EditText>(R.id.edt_serial_number_house).text.clear()
        t.editTextSeRefranceNumber.text.clear()
        t.editTextTotalMale.text.clear()
        t.editTextTotalFemale.text.clear()
        t.editText0to6Male.text.clear()
        t.editText0to6Female.text.clear()
        t.editTextliterateMale.text.clear()
        t.editTextliterateFemale.text.clear()

        enableView()

    }

    /**
     * Completes the switch to edit mode. Empty transgender fields get "0", then addEditButton(2)
     * swaps in the spinner, rebuilds its list and clears the other count fields.
     */
    private fun onEditClick(t: SupervisorFormSeeding, it: View) {
        t.editTextTotalMale.requestFocus()
        if(t.editTextTotalTransgender.text.toString().isEmpty()) {
            t.editTextTotalTransgender.setText("0")
        }
        if(t.editText0to6Transgender.text.toString().isEmpty()){
            t.editText0to6Transgender.setText("0")
        }
        if(t.editTextliterateTransgender.text.toString().isEmpty()){
            t.editTextliterateTransgender.setText("0")
        }

        btnAdd.setBackgroundColor(Color.parseColor("#999999"))
        btnEdit.setBackgroundColor(Color.parseColor("#ff0099cc"))
        btnFlag = 2
        addEditButton(2)

    }

    /**
     * Writes the form to the database. flag "1" with flagbtn 1 inserts a new household under the
     * padded typed number; flag "2" with flagbtn 2 updates the household selected in the spinner.
     * Any other pairing does nothing.
     */
    internal fun saveabstractdata(flag: String, locid: String, flagbtn: Int) {

        // typeofhh is the code last chosen in the type spinner; it is lateinit, so a type must
        // have been selected before this runs.
        if ((flag == "1") && (flagbtn == 1)) {

            // Left-pad one- and two-digit serial numbers with zeros
            serialNumber = findViewById<EditText>(R.id.edt_serial_number_house).text.toString()
            if (findViewById<EditText>(R.id.edt_serial_number_house).length() == 1) {
                // For example "7" becomes "007" and "42" becomes "042"; longer input is kept.
                val s: String = "00" + findViewById<EditText>(R.id.edt_serial_number_house).text
                serialNumber = s

            }
            if (findViewById<EditText>(R.id.edt_serial_number_house).length() == 2) {
                val s: String = "0" + findViewById<EditText>(R.id.edt_serial_number_house).text
                serialNumber = s

            }

            // Each count is passed through replaceblankfromzero before being sent to the database.
            val sereferancenumber = editTextSeRefranceNumber.text.toString()
            val totalmale = PEUtility.replaceblankfromzero(editTextTotalMale.text.toString())
            val totalfemale = PEUtility.replaceblankfromzero(editTextTotalFemale.text.toString())
            val totaltransgender = PEUtility.replaceblankfromzero(editTextTotalTransgender.text.toString())
            val age0to6male = PEUtility.replaceblankfromzero(editText0to6Male.text.toString())
            val age0to6female = PEUtility.replaceblankfromzero(editText0to6Female.text.toString())
            val age0to6transgender = PEUtility.replaceblankfromzero(editText0to6Transgender.text.toString())
            val abstractlitratermale = PEUtility.replaceblankfromzero(editTextliterateMale.text.toString())
            val abstractlitraterfemale = PEUtility.replaceblankfromzero(editTextliterateFemale.text.toString())
            val abstractlitraterTransgender = PEUtility.replaceblankfromzero(editTextliterateTransgender.text.toString())


            // The two trailing "1" arguments are constants passed with every add-mode insert.
            val res = db.insertAbstractSeedingData(
                locid, serialNumber, typeofhh, sereferancenumber,
                totalmale, totalfemale, totaltransgender,
                age0to6male, age0to6female, age0to6transgender, abstractlitratermale,abstractlitraterfemale,abstractlitraterTransgender,"1","1"
            )


            // The type spinner goes back to position 0 after the insert, whatever the result.
            spinnertypeofhh.setSelection(0)

            // Only a true result shows the success snackbar; a false one shows nothing.
            if (res) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.recordinsertsuccessfully))

            }
        } else if ((flag == "2") && (flagbtn == 2)) {


            // Edit mode keys the update on the spinner's house number, never on the house number
            // text field.
            val serialnumber = spinnerSerialNumber.selectedItem.toString()
            val sereferancenum = editTextSeRefranceNumber.text.toString()
            val totalmale = PEUtility.replaceblankfromzero(editTextTotalMale.text.toString())
            val totalfemale = PEUtility.replaceblankfromzero(editTextTotalFemale.text.toString())
            val totaltransgender = PEUtility.replaceblankfromzero(editTextTotalTransgender.text.toString())
            val avgmaltobeseedc = PEUtility.replaceblankfromzero(editText0to6Male.text.toString())
            val avgfemaletobeseedr = PEUtility.replaceblankfromzero(editText0to6Female.text.toString())
            val avgtransgendertobeseedc = PEUtility.replaceblankfromzero(editText0to6Transgender.text.toString())
            val avgmalereapc = PEUtility.replaceblankfromzero(editTextliterateMale.text.toString())
            val avgfemalereapr = PEUtility.replaceblankfromzero(editTextliterateFemale.text.toString())
            val avgtransgenderreapr = PEUtility.replaceblankfromzero(editTextliterateTransgender.text.toString())

            // The update receives the same order of fields as the insert, without the two trailing
            // constants.
            val res = db.updateAbstractSeedingData(
                locid,
                serialnumber,
                typeofhh,
                sereferancenum,
                totalmale,
                totalfemale,
                totaltransgender,
                avgmaltobeseedc,
                avgfemaletobeseedr,
                avgtransgendertobeseedc,
                avgmalereapc,
                avgfemalereapr,
                avgtransgenderreapr


            )
            if (res) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.recordupdatesuccefully))

            }
        }
    }

    /**
     * Switches between the typed house number (1) and the spinner (2), rebuilding the spinner list
     * in mode 2. Both modes then clear the house number, SE reference and male and female count
     * fields.
     */
    private fun addEditButton(flag: Int) {

        if (flag == 1) {
            findViewById<EditText>(R.id.edt_serial_number_house).visibility = View.VISIBLE
            spinnerSerialNumber.visibility = View.GONE
        } else if (flag == 2) {
            findViewById<EditText>(R.id.edt_serial_number_house).visibility = View.GONE
            spinnerSerialNumber.visibility = View.VISIBLE
            // getAbstractData replaces any adapter set on the spinner before.
            getAbstractData(locid)
        }


        // The transgender fields are not cleared here, so callers set their "0" themselves.
        findViewById<EditText>(R.id.edt_serial_number_house).text.clear()
        findViewById<EditText>(R.id.edt_se_refrance_id).text.clear()
        editTextTotalMale.text.clear()
        editTextTotalFemale.text.clear()
        editText0to6Male.text.clear()
        editText0to6Female.text.clear()
        editTextliterateMale.text.clear()
        editTextliterateFemale.text.clear()


    }

    /**
     * Builds the spinner list from the location's saved house numbers. The first entry is the
     * prompt "Select HH no.", and each decrypted number is added once, in cursor order.
     */
    private fun getAbstractData(locid: String) {
        val cusor: Cursor = db.getAllserialNummerAbstractData(locid)
        // Only initialised when the cursor has rows
        lateinit var arraySerialNumber: ArrayList<String>
        if (cusor.count > 0) {
            arraySerialNumber = ArrayList<String>()
            arraySerialNumber.add("Select HH no.")
            while (cusor.moveToNext()) {
                // contains() keeps the list free of duplicates when several rows share a house
                // number. For example, rows 001, 002, 001 give the prompt, 001 and 002.
                if (!arraySerialNumber.contains(mDataBaseEncryption.decryptString(cusor.getString(0))))
                    arraySerialNumber.add(mDataBaseEncryption.decryptString(cusor.getString(0)))
            }
        }
        spinnerSerialNumber.adapter = ArrayAdapter<String>(
            this, android.R.layout.simple_list_item_1,
            arraySerialNumber
        )
        // The cursor is closed only after the adapter has been set.
        cusor.close()
    }

    /**
     * Two reset levels. "1" clears the whole form including the house number and puts "0" back
     * into the transgender fields, while "3" clears the SE reference and every count but keeps the
     * house number. Both reset the running sums and labels.
     */
    fun clearData(flag: String) {

        if (flag == "1") {
            val rclReference = findViewById<EditText>(R.id.edt_se_refrance_id)as EditText
            val editHousenumber = findViewById<EditText>(R.id.edt_serial_number_house)as EditText
            rclReference.text.clear()
            editTextTotalMale.text.clear()
            editHousenumber.text.clear()
            editTextTotalFemale.text.clear()
            // The "0" presets match what onCreate and onAddClick put in these fields.
            editTextTotalTransgender.setText("0")
            editText0to6Male.text.clear()
            editText0to6Female.text.clear()
            editText0to6Transgender.setText("0")
            editTextliterateMale.text.clear()
            editTextliterateFemale.text.clear()
            editTextliterateTransgender.setText("0")
            txtliterate.setText(getResources().getString(R.string.seedliteral))
            // The running sums are zeroed after the field changes, so whatever the watchers added
            // or subtracted while clearing is discarded.
            totalpopulation = 0
            totalillerate = 0
            total0to6 = 0
            txt0to6.setText(getResources().getString(R.string.seed0to6))
            txttotal.setText(getResources().getString(R.string.seedtotalPopulatation))

        }
        if (flag == "3") {
            val rclReference = findViewById<EditText>(R.id.edt_se_refrance_id) as EditText
            rclReference.text.clear()
            editTextTotalMale.text.clear()
            editTextTotalFemale.text.clear()
            editTextTotalTransgender.text.clear()
            editText0to6Male.text.clear()
            editText0to6Female.text.clear()
            editText0to6Transgender.text.clear()
            editTextliterateMale.text.clear()
            editTextliterateFemale.text.clear()
            editTextliterateTransgender.text.clear()
            txtliterate.setText(getResources().getString(R.string.seedliteral))
            totalpopulation = 0
            totalillerate = 0
            total0to6 = 0
            txt0to6.setText(getResources().getString(R.string.seed0to6))
            txttotal.setText(getResources().getString(R.string.seedtotalPopulatation))
        }
    }

    /**
     * Locks the nine count fields and gives them the disabled background; used while an SE
     * reference stands in for the counts.
     */
    fun disableView() {
        editTextTotalMale.isEnabled = false
        setBackground(editTextTotalMale, R.drawable.edit_text_disable)
        editTextTotalFemale.isEnabled = false
        setBackground(editTextTotalFemale, R.drawable.edit_text_disable)
        editTextTotalTransgender.isEnabled = false
        setBackground(editTextTotalTransgender, R.drawable.edit_text_disable)
        editText0to6Male.isEnabled = false
        setBackground(editText0to6Male, R.drawable.edit_text_disable)
        editText0to6Female.isEnabled = false
        setBackground(editText0to6Female, R.drawable.edit_text_disable)
        editText0to6Transgender.isEnabled = false
        setBackground(editText0to6Transgender, R.drawable.edit_text_disable)
        editTextliterateMale.isEnabled = false
        setBackground(editTextliterateMale, R.drawable.edit_text_disable)
        editTextliterateFemale.isEnabled = false
        setBackground(editTextliterateFemale, R.drawable.edit_text_disable)
        editTextliterateTransgender.isEnabled = false
        setBackground(editTextliterateTransgender, R.drawable.edit_text_disable)
    }

    /**
     * Unlocks the nine count fields and restores the bordered background.
     */
    fun enableView() {
        editTextTotalMale.isEnabled = true
        setBackground(editTextTotalMale, R.drawable.edit_text_border)
        editTextTotalFemale.isEnabled = true
        setBackground(editTextTotalFemale, R.drawable.edit_text_border)
        editTextTotalTransgender.isEnabled = true
        setBackground(editTextTotalTransgender, R.drawable.edit_text_border)
        editText0to6Male.isEnabled = true
        setBackground(editText0to6Male, R.drawable.edit_text_border)
        editText0to6Female.isEnabled = true
        setBackground(editText0to6Female, R.drawable.edit_text_border)
        editText0to6Transgender.isEnabled = true
        setBackground(editText0to6Transgender, R.drawable.edit_text_border)
        editTextliterateMale.isEnabled = true
        setBackground(editTextliterateMale, R.drawable.edit_text_border)
        editTextliterateFemale.isEnabled = true
        setBackground(editTextliterateFemale, R.drawable.edit_text_border)
        editTextliterateTransgender.isEnabled = true
        setBackground(editTextliterateTransgender, R.drawable.edit_text_border)
    }

    /** Position in adapter23 (the typehh entries) of the entry whose code is the stored type, or -1. */
    private fun typehhPosition(code: String?): Int =
        (0 until adapter23.count).firstOrNull { PEUtility.getRightSplitValue(adapter23.getItem(it)!!, "right") == code } ?: -1

    /**
     * Reloads the saved counts and type for serialNumber into the form. Only the first row is
     * read.
     */
    private fun showData(){
        val hltb =db.getallAbstractData(locid, serialNumber)
        try{
            // A row with an SE reference is loaded the same way, since this method does not look
            // at column 3.
            if(hltb.count > 0 && hltb.moveToNext()){
                //set view true and value show in edittext
                enableView()
                editTextTotalMale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(4))))
                editTextTotalFemale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(5))))
                editTextTotalTransgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(6))))

                editText0to6Male.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(7))))
                editText0to6Female.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(8))))
                editText0to6Transgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(9))))

                editTextliterateMale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(10))))
                editTextliterateFemale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(11))))
                editTextliterateTransgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(12))))

                // Column 1 holds the household type code.
                spinnertypeofhh.setSelection(typehhPosition(mDataBaseEncryption.decryptString(hltb.getString(1))))
            }

        }catch (e: Exception){
        }finally {
            hltb.close()
        }
    }

    /**
     * Full-screen summary dialog. It shows household counts per type, population per type and sex,
     * totals across the types, 0–6 and literate totals, and illiterate figures derived from them.
     * Its OK button leads to the signature capture.
     */
    @SuppressLint("SetTextI18n")
    private fun showDialog(
        recordsummaryNormal: ArrayList<Int>,
        recordsummaryInstitutional: ArrayList<Int>,
        recordsummaryHouseless: ArrayList<Int>,
        recordsummaryofliterateandbelowage: ArrayList<Int>?,
        normalhousecount: Int,
        institutionalcount: Int,
        houselessCount: Int,
        seRefrance: Int
    ) {

        val dialog = Dialog(this)

        // The window attributes are copied and resized to MATCH_PARENT, then applied after show()
        // once the dialog has a window.
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        dialog.show()
        dialog.window?.attributes = params
        dialog.setCancelable(true)

        dialog.setContentView(R.layout.dialog_view_summary_abstract)

        //find id
        val txtTotalNormalHousehold = dialog.findViewById<TextView>(R.id.txt_total_normalhousehold)

        val txtTotalSeRefrance = dialog.findViewById<TextView>(R.id.txt_total_seRefrance)

        // A zero or negative SE reference total is shown as "0".
        if(seRefrance > 0) {
            txtTotalSeRefrance.text = seRefrance.toString()
        }else{
            txtTotalSeRefrance.text = "0"
        }


        val txtTotalOccupied = dialog.findViewById<TextView>(R.id.txt_total_occupiedHouse)
        val layoutTotalOccupied = dialog.findViewById<LinearLayout>(R.id.layoutTotalOccupied)

        // The occupied-household row appears only when getTotalOccupiedHousehold returns a
        // non-null value for this EB and sub-EB; the value is read twice.
        if (db.getTotalOccupiedHousehold(eb, subEb) != null) {
            layoutTotalOccupied.visibility = View.VISIBLE
            txtTotalOccupied.text = db.getTotalOccupiedHousehold(eb, subEb)
        } else {
            layoutTotalOccupied.visibility = View.GONE
        }

        val txtTotalInstitute = dialog.findViewById<TextView>(R.id.txt_total_institute)
        val txtTotalHouseless = dialog.findViewById<TextView>(R.id.txt_total_houseless)

        val txt_totalNormalMale = dialog.findViewById<TextView>(R.id.txt_total_normal_male)
        val txt_totalNormalFemale = dialog.findViewById<TextView>(R.id.txt_total_normal_female)
        val txt_totalNormalTrans = dialog.findViewById<TextView>(R.id.txt_total_normal_trans)

        val txt_totalInsMale = dialog.findViewById<TextView>(R.id.txt_total_ins_male)
        val txt_totalInsFemale = dialog.findViewById<TextView>(R.id.txt_total_ins_female)
        val txt_totalInsTrans = dialog.findViewById<TextView>(R.id.txt_total_ins_trans)


        val txt_totalHouselessMale = dialog.findViewById<TextView>(R.id.txt_total_houseless_male)
        val txt_totalHouselessFemale = dialog.findViewById<TextView>(R.id.txt_total_houseless_female)
        val txt_totalHouselessTrans = dialog.findViewById<TextView>(R.id.txt_total_houseless_trans)

        val txt_totalEnuMale = dialog.findViewById<TextView>(R.id.txt_totalenu_male)
        val txt_totalEnuFemale = dialog.findViewById<TextView>(R.id.txt_total_enu_female)
        val txt_totalEnuTrans = dialog.findViewById<TextView>(R.id.txt_total_enu_trans)

        val txt_y_totalMale = dialog.findViewById<TextView>(R.id.txt_ytotal_male)
        val txt_y_totalFemale = dialog.findViewById<TextView>(R.id.txt_ytotal_female)
        val txt_y_totalTrans = dialog.findViewById<TextView>(R.id.txt_ytotal_trans)

        val txt_l_totalMale = dialog.findViewById<TextView>(R.id.txt_ltotal_male)
        val txt_l_totalFemale = dialog.findViewById<TextView>(R.id.txt_ltotal_female)
        val txt_l_totalTrans = dialog.findViewById<TextView>(R.id.txt_ltotal_trans)

        val txt_ill_totalMale = dialog.findViewById<TextView>(R.id.txt_illtotal_male)
        val txt_ill_totalFemale = dialog.findViewById<TextView>(R.id.txt_illtotal_female)
        val txt_ill_totalTrans = dialog.findViewById<TextView>(R.id.txt_illtotal_trans)

        //assign value
        txtTotalNormalHousehold.text = PEUtility.replaceNull(normalhousecount.toString())
        txtTotalInstitute.text = institutionalcount.toString()
        txtTotalHouseless.text = houselessCount.toString()

        txt_totalNormalMale.text = recordsummaryNormal.get(0).toString()
        txt_totalNormalFemale.text = recordsummaryNormal.get(1).toString()
        txt_totalNormalTrans.text = recordsummaryNormal.get(2).toString()

        txt_totalInsMale.text = recordsummaryInstitutional.get(0).toString()
        txt_totalInsFemale.text = recordsummaryInstitutional.get(1).toString()
        txt_totalInsTrans.text = recordsummaryInstitutional.get(2).toString()

        txt_totalHouselessMale.text = recordsummaryHouseless.get(0).toString()
        txt_totalHouselessFemale.text = recordsummaryHouseless.get(1).toString()
        txt_totalHouselessTrans.text = recordsummaryHouseless.get(2).toString()

        // Each enumerated total sums one index across the three type lists. For example, a male
        // count of 10 normal, 2 institutional and 1 houseless gives 13.
        val emMale = recordsummaryNormal.get(0) + recordsummaryInstitutional.get(0) + recordsummaryHouseless.get(0)
        val emFemale = recordsummaryNormal.get(1) + recordsummaryInstitutional.get(1) + recordsummaryHouseless.get(1)
        val emTrans = recordsummaryNormal.get(2) + recordsummaryInstitutional.get(2) + recordsummaryHouseless.get(2)

        txt_totalEnuMale.text =  emMale.toString()
        txt_totalEnuFemale.text = emFemale.toString()
        txt_totalEnuTrans.text = emTrans.toString()

        // In the fourth list, indexes 0–2 are shown on the 0–6 views and indexes 3–5 on the
        // literate views.
        txt_y_totalMale.text = recordsummaryofliterateandbelowage!!.get(0).toString()
        txt_y_totalFemale.text = recordsummaryofliterateandbelowage.get(1).toString()
        txt_y_totalTrans.text = recordsummaryofliterateandbelowage.get(2).toString()

        txt_l_totalMale.text = recordsummaryofliterateandbelowage.get(3).toString()
        txt_l_totalFemale.text = recordsummaryofliterateandbelowage.get(4).toString()
        txt_l_totalTrans.text = recordsummaryofliterateandbelowage.get(5).toString()

        // Illiterate means the enumerated total minus literate. For example, 13 enumerated males
        // with 8 literate shows 5.
        val illiterate_Male = emMale - recordsummaryofliterateandbelowage.get(3)
        val illiterate_Female = emFemale - recordsummaryofliterateandbelowage.get(4)
        val illiterate_Trans = emTrans - recordsummaryofliterateandbelowage.get(5)

        txt_ill_totalMale.text = illiterate_Male.toString()
        txt_ill_totalFemale.text = illiterate_Female.toString()
        txt_ill_totalTrans.text = illiterate_Trans.toString()

        val buttonOk = dialog.findViewById<Button>(R.id.buttonOk)

        // OK dismisses the summary and starts the signature capture, whose result returns under
        // SIGNATURE_ACTIVITY.
        buttonOk.setOnClickListener {
            dialog.dismiss()
            if (!((SupLocatationEntry()) as Activity).isDestroyed) {
                ((SupLocatationEntry()) as Activity).runOnUiThread { dialog.dismiss() }
            }
            openSignatureCapture(dialog, it)
        }
        // The dialog was shown earlier, so this second show() only applies once the views are
        // filled.
        dialog.show()
    }

    // opens the supervisor signature capture and closes the dialog
    private fun openSignatureCapture(dialog: Dialog, view: View) {

        // Sends the real locid, an empty hhsumid and flag "2" to CaptureSignature_sup.
        val bundle = Bundle()
        val intent = Intent(this, CaptureSignature_sup::class.java)
        bundle.putString("locid", locid)
        bundle.putString("hhsumid", "")
        bundle.putString("flag", "2")
        intent.putExtras(bundle)
        startActivityForResult(intent, SIGNATURE_ACTIVITY)
        dialog.dismiss()

    }





    /* check data fill*/
    fun validate(): Boolean {
        // Checks are made in a fixed order, and the first failure shows its message or field error
        // and returns false. The order is: house number, population, 0–6, literate, SE check
        // digit, 0–6 below total, literate not above total, then 0–6 plus literate not above
        // total.
        if (btnFlag == 2) {
            // In edit mode, the spinner must not be on the entry matching the selecthhno resource.
            if (spinnerSerialNumber.selectedItem.toString() == resources.getString(R.string.selecthhno)) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.selecthouseholdNumber))
                return false
            }
        }

        //validate serial number
        if (btnFlag == 1) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edt_serial_number_house).text)) {

                findViewById<EditText>(R.id.edt_serial_number_house).error = resources.getString(R.string.serialNumbercannotbeblank)
                findViewById<EditText>(R.id.edt_serial_number_house).requestFocus()
                return false
            }
        }


        // The population check fails only when male, female and SE reference are all blank, so one
        // male or female total, or a reference alone, is enough.
        if (editTextTotalMale.text.toString().isNullOrBlank()) {
            if (editTextTotalFemale.text.toString().isNullOrBlank()) {
                if (editTextSeRefranceNumber.text.toString().isNullOrBlank()) {
                    PEUtility.snakeBar(parentlayout, resources.getString(R.string.totalpopulatationcannotbeblank))
                    return false
                }


            }


        }
        // At least one of the male and female 0–6 fields must be filled; the literate check below
        // follows the same rule.
        if (editText0to6Male.text.toString().isNullOrBlank()) {
            if (editText0to6Female.text.toString().isNullOrBlank()) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.total0t06cannotbeblank))
                return false
            }

        }


        if (editTextliterateMale.text.toString().isNullOrBlank()) {
            if (editTextliterateFemale.text.toString().isNullOrBlank()) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.totallitratecannotbeblank))
                return false

            }


        }

        // The check digit is tested only for a non-blank reference; an empty reference passes.
        if (findViewById<EditText>(R.id.edt_se_refrance_id).text.toString().length > 0) {
            if (!findViewById<EditText>(R.id.edt_se_refrance_id).text.toString().isNullOrBlank()) {
                if (!isValidCheckDigit(findViewById<EditText>(R.id.edt_se_refrance_id).text.toString())) {
                    findViewById<EditText>(R.id.edt_se_refrance_id).error = resources.getString(R.string.entervalidseNumber)
                    findViewById<EditText>(R.id.edt_se_refrance_id).requestFocus()
                    return false
                }
            }
        }



        // 0–6 must be strictly below the total unless both are 0. Total 5 with 0–6 of 5 fails, 0
        // with 0 passes, and total 0 with 0–6 of 2 fails.
        if (stringToInt(editTextTotalMale.text.toString()) == 0 && stringToInt(editText0to6Male.text.toString()) == 0) {

        } else if (stringToInt(editTextTotalMale.text.toString()) <= stringToInt(editText0to6Male.text.toString())) {
            editText0to6Male.error = resources.getString(R.string.oto6yearmalenotgreaterthantotal)
            editText0to6Male.requestFocus()
            return false
        }


        if (stringToInt(editTextTotalFemale.text.toString()) == 0 && stringToInt(editText0to6Female.text.toString()) == 0) {

        } else if (stringToInt(editTextTotalFemale.text.toString()) <= stringToInt(editText0to6Female.text.toString())) {
            editText0to6Female.error = resources.getString(R.string.oto6yearfemalenotgreaterthantotal)
            editText0to6Female.requestFocus()
            return false
        }

        // The transgender pair follows the same strict rule, reading the 0–6 field by its view id.
        if (stringToInt(editTextTotalTransgender.text.toString()) == 0 && stringToInt(findViewById<EditText>(R.id.edt_zerotosix_transgender).text.toString()) == 0) {

        } else if (stringToInt(editTextTotalTransgender.text.toString()) <= stringToInt(findViewById<EditText>(R.id.edt_zerotosix_transgender).text.toString())) {
            findViewById<EditText>(R.id.edt_zerotosix_transgender).error = resources.getString(R.string.oto6yeartransgendernotgreaterthantotal)
            findViewById<EditText>(R.id.edt_zerotosix_transgender).requestFocus()
            return false
        }


        // Literate may equal the total but not exceed it. For example, total 6 with literate 6
        // passes, and total 6 with literate 7 fails.
        if (stringToInt(editTextTotalMale.text.toString()) < stringToInt(findViewById<EditText>(R.id.edt_literate_male).text.toString())) {
            findViewById<EditText>(R.id.edt_literate_male).error = resources.getString(R.string.literatemalecannottatalmale)
            findViewById<EditText>(R.id.edt_literate_male).requestFocus()
            return false
        }


        if (stringToInt(editTextTotalFemale.text.toString()) < stringToInt(findViewById<EditText>(R.id.edt_literate_female).text.toString())) {
            findViewById<EditText>(R.id.edt_literate_female).error = resources.getString(R.string.literatefemalecannotbetotalmale)
            findViewById<EditText>(R.id.edt_literate_female).requestFocus()
            return false
        }


        if (stringToInt(editTextTotalTransgender.text.toString()) < stringToInt(findViewById<EditText>(R.id.edt_literate_trans).text.toString())) {
            findViewById<EditText>(R.id.edt_literate_trans).error = resources.getString(R.string.literatetransgendercannotbetotalmale)
            findViewById<EditText>(R.id.edt_literate_trans).requestFocus()
            return false
        }



        // 0–6 plus literate may not exceed the total. For example, total 10 with 4 aged 0–6 and 7
        // literate gives 11, which fails. Each part comes from replaceblankfromzero and is parsed
        // with toInt.
        var male = PEUtility.replaceblankfromzero(editText0to6Male.text.toString()).toInt() + PEUtility.replaceblankfromzero(editTextliterateMale.text.toString()).toInt()
        if (stringToInt(editTextTotalMale.text.toString()) < male) {
            PEUtility.snakeBar(parentlayout, resources.getString(R.string.total0to6maleandliteratemale))
            return false
        }


        var female = PEUtility.replaceblankfromzero(editText0to6Female.text.toString()).toInt() + PEUtility.replaceblankfromzero(editTextliterateFemale.text.toString()).toInt()
        if (stringToInt(editTextTotalFemale.text.toString()) < female) {
            PEUtility.snakeBar(parentlayout, resources.getString(R.string.total0to6maleandliteratefemale))
            return false
        }


        var transfer = PEUtility.replaceblankfromzero(editText0to6Transgender.text.toString()).toInt() + PEUtility.replaceblankfromzero(editTextliterateTransgender.text.toString()).toInt()
        if (stringToInt(editTextTotalTransgender.text.toString()) < transfer) {
            PEUtility.snakeBar(parentlayout, resources.getString(R.string.total0to6maleandliteratetransgender))
            return false
        }


        return true


    }


    /**
     * Below API 16 the older setBackgroundDrawable is used. The drawable is loaded from
     * App.context in both cases.
     */
    private fun setBackground(layout: EditText, drawable: Int) {
        if (Build.VERSION.SDK_INT < 16) {
            layout.setBackgroundDrawable(ContextCompat.getDrawable(App.context, drawable))
        } else {
            layout.background = ContextCompat.getDrawable(App.context, drawable)
        }
    }



    /**
     * Asks for the occupied-household count. Cancel only closes the dialog, and OK with text moves
     * on to the EB-complete signature.
     */
    private fun dilaogforOccupiedHouseHold(context: Context){
        val builder = AlertDialog.Builder(this)

        val view= layoutInflater.inflate(R.layout.dialog_for_occupied_household, null)
        val txtInputText = view.findViewById<EditText>(R.id.txt_input)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnOkay = view.findViewById<Button>(R.id.btn_okay)



        builder.setView(view)


        //creating the alert dialog through the alert dialog builder
        val alertDialog = builder.create()
        // Touching outside does not close it, so the dialog ends only through Cancel or a valid
        // OK.
        alertDialog.setCanceledOnTouchOutside(false)


        //on clicking the cancel button the dialog will dismiss
        btnCancel.setOnClickListener {

           alertDialog.dismiss()

        }


        //on clicking the okay button the dialog is dismissed once a status has been entered
        btnOkay.setOnClickListener {

          val status = txtInputText.text.toString()
            // An empty entry shows the enterstatus snackbar and keeps the dialog open with focus
            // on the input.
            if (status.isEmpty()){
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.enterstatus))
                    txtInputText.requestFocus()
            }
            else{

                // The confirm step stores the value and launches the signature before the dialog
                // is dismissed.
                dilaogforOccupiedHouseHoldConfirm(txtInputText, alertDialog, it)
                alertDialog.dismiss()

            }

        }


        alertDialog.show()
    }

    /**
     * Only dismisses the given dialog; the view argument is not used.
     */
    private fun dilaogforOccupiedHouseHoldDismiss(
        alertDialog: AlertDialog,
        view: View
    ) {
        alertDialog.dismiss()
    }

    /**
     * Stores the typed count in totalOccupiedHouses and starts CaptureSignature_sup under
     * SIGNATURE_ACTIVITY_EBCOMPLETE, so the value is ready when the result builds the request.
     */
    private fun dilaogforOccupiedHouseHoldConfirm(
        txtInputText: EditText,
        alertDialog: AlertDialog,
        view: View
    ) {
        val bundle = Bundle()
        // Read later, when the EB-complete signature result builds Abstract_Eb_Complete. Until
        // this runs it is empty.
        totalOccupiedHouses = txtInputText.text.toString()
        val intent =
            Intent(this, CaptureSignature_sup::class.java)
        // This launch sends "1" as locid, where openSignatureCapture sends the location's locid.
        bundle.putString("locid", "1")
        bundle.putString("hhsumid", "")
        bundle.putString("flag", "2")
        intent.putExtras(bundle)
        startActivityForResult(intent, SIGNATURE_ACTIVITY_EBCOMPLETE)
        alertDialog.dismiss()
    }


    /**
     * Handles the two signature results. For the summary signature, a status of exactly "done"
     * starts the upload, with the SE redemption check first when SE references exist. For the
     * EB-complete signature, it posts the completion request when the network is up.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGNATURE_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                val extras = data!!.extras
                val status = extras!!.getString("status")
                // ignoreCase is false, so only the lower-case "done" continues; the EB-complete
                // branch below ignores case.
                if (status.equals("done", ignoreCase = false)) {
                    run {
                        // With at least one SE reference, the upload waits for the redemption
                        // response in onSuccess; with none, it starts at once.
                        if (db.isSERefranceIDPresentInAbstractSeeding(
                                locid, "1"
                            ) > 0
                        ) {
                            checkisSERefrenceIsReedmed()
                        } else {
                            uploadAbstractSummary()
                        }
                    }
                }
            }
        } else if (requestCode == SIGNATURE_ACTIVITY_EBCOMPLETE) {
            if (resultCode == RESULT_OK) {
                val bundle = data!!.extras
                val status = bundle!!.getString("status")

                val mCtx = this
                val peSharedPreferences = PESharedPreferences.getInstance(mCtx)
                // The signature timestamp is stored as soon as an OK result arrives, before the
                // status is checked.
                peSharedPreferences.enumSignatureTimestamp = PEUtility.getFormattedCurrentDateSign()
                val gson = Gson()
                // The request body is Gson's JSON of Abstract_Eb_Complete, built from the intent
                // location values, the preferences userId and the occupied-household count from
                // the dialog.
                val requestData = gson.toJson(
                    Abstract_Eb_Complete(
                        eb,
                        distict, true,
                        true,
                        state,
                        subEb,
                        peSharedPreferences.userId,
                        subdistict,
                        totalOccupiedHouses,
                        village,
                        ward
                    )
                )

                val progressBarHandler = ProgressBarHandler(mCtx, "Please wait ...", "Loading..")
                // A non-"done" status builds the request and progress handler but sends nothing.
                // With no network, the snackbar is the only result.
                if (status.equals("done", ignoreCase = true)) {
                    if (!PEUtility.isInternetAvailable(mCtx)) {
                        PEUtility.snakeBar(
                            parentlayout,
                            resources.getString(R.string.network_connection)
                        )
                    } else {
                        val hlNetworkCallback =
                            OccupiedHouseholdCallback(progressBarHandler,this)
                        val request = hlNetworkCallback
                        val requestHeaders = PEUtility.getRequestHeaders(mCtx)
                        // The EB-complete endpoint receives the JSON with the stored userId,
                        // accessToken and headers from PEUtility.getRequestHeaders. Its outcome
                        // goes to OccupiedHouseholdCallback with the progress handler.
                        val hlApiLoader = HlApiLoader(
                            mCtx,
                            "api/v2/pg/data/pe2021_abstractComplete",
                            requestData,
                            14,
                            3,
                            peSharedPreferences.userId,
                            peSharedPreferences.accessToken,
                            requestHeaders,
                            request
                        )
                        hlApiLoader.startLoader()
                    }
                }
            }
        }
        // The superclass is called after both branches, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Gathers the location's aggregates into an AbstractSeedingUploadPojo. The reference id joins
     * state, district, subdistrict, village, ward and EB, then "_", the db user, "_" and
     * enumSignatureTimestamp, so the timestamp must be set before this is called.
     */
    fun calculateDataForUploadRequest(peSharedPreferences:PESharedPreferences):AbstractSeedingUploadPojo{
        // reference id: location codes, user and signature time
        val stringBuilder = StringBuilder()
        stringBuilder.append(state).append(distict)
            .append(subdistict).append(village)
            .append(ward).append(eb).append("_").append(
                db.getuser()
                ).append("_").append(
                peSharedPreferences.enumSignatureTimestamp).toString()

        // total, female and others are the per-type lists for codes "1", "2" and "3", and totalHH,
        // femaleHH and otherHH are the matching household counts.
        val total= db.gethouseholdwiseAbstractDataPopulatation(locid,"1")
        val female= db.gethouseholdwiseAbstractDataPopulatation(locid,"2")
        val others= db.gethouseholdwiseAbstractDataPopulatation(locid,"3")

        val localPopulation=db.getAbstractDataPopulatation(locid)

        val totalHH= db.getAbstractHouseHoldCount(locid,"1")
        val femaleHH= db.getAbstractHouseHoldCount(locid,"2")
        val otherHH= db.getAbstractHouseHoldCount(locid,"3")
        // These sums add one index across the three type lists. For example, index 0 values of 10,
        // 4 and 1 give a totalpopulation of 15.
        val totalpopulation=total[0]+female[0]+others[0]
        val totalmale=total[1]+female[1]+others[1]
        val totalfemale=total[2]+female[2]+others[2]


        // Each "present" value subtracts localPopulation at index 3, 4 or 5 from the matching
        // cross-type sum. For example, 15 minus 9 gives 6.
        val totalpresent=totalpopulation-localPopulation[3]
        val malepresent=totalmale-localPopulation[4]
        val femalepresent=totalfemale-localPopulation[5]

        // The four sum fields each add the three values above. For example, present values of 6, 2
        // and 1 give a sumPresent of 9.
        val sumPresent=totalpresent+malepresent+femalepresent
        val sumLocal=localPopulation[3]+localPopulation[4]+localPopulation[5]
        val sumPopulation=totalpopulation+totalmale+totalfemale
        // The children aged 0-6: localPopulation[0..2].
        val sumChild=localPopulation[0]+localPopulation[1]+localPopulation[2]
        // tList is passed with !!, so a null from getTotalAbstractDataUploadRequest throws before
        // the request is built.
        val tList = db.getTotalAbstractDataUploadRequest(locid)

        var uploadData=AbstractSeedingUploadPojo(stringBuilder.toString(),
            eb,
            distict,
            ward,
          tList!!,PEUtility.isEmptyOrNull(PEUtility.getHouseHoldSign(locid,"",db)),PEUtility.getFormattedCurrentDate(),
            state,subEb,peSharedPreferences.userId,subdistict,village,
            localPopulation[1].toString(),localPopulation[0].toString(),localPopulation[2].toString(),
            otherHH.toString(),others[1].toString(),others[0].toString(),others[2].toString(),
            localPopulation[4].toString(),localPopulation[3].toString(),localPopulation[5].toString(),
            femaleHH.toString(),female[1].toString(),female[0].toString(),female[2].toString(),
            malepresent.toString(),totalpresent.toString(),femalepresent.toString(),
            totalHH.toString(),"",totalmale.toString(),totalpopulation.toString(),total[1].toString(),
            total[0].toString(),total[2].toString(),totalfemale.toString(),
            sumChild.toString(),sumLocal.toString(),sumPresent.toString(),sumPopulation.toString()
        )
        return uploadData
    }

    /**
     * Uploads the household summary. It stamps a new signature time, builds the payload with
     * calculateDataForUploadRequest, then sends it when the network is up; otherwise it only shows
     * the network snackbar.
     */
    fun uploadAbstractSummary(){
        val peSharedPreferences = PESharedPreferences.getInstance(App.context)
        // The timestamp is written before the payload is built because the reference id embeds it.
        peSharedPreferences.enumSignatureTimestamp = PEUtility.getFormattedCurrentDateSign()
        val ab = calculateDataForUploadRequest(peSharedPreferences)
        val gson = Gson()
        val requestData = gson.toJson(ab)

        val mCtx = this
        val progressBarHandler = ProgressBarHandler(mCtx, "Please wait ...", "Loading..")

        if (!PEUtility.isInternetAvailable(mCtx)) {
            PEUtility.snakeBar(parentlayout,resources.getString(R.string.network_connection))
        }
        else{
            // The response is handled by UploadSummaryCallback with the progress handler and this
            // activity.
            val hlNetworkCallback =
                UploadSummaryCallback(progressBarHandler, this)
            val request: HlNetworkCallback = hlNetworkCallback
            val requestHeaders = PEUtility.getRequestHeaders(mCtx)
            val hlApiLoader = HlApiLoader(
                mCtx,
                "api/v2/pg/data/pe2021_hhwiseabstract",
                requestData,
                14,
                3,
                peSharedPreferences.userId,
                peSharedPreferences.accessToken,
                requestHeaders,
                request
            )
            hlApiLoader.startLoader()

        }
    }

    // Sends the location codes and the supervisor's SE numbers to the server to find which are redeemed
    private fun checkisSERefrenceIsReedmed() {
        // Sends the location's decoded codes and the supervisor's SE number list to
        // commonApi.checkSERefranceISReddemed. When getlocideb has no row for locid, it returns
        // without any request and without uploading.
        val preferences: PESharedPreferences = PESharedPreferences.getInstance(this@SupervisorFormSeeding)
        val cursor = db.getlocideb(locid)
        if (cursor.count == 0) {
            return
        }
        cursor.moveToFirst()

        val flagForOfflineOrOnline = "1"
        cursor.getString(cursor.getColumnIndex("location_id"))
        // State, district, subdistrict and village are decrypted and passed through splitString
        // with "-", while ward, EB and sub-EB are sent as decrypted.
        val state = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("state"))), "-")
        val district = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("district"))), "-")
        val subDistrict = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("subdistrict"))), "-")
        val villageTown = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("villtown"))), "-")
        val ward = mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("ward")))
        val enumb = mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("eb")))
        val subEB = mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("subeb")))
        // The flagForOfflineOrOnline value "1" selects which SE numbers getSENumberListSupervisor
        // returns.
        commonApi.checkSERefranceISReddemed(this@SupervisorFormSeeding, preferences.userId, preferences.accessToken, state, district, subDistrict, villageTown, ward, enumb, subEB, db.getSENumberListSupervisor(locid, flagForOfflineOrOnline))
    }

    /**
     * Handles only the redemption response. Each entry in the result list is passed to
     * updatedateSENumberwithSupervisor, and the summary upload then runs even when the list is
     * null or empty.
     */
    override fun onSuccess(responseCode: Int, response: String?, enlist: String?) {
        if (enlist.equals(ConstantValue.IS_REEDEMED_API_RESPONCE, ignoreCase = true)) {
            val gson = Gson()
            val seRefranceDownload: SeRefranceDownload = gson.fromJson<SeRefranceDownload>(response, SeRefranceDownload::class.java)
            val result = seRefranceDownload.result
            if (result != null) {
                for (i in result) {
                    db.updatedateSENumberwithSupervisor(i.toString())
                }
            }
            uploadAbstractSummary()
        }
    }

    override fun onFailure(responseCode: Int) {
        // A failed sync leaves the records waiting (issynced "1") for the next one.
    }

    /**
     * In edit mode only, shows the recordsyncedfromserver snackbar when the sync check with "3" is
     * true for the selected house; it returns nothing.
     */
    private fun checkrecordSyncOrNot(btnFlag: Int) {
        if (btnFlag == 2) {
            if (db.checkAbstractRecordSyncOrNot(locid, spinnerSerialNumber.selectedItem.toString(), "3")) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.recordsyncedfromserver))
            }
        }
    }

    /**
     * Checks the household in the form for the data EB completion needs: a house number (typed,
     * or picked in edit mode), a household type, and a male or female total or an SE reference.
     * Returns "false" when any of them is missing, otherwise "true".
     */
    fun abstractData(): String {
        // In edit mode a null spinner selection becomes an empty string through orEmpty, so it
        // fails the blank test instead of throwing.
        val houseNo = if (btnFlag == 2) spinnerSerialNumber.selectedItem?.toString().orEmpty() else edtSerialNumber.text.toString()
        if (houseNo.isBlank() || PEUtility.getRightSplitValue(spinnertypeofhh.selectedItem.toString(), "right") == "") {
            return "false"
        }
        // Same rule as validate's population check. A reference alone is enough, and the 0–6 and
        // literate fields are not looked at here.
        if (editTextTotalMale.text.isBlank() && editTextTotalFemale.text.isBlank() && editTextSeRefranceNumber.text.isBlank()) {
            return "false"
        }
        return "true"
    }

    /**
     * Stores the household in the form before the EB is completed: the record check's save,
     * without its prompt, since the EB completion asks for confirmation itself.
     */
    fun AbstractSaveDB() {
        // Runs the record-check save without its prompt, and only when validate passes; a failing
        // validate shows its message and stores nothing.
        if (validate()) {
            SaveSerialCallback(this).onPositiveButtonClick()
        }
    }

    /**
     * Puts the form back to its starting values after Next has stored the abstract: the fields are
     * emptied, the three transgender fields get the preset "0", the running totals restart and the
     * household type goes back to the blank entry.
     */
    fun fillDummyData() {
        // clearData("1") does the field, preset and total reset, and position 0 clears the type
        // selection.
        clearData("1")
        spinnertypeofhh.setSelection(0)
    }

    /**
     * The form's two save buttons. A household with an SE reference goes through the submit check,
     * a "final" save through the record check and any other ("temporary") through the verify and
     * clear save; each ends in saveabstractdata.
     */
    fun save(type: String) {
        // The SE reference is tested first, so a filled reference sends even a "temporary" save
        // through handleSubmitClick.
        val button = if (type == "final") btnSave else save
        when {
            editTextSeRefranceNumber.text.isNotEmpty() -> handleSubmitClick(this, button)
            type == "final" -> handleRecordCheckClick(this, button)
            else -> handleSaveClick(this, button)
        }
    }
}
