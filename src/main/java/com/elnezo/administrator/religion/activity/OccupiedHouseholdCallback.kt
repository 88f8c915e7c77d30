/*
 * Handles the network result of uploading the occupied-household total. On success it hides the
 * progress bar, stores the total for eb and subEb, marks the locid entry as synced and shows a
 * snackbar. On failure it only hides the progress bar.
 */
package com.elnezo.administrator.religion.activity

import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.network.api.HlResponse
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback
import com.elnezo.administrator.religion.util.PEUtility
import com.elnezo.administrator.religion.util.ProgressBarHandler

class OccupiedHouseholdCallback(private val progress: ProgressBarHandler, private val seeding: SupervisorFormSeeding) : HlNetworkCallback {
    override fun success(response: HlResponse?) {
        progress.hide()
        try {
            seeding.db.updateOccupiedHouseHold(seeding.eb, seeding.totalOccupiedHouses, seeding.subEb)
            seeding.db.markAnEntryAsSyncedInAbstractSeeding(seeding.locid)
            PEUtility.snakeBar(seeding.parentlayout, seeding.resources.getString(R.string.upload_success))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun failure(response: HlResponse?) {
        progress.hide()
    }
}
