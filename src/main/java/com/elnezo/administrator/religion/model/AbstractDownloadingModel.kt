/*
 * Holds one page of results with its limit, offset and total.
 */
package com.elnezo.administrator.religion.model

data class AbstractDownloadingModel(
        val limit:Int,
        val offset:Int,
        val result:List<Result>,
        val total:Int
)
