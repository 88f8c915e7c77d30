package com.elnezo.administrator.religion.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.CaptureSignature_sup
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.isValidCheckDigit
import com.elnezo.administrator.religion.stringToInt
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.PEUtility

class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {
    lateinit var parentlayout: LinearLayout

    private lateinit var editTextTotalMale: EditText
    private lateinit var editTextTotalFemale: EditText
    private lateinit var editTextTotalTransgender: EditText
    private lateinit var editText0to6Male: EditText
    private lateinit var editText0to6Female: EditText
    private lateinit var editText0to6Transgender: EditText

    private lateinit var editTextliterateMale: EditText
    private lateinit var editTextliterateFemale: EditText
    private lateinit var editTextliterateTransgender: EditText


    private lateinit var editTextSeRefranceNumber: EditText
    var btnFlag = 1

    lateinit var spinnerSerialNumber: Spinner


    lateinit var locid: String






    // opens the supervisor signature capture and closes the dialog
    private fun openSignatureCapture(dialog: Dialog, view: View) {

        // locid is lateinit and must be assigned before this runs, or reading it throws. The
        // result returns to onActivityResult under SIGNATURE_ACTIVITY.
        val bundle = Bundle()
        val intent = Intent(this, CaptureSignature_sup::class.java)
        bundle.putString("locid", locid)
        bundle.putString("hhsumid", "")
        bundle.putString("flag", "2")
        intent.putExtras(bundle)
        startActivityForResult(intent, SIGNATURE_ACTIVITY)
        // The dialog closes after the capture screen has been launched.
        dialog.dismiss()

    }





    /* check data fill*/
    fun validate(): Boolean {
        // Only one source of the household number is checked: btnFlag 2 requires a spinner choice,
        // 1 requires typed text, and any other value checks neither.
        if (btnFlag == 2) {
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


        // Fails only when male total, female total and the SE reference number are all blank; a
        // transgender total alone is never checked here.
        if (editTextTotalMale.text.toString().isNullOrBlank()) {
            if (editTextTotalFemale.text.toString().isNullOrBlank()) {
                if (editTextSeRefranceNumber.text.toString().isNullOrBlank()) {
                    PEUtility.snakeBar(parentlayout, resources.getString(R.string.totalpopulatationcannotbeblank))
                    return false
                }


            }


        }
        // Blocks only when both male and female 0-6 counts are blank; one filled side is enough.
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

        // A whitespace-only reference passes, because the check digit is tested only when the text
        // is non-blank.
        if (findViewById<EditText>(R.id.edt_se_refrance_id).text.toString().length > 0) {
            if (!findViewById<EditText>(R.id.edt_se_refrance_id).text.toString().isNullOrBlank()) {
                if (!isValidCheckDigit(findViewById<EditText>(R.id.edt_se_refrance_id).text.toString())) {
                    findViewById<EditText>(R.id.edt_se_refrance_id).error = resources.getString(R.string.entervalidseNumber)
                    findViewById<EditText>(R.id.edt_se_refrance_id).requestFocus()
                    return false
                }
            }
        }



        // Both zero is allowed. Otherwise the total must be strictly greater than the 0-6 count,
        // so total 5 with 0-6 at 5 fails, and so does total 0 with 0-6 at 3.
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

        if (stringToInt(editTextTotalTransgender.text.toString()) == 0 && stringToInt(findViewById<EditText>(R.id.edt_zerotosix_transgender).text.toString()) == 0) {

        } else if (stringToInt(editTextTotalTransgender.text.toString()) <= stringToInt(findViewById<EditText>(R.id.edt_zerotosix_transgender).text.toString())) {
            findViewById<EditText>(R.id.edt_zerotosix_transgender).error = resources.getString(R.string.oto6yeartransgendernotgreaterthantotal)
            findViewById<EditText>(R.id.edt_zerotosix_transgender).requestFocus()
            return false
        }


        // Unlike the 0-6 checks, literates may equal the total, so total 8 with 8 literate passes.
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



        // The 0-6 and literate counts together must not exceed the total. For example, total 10,
        // 0-6 at 4 and literate at 7 gives 11 and fails. toInt throws NumberFormatException if the
        // text is not an integer.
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


        // Every check returns on its first failure, so at most one error is shown per call.
        return true


    }


    private fun setBackground(layout: EditText, drawable: Int) {
        // View.setBackground exists only from API 16, so older devices need the deprecated setter.
        if (Build.VERSION.SDK_INT < 16) {
            layout.setBackgroundDrawable(ContextCompat.getDrawable(App.context, drawable))
        } else {
            layout.background = ContextCompat.getDrawable(App.context, drawable)
        }
    }



    private fun dilaogforOccupiedHouseHold(context: Context){
        val builder = AlertDialog.Builder(this)

        val view= layoutInflater.inflate(R.layout.dialog_for_occupied_household, null)
        val txtInputText = view.findViewById<EditText>(R.id.txt_input)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnOkay = view.findViewById<Button>(R.id.btn_okay)



        builder.setView(view)


        //creating the alert dialog through the alert dialog builder
        val alertDialog = builder.create()
        // A touch outside the dialog does not close it, so only the buttons or the back key
        // dismiss it.
        alertDialog.setCanceledOnTouchOutside(false)


        //on clicking the cancel button the dialog will dismiss
        btnCancel.setOnClickListener {

           alertDialog.dismiss()

        }


        //on clicking the okay button the dialog is dismissed once a status has been entered
        btnOkay.setOnClickListener {

          val status = txtInputText.text.toString()
            // Only an empty string keeps the dialog open; whitespace-only text counts as a status.
            if (status.isEmpty()){
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.enterstatus))
                    txtInputText.requestFocus()
            }
            else{

                alertDialog.dismiss()

            }

        }


        alertDialog.show()
    }





}
