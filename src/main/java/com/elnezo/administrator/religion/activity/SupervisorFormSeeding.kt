package com.elnezo.administrator.religion.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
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
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper
import com.elnezo.administrator.religion.editTextFocusChangedForOther
import com.elnezo.administrator.religion.editTextFocusChangedInFormSeeding
import com.elnezo.administrator.religion.genCheckDigit
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.PEDataMapping
import com.elnezo.administrator.religion.util.PEUtility
import org.json.JSONArray
import org.json.JSONObject

/**
 * Entry form for household abstract counts at one location (locid). btnAdd puts it in add mode and
 * btnEdit in edit mode. The male, female and transgender fields feed three running totals that are
 * shown in the header labels.
 */
class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {
    private lateinit var distict: String
    private lateinit var subdistict: String
    private lateinit var village: String
    private lateinit var ward: String
    private lateinit var state: String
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
    lateinit var spinnerSerialNumber: Spinner
    private var serialNumber: String = ""
    private lateinit var editTextTotalMale: EditText
    private lateinit var editTextTotalFemale: EditText
    private lateinit var editTextTotalTransgender: EditText
    private lateinit var editTextSeRefranceNumber: EditText
    private lateinit var txt0to6: TextView
    private lateinit var txttotal: TextView
    private lateinit var txtliterate: TextView
    lateinit var parentlayout: LinearLayout
    lateinit var locid: String
    lateinit var eb: String
    lateinit var subEb: String
    lateinit var totalOccupiedHouses: String
    private lateinit var linearSeRefrance: LinearLayout
    private lateinit var edtSerialNumber: EditText
    /**
     * 1 while adding a record (btnAdd) and 2 while editing saved ones (btnEdit). The SE reference
     * watcher reads it.
     */
    var btnFlag = 1
    lateinit var adapter23: ArrayAdapter<String>
    private var totalillerate = 0
    private var totalpopulation = 0
    private var total0to6 = 0

    private lateinit var editText0to6Male: EditText
    private lateinit var editText0to6Female: EditText
    private lateinit var editText0to6Transgender: EditText
    private lateinit var editTextliterateMale: EditText
    private lateinit var editTextliterateFemale: EditText
    private lateinit var editTextliterateTransgender: EditText
    private lateinit var mDataBaseEncryption: DatabaseEncryptionWrapper

