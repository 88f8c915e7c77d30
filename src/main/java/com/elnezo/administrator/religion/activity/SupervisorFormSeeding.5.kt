package com.elnezo.administrator.religion.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.PEDataMapping
import com.elnezo.administrator.religion.util.PEUtility

import java.util.ArrayList

class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {
    lateinit var subEb: String
    lateinit var eb: String
    lateinit var locid: String
    private var serialNumber: String = ""
    private lateinit var spinnertypeofhh: Spinner
    private lateinit var editTextTotalMale: EditText
    private lateinit var editTextTotalFemale: EditText
    private lateinit var editTextTotalTransgender: EditText
    private lateinit var editText0to6Male: EditText
    private lateinit var editText0to6Female: EditText
    private lateinit var editText0to6Transgender: EditText
    private lateinit var editTextliterateMale: EditText
    private lateinit var editTextliterateFemale: EditText
    private lateinit var editTextliterateTransgender: EditText
    lateinit var adapter23: ArrayAdapter<String>
    lateinit var db : DatabaseHelper
    private lateinit var mDataBaseEncryption: DatabaseEncryptionWrapper

    /**
     * Loads the saved abstract for locid and serialNumber into the form. Only the first row is
     * used. An empty result leaves the fields and the spinner as they are.
     */
    private fun showData(){
        val hltb =db.getallAbstractData(locid, serialNumber)
        try{
            // enableView() runs before the fields are filled, so stored values go into views that
            // are already enabled.
            if(hltb.count > 0 && hltb.moveToNext()){
                //set view true and value show in edittext
                enableView()
                // Columns 4 to 12 hold total, age 0-6 and literate counts, each as male, female
                // and transgender. Each value is decrypted, then passed through replaceZerobyBlank
                // before it is shown.
                editTextTotalMale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(4))))
                editTextTotalFemale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(5))))
                editTextTotalTransgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(6))))

                editText0to6Male.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(7))))
                editText0to6Female.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(8))))
                editText0to6Transgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(9))))

                editTextliterateMale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(10))))
                editTextliterateFemale.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(11))))
                editTextliterateTransgender.setText(PEUtility.replaceZerobyBlank(mDataBaseEncryption.decryptString(hltb.getString(12))))

                // Column 1 holds the household type. It is decrypted and mapped to a label, and
                // the spinner takes that label's position in adapter23.
                spinnertypeofhh.setSelection(adapter23.getPosition( PEDataMapping.getTypeHouseHold(mDataBaseEncryption.decryptString(hltb.getString(1)),this)))
            }

        }catch (e: Exception){
        }finally {
            // The cursor is closed on every path, including an empty result or a thrown exception.
            hltb.close()
        }
    }

    /**
     * Shows the enumeration summary in a full-screen dialog. Each recordsummary list is read at
     * index 0 for male, 1 for female and 2 for transgender. recordsummaryofliterateandbelowage
     * must be non-null and hold six entries: 0-2 are age 0-6 and 3-5 are literate.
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

        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        dialog.show()
        // The copied attributes are applied after show(), with width and height set to
        // MATCH_PARENT.
        dialog.window?.attributes = params
        dialog.setCancelable(true)

        dialog.setContentView(R.layout.dialog_view_summary_abstract)

        //find id
        val txtTotalNormalHousehold = dialog.findViewById<TextView>(R.id.txt_total_normalhousehold)

        val txtTotalSeRefrance = dialog.findViewById<TextView>(R.id.txt_total_seRefrance)

        // A zero or negative seRefrance is shown as "0".
        if(seRefrance > 0) {
            txtTotalSeRefrance.text = seRefrance.toString()
        }else{
            txtTotalSeRefrance.text = "0"
        }


        val txtTotalOccupied = dialog.findViewById<TextView>(R.id.txt_total_occupiedHouse)
        val layoutTotalOccupied = dialog.findViewById<LinearLayout>(R.id.layoutTotalOccupied)

        // A null total hides the occupied-household row completely instead of showing an empty
        // value.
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

        // Enumerated total per sex is normal + institutional + houseless. For example, male counts
        // of 10, 3 and 2 give 15.
        val emMale = recordsummaryNormal.get(0) + recordsummaryInstitutional.get(0) + recordsummaryHouseless.get(0)
        val emFemale = recordsummaryNormal.get(1) + recordsummaryInstitutional.get(1) + recordsummaryHouseless.get(1)
        val emTrans = recordsummaryNormal.get(2) + recordsummaryInstitutional.get(2) + recordsummaryHouseless.get(2)

        txt_totalEnuMale.text =  emMale.toString()
        txt_totalEnuFemale.text = emFemale.toString()
        txt_totalEnuTrans.text = emTrans.toString()

        // The !! throws if the list is null, before any of the age or literacy rows are filled.
        txt_y_totalMale.text = recordsummaryofliterateandbelowage!!.get(0).toString()
        txt_y_totalFemale.text = recordsummaryofliterateandbelowage.get(1).toString()
        txt_y_totalTrans.text = recordsummaryofliterateandbelowage.get(2).toString()

        txt_l_totalMale.text = recordsummaryofliterateandbelowage.get(3).toString()
        txt_l_totalFemale.text = recordsummaryofliterateandbelowage.get(4).toString()
        txt_l_totalTrans.text = recordsummaryofliterateandbelowage.get(5).toString()

        // Illiterate is the enumerated total minus the literate count, so the 0-6 group is counted
        // in it. For example, 15 enumerated and 9 literate give 6. A literate count above the
        // total shows a negative number.
        val illiterate_Male = emMale - recordsummaryofliterateandbelowage.get(3)
        val illiterate_Female = emFemale - recordsummaryofliterateandbelowage.get(4)
        val illiterate_Trans = emTrans - recordsummaryofliterateandbelowage.get(5)

        txt_ill_totalMale.text = illiterate_Male.toString()
        txt_ill_totalFemale.text = illiterate_Female.toString()
        txt_ill_totalTrans.text = illiterate_Trans.toString()

        val buttonOk = dialog.findViewById<Button>(R.id.buttonOk)

        buttonOk.setOnClickListener {
            dialog.dismiss()
            if (!((ActivitySupervisor()) as Activity).isDestroyed) {
                ((ActivitySupervisor()) as Activity).runOnUiThread { dialog.dismiss() }
            }
        }
        dialog.show()
    }

}
