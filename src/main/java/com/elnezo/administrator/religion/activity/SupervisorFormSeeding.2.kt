package com.elnezo.administrator.religion.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.extensions.showMultiButtonAlertDialog
import com.elnezo.administrator.religion.isValidCheckDigit
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.PEUtility

class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {

    lateinit var db: DatabaseHelper
    lateinit var locid: String
    lateinit var parentlayout: LinearLayout
    lateinit var spinnerSerialNumber: Spinner
    /**
     * Set to 1 when the house number is typed into the EditText, and 2 when it is taken from
     * spinnerSerialNumber. Every handler branches on it.
     */
    var btnFlag = 1

    private fun handleHouseholdDialogClick(activity: SupervisorFormSeeding, view: View) {
        activity.dilaogforOccupiedHouseHold(activity)

    }

    private fun handleSaveClick(activity: SupervisorFormSeeding, view: View) {
        if (activity.btnFlag == 2) {
            // In spinner mode, a record whose sync status is "3" for this serial number is
            // reported as synced from the server. It is not validated or saved.
            if (activity.db.checkAbstractRecordSyncOrNot(activity.locid, activity.spinnerSerialNumber.selectedItem.toString(), "3")) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.recordsyncedfromserver))
            } else {
                if (activity.validate()) {
                    var houseno = activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()
                    // Pads to three digits: "7" becomes "007" and "42" becomes "042". A one-digit
                    // value reaches length 3 here, so the next check leaves it alone. Values of
                    // three or more characters, and an empty field, pass through unchanged.
                    if (houseno.length == 1) {
                        houseno = "00" + houseno
                    }
                    if (houseno.length == 2) {
                        houseno = "0" + houseno

                    }
                    if (activity.btnFlag == 1) {
                        // In typed-entry mode, a house number that already has a record clears the
                        // form instead of opening the verify dialog.
                        if (activity.db.getAbstractDataCount(activity.locid, houseno) > 0) {
                            activity.clearData("1")
                            return
                        }
                    }
                    showMultiButtonAlertDialog(activity, activity.resources.getString(R.string.yes), activity.resources.getString(R.string.NO), "", activity.resources.getString(R.string.verifyrecord), VerifyRecordDialogListener(activity))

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
                        activity.clearData("1")
                        return
                    }
                }
                showMultiButtonAlertDialog(activity, activity.resources.getString(R.string.yes), activity.resources.getString(R.string.NO), "", activity.resources.getString(R.string.verifyrecord), VerifyRecordDialogListener(activity))

            }

        }


    }

    private fun handleSummaryClick(seeding: SupervisorFormSeeding, view: View) {

        try {
            val recordsummaryNormal = seeding.db.gethouseholdwiseAbstractDataPopulatation(seeding.locid, "1")
            val recordsummaryInstitutional = seeding.db.gethouseholdwiseAbstractDataPopulatation(seeding.locid, "2")
            val recordsummaryHouseless = seeding.db.gethouseholdwiseAbstractDataPopulatation(seeding.locid, "3")
            val recordSummarySERefrance = seeding.db.getSeRefranceAbstractDataPopulatation(seeding.locid)
            val recordsummaryofliterateandbelowage = seeding.db.getAbstractDataPopulatation(seeding.locid)
            //To get household count
            val normalHouseCount = seeding.db.getAbstractHouseHoldCount(seeding.locid, "1")
            val institutionalCount = seeding.db.getAbstractHouseHoldCount(seeding.locid, "2")
            val houselessCount = seeding.db.getAbstractHouseHoldCount(seeding.locid, "3")

            // All database reads finish before this block. Only the message or the dialog is
            // posted to the UI thread.
            seeding.runOnUiThread {
                // A null list makes its "== 0" tests false, so it counts as not empty. Summaries
                // 1, 2 and 3 are the household types queried above. The "no record" message shows
                // only when all nine counts are zero and no SE reference is stored.
                if (recordsummaryNormal?.get(0) == 0 && recordsummaryNormal?.get(1) == 0 && recordsummaryNormal?.get(2) == 0 &&
                        recordsummaryInstitutional?.get(0) == 0 && recordsummaryInstitutional?.get(1) == 0 && recordsummaryInstitutional?.get(2) == 0 &&
                        recordsummaryHouseless?.get(0) == 0 && recordsummaryHouseless?.get(1) == 0 && recordsummaryHouseless?.get(2) == 0 && seeding.db.isSERefranceIDPresentInAbstractSeeding(seeding.locid, "1") <= 0) {
                    PEUtility.snakeBar(seeding.parentlayout, seeding.resources.getString(R.string.noRecordFound))
                } else {
                    seeding.showDialog(recordsummaryNormal!!, recordsummaryInstitutional!!, recordsummaryHouseless!!, recordsummaryofliterateandbelowage!!, normalHouseCount, institutionalCount, houselessCount, recordSummarySERefrance)
                }


            }

        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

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
                    // Here a duplicate house number is flagged on the field itself and the submit
                    // dialog is not shown. The save handler clears the form instead.
                    if (activity.btnFlag == 1) {
                        if (activity.db.getAbstractDataCount(activity.locid, houseno) > 0) {
                            PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.recordalreadyexit))
                            activity.findViewById<EditText>(R.id.edt_serial_number_house).error = activity.resources.getString(R.string.householdNumberexit)
                            activity.findViewById<EditText>(R.id.edt_serial_number_house).requestFocus()
                            return
                        }

                    }

                    showMultiButtonAlertDialog(activity, "Yes", "No", "", "Check the data before submitting.", SubmitDialogListener(activity))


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

                showMultiButtonAlertDialog(activity, "Yes", "No", "", "Check the data before submitting.", SubmitDialogListener(activity))


            }

        }
    }

    private fun handleSubmitClick(activity: SupervisorFormSeeding, view: View) {
        if (activity.btnFlag == 2) {
            // The blank test applies only when the spinner has a selection. A null selection skips
            // this test.
            if (activity.spinnerSerialNumber.selectedItem != null && TextUtils.isEmpty(activity.spinnerSerialNumber.selectedItem.toString())) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.serialNumbercannotbeblank))
                return
            }
        } else {
            // In typed-entry mode, an empty house-number field stops the submit before the SE
            // check.
            if (activity.btnFlag == 1 && TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edt_serial_number_house).text)) {
                PEUtility.snakeBar(activity.parentlayout, activity.resources.getString(R.string.serialNumbercannotbeblank))
                return
            }

        }
        // The SE reference must pass the check-digit test before either save path runs, whatever
        // the mode.
        if (!isValidCheckDigit(activity.findViewById<EditText>(R.id.edt_se_refrance_id).text.toString())) {
            activity.findViewById<EditText>(R.id.edt_se_refrance_id).error = "Please enter valid SE number"
            activity.findViewById<EditText>(R.id.edt_se_refrance_id).requestFocus()
            return

        }
        //checking whether a record already exists for the serial number
        if (activity.btnFlag == 1) {


            // This lookup uses the house number exactly as typed, with no zero padding. The other
            // handlers pad the number to three digits before their lookup.
            if (activity.db.getAbstractDataCount(activity.locid, activity.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()) == 0) {
                // Mode "1" is used when no record exists yet for the number, and "2" when one
                // already does.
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
}
