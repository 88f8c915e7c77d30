package com.elnezo.administrator.religion.activity

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.PEUtility

class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {

    lateinit var locid: String
    lateinit var spinnerSerialNumber: Spinner
    lateinit var db: DatabaseHelper
    lateinit var parentlayout: LinearLayout

    private lateinit var btnAdd: Button
    private lateinit var btnEdit: Button
    private lateinit var edtSerialNumber: EditText
    private lateinit var editTextSeRefranceNumber: EditText
    private lateinit var editTextTotalMale: EditText
    private lateinit var editTextTotalFemale: EditText
    private lateinit var editTextTotalTransgender: EditText
    private lateinit var editText0to6Male: EditText
    private lateinit var editText0to6Female: EditText
    private lateinit var editText0to6Transgender: EditText
    private lateinit var editTextliterateMale: EditText
    private lateinit var editTextliterateFemale: EditText
    private lateinit var editTextliterateTransgender: EditText
    private lateinit var spinnertypeofhh: Spinner
    private var serialNumber: String = ""
    private lateinit var typeofhh: String
    /**
     * 1 means add mode and 2 means edit mode, matching the flags addEditButton handles.
     */
    var btnFlag = 1

    private fun onAddClick(t: SupervisorFormSeeding, it: View) {

        // The mode switch clears the fields before the defaults below are written, so the defaults
        // are not wiped.
        addEditButton(1)
        btnFlag = 1
        t.edtSerialNumber.requestFocus()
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

    private fun onEditClick(t: SupervisorFormSeeding, it: View) {
        t.editTextTotalMale.requestFocus()
        // A blank transgender field is stored as "0", but a value already shown is kept.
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
        // This runs last because it clears the male and female fields. It also loads data for
        // locid.
        addEditButton(2)

    }

    internal fun saveabstractdata(flag: String, locid: String, flagbtn: Int) {

        // Insertion needs both the flag argument and flagbtn to be 1, and updating needs both to
        // be 2; any other pairing saves nothing and shows no message.
        if ((flag == "1") && (flagbtn == 1)) {

            // Left-pad one- and two-digit serial numbers with zeros
            if (findViewById<EditText>(R.id.edt_serial_number_house).length() == 1) {
                // For example "7" becomes "007" and "42" becomes "042"; serialNumber is assigned
                // only for one- or two-digit input.
                val s: String = "00" + findViewById<EditText>(R.id.edt_serial_number_house).text
                serialNumber = s

            }
            if (findViewById<EditText>(R.id.edt_serial_number_house).length() == 2) {
                val s: String = "0" + findViewById<EditText>(R.id.edt_serial_number_house).text
                serialNumber = s

            }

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


            // typeofhh is lateinit, so it must be assigned before a save, or reading it throws
            // UninitializedPropertyAccessException.
            val res = db.insertAbstractSeedingData(
                locid, serialNumber, typeofhh, sereferancenumber,
                totalmale, totalfemale, totaltransgender,
                age0to6male, age0to6female, age0to6transgender, abstractlitratermale,abstractlitraterfemale,abstractlitraterTransgender,"1","1"
            )


            // The household type is reset whether or not the insert succeeded.
            spinnertypeofhh.setSelection(0)

            // The confirmation is shown only on success; a failed insert gives no feedback here.
            if (res) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.recordinsertsuccessfully))

            }
        } else if ((flag == "2") && (flagbtn == 2)) {


            // In edit mode the serial number comes from the spinner selection, because
            // addEditButton(2) hides the serial text field.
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
     * Flag 1 shows the serial text field and hides the spinner. Flag 2 does the opposite and loads
     * records for locid, so locid must already be set. Every flag clears the listed fields.
     */
    private fun addEditButton(flag: Int) {

        if (flag == 1) {
            findViewById<EditText>(R.id.edt_serial_number_house).visibility = View.VISIBLE
            spinnerSerialNumber.visibility = View.GONE
        } else if (flag == 2) {
            findViewById<EditText>(R.id.edt_serial_number_house).visibility = View.GONE
            spinnerSerialNumber.visibility = View.VISIBLE
            getAbstractData(locid)
        }


        // The transgender fields are not cleared, so their "0" defaults from the click handlers
        // survive this reset.
        findViewById<EditText>(R.id.edt_serial_number_house).text.clear()
        findViewById<EditText>(R.id.edt_se_refrance_id).text.clear()
        editTextTotalMale.text.clear()
        editTextTotalFemale.text.clear()
        editText0to6Male.text.clear()
        editText0to6Female.text.clear()
        editTextliterateMale.text.clear()
        editTextliterateFemale.text.clear()


    }

}
