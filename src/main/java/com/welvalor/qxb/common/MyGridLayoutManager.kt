package com.welvalor.qxb.common

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.welvalor.qxb.bean.Content

/**
 * Four-column grid of grade buttons; [contents] mirrors the adapter's items, and a name longer
 * than four characters takes two columns.
 */
class MyGridLayoutManager(context: Context, val contents: ArrayList<Content>) : GridLayoutManager(context, 4) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if ((contents.getOrNull(position)?.des?.length ?: 0) > 4) 2 else 1
        }
    }
}
