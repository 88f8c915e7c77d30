/*
 * Builds Contexts whose resources use a locale made from the language stored in App.sharedPref.
 * Both wrap overloads read that language, combine it with a country and hand the Locale to
 * updateResources, which also sets the JVM default locale and returns a new configuration context.
 * The remaining helpers read or write a Configuration's locale directly; wrap does not call them.
 */
package com.elnezo.administrator.religion.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import com.elnezo.administrator.religion.App

import java.util.Locale

import kotlin.jvm.JvmStatic

object LocaleContextWrapper {
    @JvmStatic
    fun wrap(context: Context, isForce: Boolean, locid: String): Context {
        val locale = App.sharedPref.getApplicationLocale(locid)
        val config: Configuration = context.resources.configuration
        var country: String?
        country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            context.resources.configuration.locale.country
        }
        // The returned Locale always pairs the stored language for locid with the country "IN",
        // whatever the device's current country is.
        return updateResources(
            context, Locale(
                locale,
                "IN"
            )
        )
    }

    @JvmStatic
    fun wrap(context: Context, isForce: Boolean): Context {
        val locale = App.sharedPref.getApplicationUpdateLanguage()
        val config: Configuration = context.resources.configuration
        var appLanguage: String? = null
        // Country of the first configured locale on API 24 and above, else of the single legacy
        // locale; e.g. stored language "hi" on a device set to "US" gives hi_US.
        appLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            context.resources.configuration.locale.country
        }
        return updateResources(
            context,
            Locale(locale, appLanguage)
        )
    }

    @SuppressWarnings("deprecation")
    private fun getSystemLocaleLegacy(config: Configuration): Locale {
        return config.locale
    }

    fun getSystemLocale(config: Configuration): Locale {
        return config.locales[0]
    }

    @SuppressWarnings("deprecation")
    private fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
        config.locale = locale
    }

    fun setSystemLocale(config: Configuration, locale: Locale?) {
        config.setLocale(locale)
    }

    private fun getLocaleFromConfiguration(configuration: Configuration): Locale {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, a missing first locale falls back to Locale.getDefault().
            configuration.locales[0] ?: Locale.getDefault()
        } else {
            configuration.locale
        }
        return locale
    }

    fun updateResources(
        newBase: Context,
        locale: Locale
    ): Context {
        // Sets the process-wide default so Locale-sensitive formatting matches, then edits a copy
        // of the configuration so newBase's own resources stay unchanged, and returns a new
        // context instead.
        Locale.setDefault(locale)
        val res = newBase.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return newBase.createConfigurationContext(config)
    }
}
