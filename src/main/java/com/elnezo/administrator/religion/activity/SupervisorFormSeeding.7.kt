package com.elnezo.administrator.religion.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.CaptureSignature_sup
import com.elnezo.administrator.religion.DatabaseHelper
import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.model.AbstractSeedingUploadPojo
import com.elnezo.administrator.religion.model.Abstract_Eb_Complete
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback
import com.elnezo.administrator.religion.network.loaders.HlApiLoader
import com.elnezo.administrator.religion.util.CommonApi
import com.elnezo.administrator.religion.util.PESharedPreferences
import com.elnezo.administrator.religion.util.PEUtility
import com.elnezo.administrator.religion.util.ProgressBarHandler

/**
 * Takes supervisor signatures and uploads either the household-wise abstract or the EB-complete
 * record. The request codes tell the two signature flows apart.
 */
class SupervisorFormSeeding : AppCompatActivity(), CommonApi.ApiResponce {

    lateinit var db: DatabaseHelper
    lateinit var eb: String
    lateinit var totalOccupiedHouses: String
    lateinit var subEb:String
    lateinit var locid:String
    private lateinit var state: String
    private val SIGNATURE_ACTIVITY = 0x01
    val SIGNATURE_ACTIVITY_EBCOMPLETE = 0x02
    private lateinit var village: String
    private lateinit var ward: String
    private lateinit var distict: String
    private lateinit var subdistict: String
    lateinit var parentlayout: LinearLayout

    private fun dilaogforOccupiedHouseHoldDismiss(
        alertDialog: AlertDialog,
        view: View
    ) {
        alertDialog.dismiss()
    }

    private fun dilaogforOccupiedHouseHoldConfirm(
        txtInputText: EditText,
        alertDialog: AlertDialog,
        view: View
    ) {
        val bundle = Bundle()
        // Read later, when the EB-complete signature result builds Abstract_Eb_Complete. If that
        // result arrives before this runs, the lateinit access throws.
        totalOccupiedHouses = txtInputText.text.toString()
        val intent =
            Intent(this, CaptureSignature_sup::class.java)
        bundle.putString("locid", "1")
        bundle.putString("hhsumid", "")
        bundle.putString("flag", "2")
        intent.putExtras(bundle)
        // The result comes back under SIGNATURE_ACTIVITY_EBCOMPLETE, not SIGNATURE_ACTIVITY.
        startActivityForResult(intent, SIGNATURE_ACTIVITY_EBCOMPLETE)
        alertDialog.dismiss()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGNATURE_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK reply must carry extras, or these non-null assertions throw.
                val extras = data!!.extras
                val status = extras!!.getString("status")
                // This match is case-sensitive, so only exactly "done" continues. A null status
                // does nothing.
                if (status.equals("done", ignoreCase = false)) {
                    run {
                        // If a reference id is already stored for locid, the flow goes to
                        // checkisSERefrenceIsReedmed instead of uploading a second time.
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
                // Stored before the request is built, even if status is not "done" or the device
                // is offline.
                peSharedPreferences.enumSignatureTimestamp = PEUtility.getFormattedCurrentDateSign()
                val gson = Gson()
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
                // Unlike the other flow, any casing of "done" is accepted here.
                if (status.equals("done", ignoreCase = true)) {
                    // When offline only a snackbar is shown. Nothing is queued or retried here.
                    if (!PEUtility.isInternetAvailable(mCtx)) {
                        PEUtility.snakeBar(
                            parentlayout,
                            resources.getString(R.string.network_connection)
                        )
                    } else {
                        val hlNetworkCallback =
                            OnActivityResultCallback(progressBarHandler,this)
                        val request = hlNetworkCallback
                        val requestHeaders = PEUtility.getRequestHeaders(mCtx)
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
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun calculateDataForUploadRequest(peSharedPreferences:PESharedPreferences):AbstractSeedingUploadPojo{
        // reference id: location codes, user and signature time
        val stringBuilder = StringBuilder()
        // Location codes are joined without separators. Underscores appear only before the user
        // and the timestamp.
        stringBuilder.append(state).append(distict)
            .append(subdistict).append(village)
            .append(ward).append(eb).append("_").append(
                db.getuser()
                ).append("_").append(
                peSharedPreferences.enumSignatureTimestamp).toString()

        // Each query returns an array read at indexes 0, 1 and 2. localPopulation is read up to
        // index 5.
        val total= db.gethouseholdwiseAbstractDataPopulatation(locid,"1")
        val female= db.gethouseholdwiseAbstractDataPopulatation(locid,"2")
        val others= db.gethouseholdwiseAbstractDataPopulatation(locid,"3")

        val localPopulation=db.getAbstractDataPopulatation(locid)

        val totalHH= db.getAbstractHouseHoldCount(locid,"1")
        val femaleHH= db.getAbstractHouseHoldCount(locid,"2")
        val otherHH= db.getAbstractHouseHoldCount(locid,"3")
        // For example, total [10,6,4], female [5,2,3] and others [1,1,0] give totalpopulation 16,
        // totalmale 9 and totalfemale 7.
        val totalpopulation=total[0]+female[0]+others[0]
        val totalmale=total[1]+female[1]+others[1]
        val totalfemale=total[2]+female[2]+others[2]


        // With localPopulation[3..5] of [4,2,2], present is 12, 7 and 5.
        val totalpresent=totalpopulation-localPopulation[3]
        val malepresent=totalmale-localPopulation[4]
        val femalepresent=totalfemale-localPopulation[5]

        val sumPresent=totalpresent+malepresent+femalepresent
        val sumLocal=localPopulation[3]+localPopulation[4]+localPopulation[5]
        val sumPopulation=totalpopulation+totalmale+totalfemale
        // This always equals sumPopulation, because present is total minus local. In the example
        // both are 32.
        val sumLocalAndPresent=sumLocal+sumPresent
        val tList = db.getTotalAbstractDataUploadRequest(locid)

        // Arguments are positional and follow the constructor's order. Several groups pass index 1
        // before 0 and 2, so reordering shifts fields. A null tList throws.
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
            totalHH.toString(),"",totalmale.toString(),totalpopulation.toString(),totalfemale.toString(),
            total[1].toString(),total[0].toString(),total[2].toString(),
            sumLocalAndPresent.toString(),sumLocal.toString(),sumPresent.toString(),sumPopulation.toString()
        )
        return uploadData
    }

    fun uploadAbstractSummary(){
        val peSharedPreferences = PESharedPreferences.getInstance(App.context)
        // Must be set before calculateDataForUploadRequest, because the reference id embeds this
        // timestamp.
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
            val hlNetworkCallback =
                UploadAbstractSummaryCallback(progressBarHandler, this)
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




}