    /**
     * Request codes for startActivityForResult. Only the EB-complete code is used in this method.
     */
    val SIGNATURE_ACTIVITY = 1
    val SIGNATURE_ACTIVITY_EBCOMPLETE = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abstract_seeding)
        db = DatabaseHelper(this)
        mDataBaseEncryption = DatabaseEncryptionWrapper.getInstance()
        commonApi = CommonApi(this, this)
        btnFlag = 1
        editTextSeRefranceNumber = findViewById(R.id.edt_se_refrance_id)
        // Each lateinit field below is set only when its extra is present. Reading one that the
        // starting Intent left out throws UninitializedPropertyAccessException.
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

        btnAdd.setBackgroundColor(Color.parseColor("#ff0099cc"))
        btnEdit.setBackgroundColor(Color.parseColor("#999999"))
        edtSerialNumber = findViewById(R.id.edt_serial_number_house)
        next = findViewById(R.id.btnnext)
        save = findViewById(R.id.btnsave)
        btnSave = findViewById(R.id.btn_save)
        sync = findViewById(R.id.sync)

        // These fields are set to "0" before any watcher is attached, so the running totals start
        // at 0 and do not count the preset.
        editTextTotalTransgender.setText("0")
        editText0to6Transgender.setText("0")
        editTextliterateTransgender.setText("0")
        findViewById<Button>(R.id.btn_eb_complete).setOnClickListener {
            // next is hidden only after btnEdit found saved records. So here abstractData() runs
            // without its result being checked, and the signature screen opens directly.
            if (next.visibility != View.VISIBLE){
                abstractData()
                val i = Intent(this, SignatureCaptureActivity::class.java)
                startActivityForResult(i, SIGNATURE_ACTIVITY_EBCOMPLETE);

            }else{
                var ebcomplete = abstractData()

                // abstractData() reports missing mandatory data as the string "false".
                if (ebcomplete.equals("false")) {
                    runOnUiThread {
                        Toast.makeText(
                            this,
                            getString(R.string.plzFillMendetoryData),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {


                    // The data is written before the confirmation dialog, so it stays saved even
                    // when the user answers No.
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
                            // The signature result comes back with SIGNATURE_ACTIVITY_EBCOMPLETE
                            // as its request code.
                            val i = Intent(this, SignatureCaptureActivity::class.java)
                            startActivityForResult(i, SIGNATURE_ACTIVITY_EBCOMPLETE);
                        }.show()
                }
            }
        }

        Log.i("Valid SE number", "===" + genCheckDigit())
        edtSerialNumber.requestFocus()
        editTextFocusChangedInFormSeeding(this, editTextTotalTransgender)
        editTextFocusChangedInFormSeeding(this, editTextliterateTransgender)
        editTextFocusChangedInFormSeeding(this, editText0to6Transgender)
        editTextFocusChangedForOther(this, editTextTotalMale, editTextTotalTransgender, editTextliterateTransgender, editText0to6Transgender)
        editTextFocusChangedForOther(this, editTextTotalFemale, editTextTotalTransgender, editTextliterateTransgender,
            editText0to6Transgender
        )
        editTextFocusChangedForOther(this, editText0to6Male, editTextTotalTransgender,editTextliterateTransgender, editText0to6Transgender)
        editTextFocusChangedForOther(this, editText0to6Female, editTextTotalTransgender,editTextliterateTransgender, editText0to6Transgender)
        editTextFocusChangedForOther(this, editTextliterateMale, editTextTotalTransgender,editTextliterateTransgender,editText0to6Transgender)
        editTextFocusChangedForOther(this, editTextliterateFemale, editTextTotalTransgender,editTextliterateTransgender, editText0to6Transgender)

        editTextTotalMale.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            // Running-total scheme. beforeTextChanged gets the whole old text and subtracts it,
            // and onTextChanged gets the whole new text and adds it. Typing "5" after "12"
            // subtracts 12 and then adds 125, so totalpopulation grows by 113. An empty old or new
            // text is skipped, so clearing a field holding 40 only subtracts 40.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // TextWatcher callbacks run on the UI thread, where runOnUiThread executes the
                // block at once, so each subtract still lands before its matching add.
                runOnUiThread {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(totalpopulation.toString())) {
                        // toInt() throws on text that is not a plain Int, such as a lone sign or a
                        // value beyond Int range.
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
        // Same old-minus, new-plus scheme, accumulated into total0to6. These two watchers update
        // directly, without runOnUiThread.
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

        // Literate counts accumulate into totalillerate by the same scheme, and here only the
        // field text is checked.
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
                // p0 is the text before the edit, so typing the first character into an empty
                // field runs clearData("3") before the new text arrives.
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
                // A non-empty SE reference locks the count fields. An empty one unlocks and clears
                // them, except in the edit case below.
                if (!TextUtils.isEmpty(p0)) {
                    disableView()
                } else {
                    Log.e("", p3.toString())
                    if (editTextSeRefranceNumber.hasFocus()) {
                        // In edit mode (btnFlag 2), deleting the last character while the field
                        // has focus leaves p3, the inserted count, at 0. In that case the selected
                        // house's stored record is shown again instead of a blank form.
                        if (btnFlag == 2 && p3 == 0) {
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
        next.setOnClickListener {
            val totalmale = totalpopulation / 2
            val totalfemale = totalpopulation / 2
            val totaltransgender = totalpopulation / 2
            val totalZeroTosixMale = total0to6 / 2
            val totalZeroTosixFemale = total0to6 / 2
            val totalZeroTosixTransgender = total0to6 / 2
            val totalliterateMale = totalillerate / 2
            val totalliterateFemale = totalillerate / 2
            val totalliterateTransgender = totalillerate / 2
            // A one-record array with the abstract for this location. The location name fields are
            // sent empty, and ab_sec_id carries locid.
            var mydata = JSONArray()
            var myobj = JSONObject()
            myobj.put("ab_enum_block_num", eb)
            myobj.put("ab_sub_eb_num", subEb)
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
            myobj.put("ab_uid", PEUtility.getUUID())
            myobj.put("country_code", "IND")
            myobj.put("ab_state", "")
            myobj.put("ab_district", "")
            myobj.put("ab_subdistrict", "")
            myobj.put("ab_village", "")
            myobj.put("ab_ward", "")
            myobj.put("ab_sec_id", locid)
            mydata.put(myobj)
            // Stored under serialNumber, which is the house last picked in the serial spinner, or
            // "" if none has been picked yet.
            db.insertabstractedit("0", mydata.toString(), locid,serialNumber)
            fillDummyData()
        }

        adapter23 = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            resources.getStringArray(R.array.typehh)
        )
        // adapter23 is also used to find the position of a stored household type when a saved row
        // is loaded.
        spinnertypeofhh.setAdapter(adapter23)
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
                    if (PEUtility.isNetworkAvailable(this)) {
                        // Reads this location's records, maps them to the sync payload and posts
                        // them. The reply arrives through the ApiResponce callback this activity
                        // implements.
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

        save.setOnClickListener {

            // Spinner entries are read through getRightSplitValue. An empty right part means no
            // household type is chosen, and nothing is saved.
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
        btnAdd.setOnClickListener {
            btnFlag = 1
            parentlayout.isEnabled = true
            spinnertypeofhh.prompt =
                getString(R.string.select) + spinnertypeofhh.getContentDescription()
            editTextTotalMale.isEnabled = false
            // Each clear() fires the field's watcher, which subtracts the old value. This brings
            // the running totals back down before the header labels are reset below.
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
            txttotal.text = getString(R.string.seedtotalPopulatation)
            txtliterate.text = getString(R.string.seedliteral)
            txt0to6.text = getString(R.string.seed0to6)
            btnAdd.setBackgroundColor(Color.parseColor("#ff0099cc"))
            btnEdit.setBackgroundColor(Color.parseColor("#999999"))
            btnSave.visibility = View.VISIBLE
            btnSave.text = getString(R.string.bt_save)
            next.visibility = View.VISIBLE
        }
        btnEdit.setOnClickListener {
            // btnFlag is set before the SE field is emptied below, because that field's watcher
            // reads it.
            btnFlag = 2
            btnAdd.setBackgroundColor(Color.parseColor("#999999"))
            btnEdit.setBackgroundColor(Color.parseColor("#ff0099cc"))
            save.visibility = View.GONE
            parentlayout.isEnabled = false
            linearSeRefrance.visibility = View.GONE
            editTextSeRefranceNumber.setText("")

            db.getHousedata(locid)
            val list = db.getabstract(locid)

            // With no saved abstracts, the serial spinner keeps its old adapter and the Save and
            // Next buttons stay as they were.
            if (list.isNotEmpty()) {
                btnSave.visibility = View.VISIBLE
                btnSave.text = getString(R.string.bt_update)
                next.visibility = View.GONE
                val noHouse = db.gethouseno(locid)
                spinnerSerialNumber.adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    PEUtility.getHouseNo(noHouse)
                )
            }
            btnAdd.setBackgroundColor(Color.parseColor("#999999"))
            btnEdit.setBackgroundColor(Color.parseColor("#ff0099cc"))

        }

        // Type of hh
        spinnertypeofhh.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                // The type code is the right part of the selected entry. Codes "2" and "3" hide
                // the SE reference block, and every other code shows it.
                typeofhh = PEUtility.getRightSplitValue(spinnertypeofhh.selectedItem.toString(),"right")
                if ((typeofhh == "2") or(typeofhh == "3"))
                {
                    linearSeRefrance.visibility = View.GONE
                } else {
                    linearSeRefrance.visibility = View.VISIBLE
                }
            }
        }

        spinnerSerialNumber.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Picking a house loads its stored rows for this location. The cursor columns
                    // are read by position: 1 is type, 3 is SE reference, 4–6 are totals, 7–9 are
                    // ages 0–6 and 10–12 are literate, each in male, female, transgender order.
                    // All values are decrypted before use. If several rows match, the last one
                    // read fills the form.
                    serialNumber = spinnerSerialNumber.selectedItem.toString()
                    try {
                        runOnUiThread {
                            val c =
                                db.getallAbstractData(locid, serialNumber)
                            try {
                                if (c.count > 0) {
                                    while (c.moveToNext()) {
                                        // For a row with an SE reference, the reference is shown,
                                        // the fields are locked and the counts are cleared rather
                                        // than filled.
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
                                            // getPosition gives -1 when the label from
                                            // getTypeHouseHold is not one of the typehh entries.
                                            spinnertypeofhh.setSelection(
                                                adapter23.getPosition(
                                                    PEDataMapping.getTypeHouseHold(mDataBaseEncryption.decryptString(c.getString(1)),this@SupervisorFormSeeding)
                                                )
                                            )

                                            // Setting these texts fires the count watchers, so the
                                            // header totals follow the loaded values.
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
                                // Any exception while reading rows is swallowed, and the cursor is
                                // still closed here.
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
}
