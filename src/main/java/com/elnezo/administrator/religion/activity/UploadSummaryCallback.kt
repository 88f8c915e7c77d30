/*
 * Handles the network result of a summary upload. On success it hides the progress bar, marks the
 * seeding entry for locid as synced and shows a success snackbar. On failure it only hides the
 * progress bar, so the entry is not marked as synced.
 */
package com.elnezo.administrator.religion.activity

import com.elnezo.administrator.religion.R
import com.elnezo.administrator.religion.network.api.HlResponse
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback
import com.elnezo.administrator.religion.util.PEUtility
import com.elnezo.administrator.religion.util.ProgressBarHandler

class UploadSummaryCallback(private val progress: ProgressBarHandler, private val seeding: SupervisorFormSeeding) : HlNetworkCallback {
    override fun success(response: HlResponse?) {
        progress.hide()
        seeding.db.markAnEntryAsSyncedInAbstractSeeding(seeding.locid)
        PEUtility.snakeBar(seeding.parentlayout, seeding.resources.getString(R.string.upload_success))
    }

    override fun failure(response: HlResponse?) {
        progress.hide()
    }
}
