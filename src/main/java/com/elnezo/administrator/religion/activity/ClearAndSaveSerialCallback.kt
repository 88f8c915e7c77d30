/*
 * Confirms a save of abstract seeding data and picks its branch from the activity's btnFlag. With
 * flag 1, the typed serial number must have no stored rows; then the data is saved in mode "1" and
 * the form is cleared. With flag 2, the spinner's serial must already have rows; then the data is
 * saved in mode "2".
 */
package com.elnezo.administrator.religion.activity

import android.widget.EditText

import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface

class ClearAndSaveSerialCallback(private val seeding: SupervisorFormSeeding) : AlertDialogInterface {
    override fun onPositiveButtonClick() {
        when (seeding.btnFlag) {
            1 -> if (seeding.db.getAbstractDataCount(seeding.locid, seeding.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()) == 0){
                seeding.saveabstractdata("1", seeding.locid, seeding.btnFlag)
                seeding.clearData("1")
            }
            2 -> if (seeding.db.getAbstractDataCount(seeding.locid, seeding.spinnerSerialNumber.selectedItem.toString()) > 0){
                seeding.saveabstractdata("2", seeding.locid, seeding.btnFlag)
            }
        }
    }

    /**
     * Cancelling leaves the form and the database unchanged.
     */
    override fun onNegativeButtonClick() {

    }
}
