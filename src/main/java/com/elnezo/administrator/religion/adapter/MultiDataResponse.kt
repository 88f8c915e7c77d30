/*
 * Holds a single mutable base URL string as a data class.
 */
package com.elnezo.administrator.religion.adapter

data class MultiDataResponse(var baseurl: String)
