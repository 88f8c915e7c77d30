package com.elnezo.administrator.religion.activity

import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.database.DatabaseEncryptionWrapper
import com.elnezo.administrator.religion.model.SeRefranceDownload
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.ConstantValue
import com.elnezo.administrator.religion.util.PESharedPreferences
import com.elnezo.administrator.religion.util.PEUtility

class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {

    lateinit var spinnerSerialNumber: Spinner

    lateinit var parentlayout: LinearLayout
    lateinit var locid: String
    lateinit var db: DatabaseHelper
    private lateinit var mDataBaseEncryption: DatabaseEncryptionWrapper
    private lateinit var commonApi: CommonApi

    // Sends the location codes and the supervisor's SE numbers to the server to find which are redeemed
    private fun checkisSERefrenceIsReedmed() {
        val preferences: PESharedPreferences = PESharedPreferences.getInstance(this@SupervisorFormSeeding)
        val cursor = db.getlocideb(locid)
        // With no row for this location, nothing is sent, so onSuccess never runs and no summary
        // upload starts from here.
        if (cursor.count == 0) {
            return
        }
        // Only the first row is read, even if several match the location.
        cursor.moveToFirst()

        val flagForOfflineOrOnline = "1"
        cursor.getString(cursor.getColumnIndex("location_id"))
        // The state, district, subdistrict and village/town values are split on "-" after
        // decryption, while ward, eb and subeb are sent whole.
        val state = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("state"))), "-")
        val district = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("district"))), "-")
        val subDistrict = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("subdistrict"))), "-")
        val villageTown = PEUtility.splitString(mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("villtown"))), "-")
        val ward = mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("ward")))
        val enumb = mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("eb")))
        val subEB = mDataBaseEncryption.decryptString(cursor.getString(cursor.getColumnIndex("subeb")))
        commonApi.checkSERefranceISReddemed(this@SupervisorFormSeeding, preferences.userId, preferences.accessToken, state, district, subDistrict, villageTown, ward, enumb, subEB, db.getSENumberListSupervisor(locid, flagForOfflineOrOnline))
    }

    override fun onSuccess(responseCode: Int, response: String?, enlist: String?) {
        // Only responses tagged with the redeemed-check constant are handled here; other tags,
        // including null, are ignored.
        if (enlist.equals(ConstantValue.IS_REEDEMED_API_RESPONCE, ignoreCase = true)) {
            val gson = Gson()
            val seRefranceDownload: SeRefranceDownload = gson.fromJson<SeRefranceDownload>(response, SeRefranceDownload::class.java)
            val result = seRefranceDownload.result
            // A null result skips the updates, but the summary upload below still runs.
            if (result != null) {
                for (i in result) {
                    db.updatedateSENumberwithSupervisor(i.toString())
                }
            }
            // This runs only after every returned entry has been updated.
            uploadAbstractSummary()
        }
    }

    override fun onFailure(responseCode: Int) {
        TODO("Not yet implemented")
    }

    private fun checkrecordSyncOrNot(btnFlag: Int) {
        // The sync check runs only for button flag 2; any other flag does nothing.
        if (btnFlag == 2) {
            if (db.checkAbstractRecordSyncOrNot(locid, spinnerSerialNumber.selectedItem.toString(), "3")) {
                PEUtility.snakeBar(parentlayout, resources.getString(R.string.recordsyncedfromserver))
            }
        }
    }
}
