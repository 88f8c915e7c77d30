/*
 * Confirms a save of abstract seeding data. When btnFlag is 1 the serial number is read from the
 * text field; for any other flag it comes from the spinner. A serial with no stored rows is saved
 * in mode "1", and one that already has rows is saved in mode "2".
 */
package com.elnezo.administrator.religion.activity

import android.widget.EditText

import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.interfaces.AlertDialogInterface

class SaveSerialCallback(private val seeding: SupervisorFormSeeding) : AlertDialogInterface {
    override fun onPositiveButtonClick() {
        when (seeding.btnFlag) {
            1 -> if (seeding.db.getAbstractDataCount(seeding.locid, seeding.findViewById<EditText>(R.id.edt_serial_number_house).text.toString()) == 0){
                seeding.saveabstractdata("1", seeding.locid, seeding.btnFlag)
            }else{
                seeding.saveabstractdata("2", seeding.locid, seeding.btnFlag)
            }
            else -> if (seeding.db.getAbstractDataCount(seeding.locid, seeding.spinnerSerialNumber.selectedItem.toString()) == 0){
                seeding.saveabstractdata("1", seeding.locid, seeding.btnFlag)
            }else{
                seeding.saveabstractdata("2", seeding.locid, seeding.btnFlag)
            }
        }
    }

    override fun onNegativeButtonClick() {

    }
}
