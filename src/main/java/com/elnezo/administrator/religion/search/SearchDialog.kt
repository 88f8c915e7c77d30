/*
 * Builds and shows an AlertDialog with a title, a search box and a RecyclerView of items. Each
 * edit of the search box rebuilds the adapter from the items whose titles start with the typed
 * text. setOnItemSelected must be called before show(). refresh() and dismiss() work only after
 * show(), because the adapter and dialog are created there. clear() and addData() change the
 * shared items list in place.
 */
package com.elnezo.administrator.religion.search

import android.app.Activity
import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnezo.administrator.religion.R
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "unused", "CanBeVal")
class SearchDialog {
    companion object {
        private const val TAG = "SearchDialog"
    }
    lateinit var emptyView: AppCompatTextView
    var activity: Activity
    /**
     * This is lateinit and is read in show(), so show() throws if setOnItemSelected was not called
     * first.
     */
    private lateinit var onSearchItemSelected: OnSearchItemSelected
    lateinit var recyclerView: RecyclerView
    private lateinit var alertDialog: AlertDialog
    /**
     * Each keystroke replaces this with a new adapter, so refresh() notifies whichever adapter is
     * current, which may hold a filtered copy and not items.
     */
    lateinit var adapter: SearchListAdapter
    private var dialogTitle = ""
    /**
     * The constructors store the caller's list itself, so clear() and addData() also change the
     * caller's list.
     */
    var items: MutableList<Item> = arrayListOf()
    private var searchHint = ""
    private var position = 0
    /**
     * Passed to the dialog window as its windowAnimations resource. It stays 0 unless the style
     * constructor is used.
     */
    var style = 0

    constructor(activity: Activity, dialogTitle: String) {
        this.activity = activity
        this.dialogTitle = dialogTitle
    }

    constructor(activity: Activity, items: ArrayList<Item>, dialogTitle: String, style: Int) {
        this.items = items
        this.activity = activity
        this.dialogTitle = dialogTitle
        this.style = style
    }

    constructor(activity: Activity, items: MutableList<Item>, dialogTitle: String, searchHint: String) {
        this.items = items
        this.activity = activity
        this.dialogTitle = dialogTitle
        this.searchHint = searchHint
    }

    fun setOnItemSelected(searchItemSelected: OnSearchItemSelected) {
        this.onSearchItemSelected = searchItemSelected
    }

    fun show() {
        val builder = AlertDialog.Builder(activity)
        // This flag goes on the activity's window, not the dialog's, and this class never clears
        // it.
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val inflater: LayoutInflater = activity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.search_dialog, null)

        //declare dialog controls
        val btnClose: TextView = dialogView.findViewById<TextView>(R.id.btnClose)
        val txtTitle: TextView = dialogView.findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = dialogTitle

        recyclerView = dialogView.findViewById(R.id.recyclerView)
        emptyView = dialogView.findViewById(R.id.empty_view)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration =
            DividerItemDecoration(recyclerView.context, linearLayoutManager.orientation)
        recyclerView.addItemDecoration(dividerItemDecoration)
        val dialogEditText: EditText = dialogView.findViewById<EditText>(R.id.edtSearchBox)
        dialogEditText.hint = searchHint
        // The empty view reflects items only at show time. Filtering down to zero matches does not
        // make it visible.
        if (items.isNotEmpty()) {
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
        }
        adapter = SearchListAdapter(onSearchItemSelected,items)
        recyclerView.adapter = adapter
        builder.setView(dialogView)
        alertDialog = builder.create()
        alertDialog.window?.attributes?.windowAnimations = style
        // Back and outside taps do not close the dialog, so only btnClose or dismiss() can.
        alertDialog.setCancelable(false)
        dialogEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val tempFilter: MutableList<Item> = ArrayList()
                var i = 0
                // Both sides are lowercased and trimmed of characters at or below space. For
                // example, the query " Ab" becomes "ab", so "Abbey" matches and "Cab" does not. An
                // empty query matches every title.
                while (i <= items.size - 1) {
                    if (items[i].title.lowercase(Locale.getDefault()).trim { it <= ' ' }
                            .startsWith(dialogEditText.text.toString().lowercase(Locale.getDefault()).trim { it <= ' ' })
                    ) {
                        tempFilter.add(items[i])
                    }

                    i++
                }
                // When nothing matches, keep the trailing "other" entry selectable
                if (tempFilter.isEmpty() && items.isNotEmpty() && items.last().id.contains("999")) {
                    tempFilter.add(items.last())
                }
                // A fresh adapter is built for each change instead of updating the existing one.
                adapter = SearchListAdapter(onSearchItemSelected,tempFilter)
                recyclerView.adapter = adapter
            }
        })
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The adapter is not notified, so call refresh() afterwards.
     */
    fun clear() {
        items.clear()
    }
    fun refresh(){
        adapter.notifyDataSetChanged()
    }

    fun dismiss(){
        alertDialog.dismiss()
    }
    /**
     * The list object stays the same, so the adapter made in show() sees the new data after
     * refresh(). If a filtered adapter is current, the new data shows only after the next text
     * change.
     */
    fun addData(list: List<Item>) {
        items.clear()
        items.addAll(list)
    }
}
