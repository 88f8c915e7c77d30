// What the kotlin-android-extensions plugin would generate for items_search_layout (no Maven build
// runs that plugin): the view property that search/SearchListAdapter reads.
package kotlinx.android.synthetic.main.items_search_layout.view

import android.view.View
import android.widget.TextView

import com.elnezo.administrator.religion.R

val View.text1: TextView
    get() = findViewById(R.id.text1)
