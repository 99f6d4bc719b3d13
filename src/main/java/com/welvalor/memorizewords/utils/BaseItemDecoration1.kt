package com.welvalor.memorizewords.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表/网格间距: 列与列之间divideH, 行与行之间divideV (像素), 四周不留边
 */
class BaseItemDecoration1(private val divideH: Int, private val divideV: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each column gives up an equal share of the gaps, so all columns keep the same width.
        outRect.left = column * divideH / spanCount
        outRect.right = divideH - (column + 1) * divideH / spanCount
        outRect.top = if (position >= spanCount) divideV else 0
    }
}
