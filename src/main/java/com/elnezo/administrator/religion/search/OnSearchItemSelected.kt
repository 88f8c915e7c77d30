/*
 * Callback that SearchDialog passes to SearchListAdapter to report a selected item.
 */
package com.elnezo.administrator.religion.search

interface OnSearchItemSelected {
    fun onClick(position: Int,item: Item)
}
