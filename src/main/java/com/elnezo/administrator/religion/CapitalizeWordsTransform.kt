/*
 * Lowercases a whole string, then uppercases only its first character, so "hELLO wORLD" becomes
 * "Hello world".
 */
package com.elnezo.administrator.religion

internal object CapitalizeWordsTransform : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        var it = it
        it = it.toLowerCase().capitalize()
        return it
    }
}
