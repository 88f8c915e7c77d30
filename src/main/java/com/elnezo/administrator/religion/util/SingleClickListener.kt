/*
 * Wraps a click listener so that clicks arriving less than defaultInterval milliseconds (1000 by
 * default) after the last accepted click are dropped.
 */
package com.elnezo.administrator.religion.util

import android.os.SystemClock
import android.view.View

open class SingleClickListener @JvmOverloads constructor(
    private val clickListener: View.OnClickListener,
    private val defaultInterval: Long = 1000
) : View.OnClickListener {


    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // lastTimeClicked starts at 0, so the first click passes; elapsedRealtime is monotonic, so
        // wall-clock changes do not affect the gap.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        clickListener.onClick(v)
    }
}
