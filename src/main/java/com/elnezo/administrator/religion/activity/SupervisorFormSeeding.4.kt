package com.elnezo.administrator.religion.activity

import android.database.Cursor
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper
import com.elnezo.administrator.religion.util.CommonApi

/**
 * Seeding form screen that collects per-household population counts (total, ages 0 to 6,
 * literate), each split into male, female and transgender fields.
 */
class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {
    lateinit var db: DatabaseHelper
    lateinit var spinnerSerialNumber: Spinner
    private var totalpopulation: Int = 0
    private var totalillerate: Int = 0
    private var total0to6: Int = 0
    private lateinit var editTextTotalMale: EditText
    private lateinit var editTextTotalFemale: EditText
    private lateinit var editTextTotalTransgender: EditText
    private lateinit var editText0to6Male: EditText
    private lateinit var editText0to6Female: EditText
    private lateinit var editText0to6Transgender: EditText
    private lateinit var editTextliterateMale: EditText
    private lateinit var editTextliterateFemale: EditText
    private lateinit var editTextliterateTransgender: EditText
    private lateinit var txtliterate: TextView
    private lateinit var txttotal: TextView
    private lateinit var txt0to6: TextView
    private lateinit var mDataBaseEncryption: DatabaseEncryptionWrapper
    /**
     * Fills the household-number spinner for the given location from stored abstract rows,
     * decrypting each serial number.
     */
    private fun getAbstractData(locid: String) {
        val cusor: Cursor = db.getAllserialNummerAbstractData(locid)
        // Only initialised when the cursor has rows
        lateinit var arraySerialNumber: ArrayList<String>
        if (cusor.count > 0) {
            arraySerialNumber = ArrayList<String>()
            // Placeholder sits at index 0, so real household numbers start at position 1.
            arraySerialNumber.add("Select HH no.")
            while (cusor.moveToNext()) {
                // Duplicates are compared after decryption, so rows with the same plain serial
                // show once, in first-seen order.
                if (!arraySerialNumber.contains(mDataBaseEncryption.decryptString(cusor.getString(0))))
                    arraySerialNumber.add(mDataBaseEncryption.decryptString(cusor.getString(0)))
            }
        }
        spinnerSerialNumber.adapter = ArrayAdapter<String>(
            this, android.R.layout.simple_list_item_1,
            arraySerialNumber
        )
        // Closed only after the adapter is built, since the loop above reads from it.
        cusor.close()
    }

    /**
     * Flag "1" resets for a new household: it also clears the house number and sets the
     * transgender fields to "0". Flag "3" keeps the house number and leaves the transgender fields
     * empty. Any other flag changes nothing.
     */
    fun clearData(flag: String) {

        if (flag == "1") {
            val rclReference = findViewById<EditText>(R.id.edt_se_refrance_id)as EditText
            val editHousenumber = findViewById<EditText>(R.id.edt_serial_number_house)as EditText
            rclReference.text.clear()
            editTextTotalMale.text.clear()
            editHousenumber.text.clear()
            editTextTotalFemale.text.clear()
            editTextTotalTransgender.setText("0")
            editText0to6Male.text.clear()
            editText0to6Female.text.clear()
            editText0to6Transgender.setText("0")
            editTextliterateMale.text.clear()
            editTextliterateFemale.text.clear()
            editTextliterateTransgender.setText("0")
            txtliterate.setText(getResources().getString(R.string.seedliteral))
            // Running totals go back to zero together with their labels, so later sums start
            // fresh.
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
     * Locks all nine count fields and shows the disabled background. Keep this in step with
     * enableView, which handles the same fields.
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
     * Mirror of disableView: the same nine fields are made editable with the normal border.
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

}
