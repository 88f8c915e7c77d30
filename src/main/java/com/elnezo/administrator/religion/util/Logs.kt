/*
 * Logging helpers for Android Log at verbose, debug, info, warn and error levels that put the
 * calling thread, file, method and line in front of each message. Each function takes its caller's
 * frame from the current stack trace, derives the tag from that frame's file name unless a
 * non-empty tag is given, and builds the prefix with getLogInfo. Every output is gated by isDebug,
 * which is false here, so these calls return without logging.
 */
package com.elnezo.administrator.religion.util

import android.text.TextUtils
import android.util.Log

private const val LOG_PREFIX = "PE:: "
/**
 * While false, every LOG function returns at once, without reading the stack trace or calling Log.
 */
private val isDebug = false
const val SEPARATOR = ", "

// Index 3 of the stack trace is the caller of the logging function
fun LOGV(message: String) {
    if (isDebug) {
        // The index counts a fixed number of frames, so calling these through another helper
        // function would make the tag and info name that helper instead of the real caller.
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        Log.v(
            getTag(stackTraceElementInfo),
            getLogInfo(stackTraceElementInfo) + message
        )
    }
}

fun LOGV(tag: String?, message: String) {
    // Local copy of the parameter so that a null or empty tag can be replaced by the derived one.
    var tag = tag
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the tag derived from
        // the caller's file.
        if (TextUtils.isEmpty(tag)) {
            tag = getTag(stackTraceElementInfo)
        }
        Log.v(tag, getLogInfo(stackTraceElementInfo) + message)
    }
}

fun LOGD(message: String) {
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        Log.d(
            getTag(stackTraceElementInfo),
            getLogInfo(stackTraceElementInfo) + message
        )
    }
}

fun LOGD(tag: String?, message: String) {
    var tag = tag
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        if (TextUtils.isEmpty(tag)) {
            tag = getTag(stackTraceElementInfo)
        }
        Log.d(tag, getLogInfo(stackTraceElementInfo) + message)
    }
}

fun LOGI(message: String) {
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        Log.i(
            getTag(stackTraceElementInfo),
            getLogInfo(stackTraceElementInfo) + message
        )
    }
}

fun LOGI(tag: String?, message: String) {
    var tag = tag
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        if (TextUtils.isEmpty(tag)) {
            tag = getTag(stackTraceElementInfo)
        }
        Log.i(tag, getLogInfo(stackTraceElementInfo) + message)
    }
}

fun LOGW(message: String) {
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        Log.w(
            getTag(stackTraceElementInfo),
            getLogInfo(stackTraceElementInfo) + message
        )
    }
}

fun LOGW(tag: String?, message: String) {
    var tag = tag
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        if (TextUtils.isEmpty(tag)) {
            tag = getTag(stackTraceElementInfo)
        }
        Log.w(tag, getLogInfo(stackTraceElementInfo) + message)
    }
}

fun LOGE(tag: String?, message: String) {
    var tag = tag
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        if (TextUtils.isEmpty(tag)) {
            tag = getTag(stackTraceElementInfo)
        }
        Log.e(tag, getLogInfo(stackTraceElementInfo) + message)
    }
}

/**
 * Passes tr on to Log.e, which appends that throwable's stack trace to the message.
 */
fun LOGE(message: String, tr: Throwable) {
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        Log.e(getTag(stackTraceElementInfo),
            getLogInfo(stackTraceElementInfo) + message, tr)
    }
}

fun LOGE(message: String) {
    if (isDebug) {
        val stackTraceElementInfo = Thread.currentThread().stackTrace[3]
        getTag(stackTraceElementInfo)
        val stackTraceElementInfo2 = Thread.currentThread().stackTrace[3]
        Log.e(getTag(stackTraceElementInfo2), getLogInfo(stackTraceElementInfo2) + message)
    }
}

/**
 * LOG_PREFIX plus the file name cut at its first dot, e.g. "SearchListAdapter.kt" gives "PE::
 * SearchListAdapter"; a null file name is appended as "null".
 */
fun getTag(stackTraceElement: StackTraceElement): String {
    return (java.lang.StringBuilder().append(LOG_PREFIX).append(stackTraceElement.fileName)
        .toString().split("\\.".toRegex()).toTypedArray())[0]
}

/**
 * Produces e.g. "[ Thread: main, File: Foo.kt, Method: bar, LineNumber: 42 ] " for the given
 * frame.
 */
fun getLogInfo(stackTraceElement: StackTraceElement): String {
    val stringBuilder = StringBuilder()
    stringBuilder.append("[ ")
        .append("Thread: ")
        .append(Thread.currentThread().name)
        .append(SEPARATOR)
        .append("File: ")
        .append(stackTraceElement.fileName)
        .append(SEPARATOR)
        .append("Method: ")
        .append(stackTraceElement.methodName)
        .append(SEPARATOR)
        .append("LineNumber: ")
        .append(stackTraceElement.lineNumber)
        .append(" ] ")
    // trimIndent drops the leading blank line and the whitespace-only last line but keeps the
    // empty line before it, so the result ends in a newline and the message starts on the next
    // line.
    return """
                ${stringBuilder.toString()}

                """.trimIndent()
}
