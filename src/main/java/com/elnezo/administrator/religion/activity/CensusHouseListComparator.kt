/*
 * Orders search items by their title, using the natural ordering of Kotlin's compareValues.
 */
package com.elnezo.administrator.religion.activity

import com.elnezo.administrator.religion.search.Item

class CensusHouseListComparator : Comparator<Item> {
    override fun compare(first: Item, second: Item): Int = compareValues(first.title, second.title)
}
