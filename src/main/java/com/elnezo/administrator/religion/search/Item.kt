/*
 * Holds one searchable entry. The shorter constructors set slNo and buildingNumber to empty
 * strings and leave householdStatus null.
 */
package com.elnezo.administrator.religion.search

data class Item(
    var id: String, var title: String,
    val showTitle: Boolean = true,
    val slNo:String,val buildingNumber:String,val householdStatus:String?=null
) {
    constructor(id: String, title: String) : this(id, title, true, "", "")

    constructor(id: String, title: String, showTitle: Boolean = true) : this(id, title, showTitle, "", "")
}
