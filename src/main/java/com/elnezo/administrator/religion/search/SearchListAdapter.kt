/*
 * Shows a list of Item entries in a RecyclerView, each row a title whose text and colour depend on
 * the item's fields and, for items with a household status, on household records loaded through
 * App.db. onBindViewHolder passes each item, its position and the selection callback to the
 * holder's bind, which sets the text, the colour and a click listener. addData and getSelectedItem
 * both clear and refill the list given to the constructor and then redraw every row, so the
 * caller's own list instance changes with them.
 */
package com.elnezo.administrator.religion.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elnezo.administrator.religion.App
import com.elnezo.administrator.religion.R

import kotlinx.android.synthetic.main.items_search_layout.view.*

class SearchListAdapter(private val onSearchItemSelected: OnSearchItemSelected, private val list: MutableList<Item>) :
    RecyclerView.Adapter<SearchListAdapter.SearchAdapterViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapterViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.items_search_layout, parent, false)
        return SearchAdapterViewHolder(v)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onBindViewHolder(holder: SearchAdapterViewHolder, position: Int) {
        holder.bind(list[position], onSearchItemSelected, position)
    }

    class SearchAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val defaultTextColors = view.text1.textColors

        fun bind(
            item: Item,
            onSearchItemSelected: OnSearchItemSelected,
            position: Int
        ) {

            // Rows are recycled, so the colour captured when the view was first inflated is
            // restored before each bind; without this, a colour set for one item would stay on the
            // next item bound to the same row.
            itemView.text1.setTextColor(defaultTextColors)
            if (item.showTitle) {
                // With showTitle set, the id is appended after a hyphen, e.g. title " Ward " and
                // id "12" show "Ward-12"; id "999" shows the trimmed title alone.
                if (item.id == "999") {
                    itemView.text1.text = item.title.trim()
                } else {
                    itemView.text1.text = item.title.trim() + "-" + item.id
                }

            } else {
                if (item.householdStatus.isNullOrBlank()) {
                    itemView.text1.text = item.title.trim()
                } else {
                    // Colour the entry by the status counts of its households
                    val list = App.db.getAllHouseHoldNoStatus(item.id, item.title)
                    // Counts the households with status "3", "1" and "-1" among the records
                    // returned for this item's id and title.
                    val pending =
                        list.filter { item1 -> item1.householdStatus == "3" }.size
                    val complete =
                        list.filter { item2 -> item2.householdStatus == "1" }.size

                    val nonGathering =
                        list.filter { item2 -> item2.householdStatus == "-1" }.size
                    val allHouseHoldStatus =
                        pending + complete
                    // The checks run in order and the first match wins: 4 households with two "1"
                    // and two "3" match pending plus complete and get the same colour as all
                    // complete; two "1", one "3" and one "-1" fall through to the last colour; an
                    // empty list matches the first check, since 0 equals 0.
                    if (list.size == pending) {
                        itemView.text1.setTextColor(Color.parseColor("#CC8899"))
                    } else if (list.size == complete) {
                        itemView.text1.setTextColor(Color.parseColor("#00FF00"))
                    } else if (list.size == nonGathering) {
                        itemView.text1.setTextColor(Color.parseColor("#FF0000"))
                    } else if (allHouseHoldStatus == list.size) {
                        itemView.text1.setTextColor(Color.parseColor("#00FF00"))
                    } else {
                        itemView.text1.setTextColor(Color.parseColor("#FFA500"))
                    }
                    itemView.text1.text = item.title.trim()
                }
            }

            // The position captured at bind time is what the callback receives.
            itemView.text1.setOnClickListener {
                onSearchItemSelected.onClick(position, item)
            }
        }


    }

    fun addData(data: MutableList<Item>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()

    }
    fun getSelectedItem(data: MutableList<Item>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }
}
