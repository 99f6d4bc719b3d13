package com.welvalor.qxb.common

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.welvalor.qxb.bean.Content

/**
 * Three-column grid of grade buttons (each button is 192dp of the 708dp row); [contents] mirrors
 * the adapter's items, and a name longer than four characters takes two columns.
 */
class MyGridLayoutManager(context: Context, val contents: ArrayList<Content>) : GridLayoutManager(context, 3) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if ((contents.getOrNull(position)?.des?.length ?: 0) > 4) 2 else 1
        }
    }
}
