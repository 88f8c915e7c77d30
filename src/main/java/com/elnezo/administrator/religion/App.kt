package com.elnezo.administrator.religion

import android.app.Application
import android.content.Context

import com.elnezo.administrator.religion.util.PESharedPreferences

/**
 * The Application class: holds the app-wide database helper, preferences and context that the
 * screens read as App.db, App.sharedPref and App.context, and the revision-round flag.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        context = applicationContext
        db = DatabaseHelper(this)
        sharedPref = PESharedPreferences.getInstance(this)
    }

    companion object {
        lateinit var context: Context

        lateinit var db: DatabaseHelper

        lateinit var sharedPref: PESharedPreferences

        @JvmField
        var isRevisionRound: Boolean = false

        private var application: App? = null

        @JvmStatic
        fun getApplication(): App? = application
    }
}
