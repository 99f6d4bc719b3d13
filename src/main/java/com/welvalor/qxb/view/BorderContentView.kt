/*
 * Places one ItemBorderView per Paper2.Border at the position and size stored in that border.
 * setInfo rebuilds the children so that child i matches borders[i], and onMeasure and onLayout
 * rely on that pairing. Tapping a child toggles its selection and renumbers the selection order
 * across all papers.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.welvalor.qxb.bean.Paper2
import com.evrorel.extension.setLayoutParams

class BorderContentView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    var borders = ArrayList<Paper2.Border>()

    /**
     * The view takes its own size from the specs. Each child first gets its border's width and
     * height as layout params, so measureChildren measures it at that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borders.forEachIndexed { index, border ->
            getChildAt(index).setLayoutParams(border.width, border.height)
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        borders.forEachIndexed { index, border ->
            val itemView = getChildAt(index)
            // Bounds come only from the border, not from l/t or the child's measured size.
            itemView.layout(border.left, border.top, border.left + border.width, border.top + border.height)
        }
    }

    /**
     * 设置每一个条目View信息
     *@param content 边框信息
     *@param editListener 编辑的回调
     */
    fun setInfo(
        papers: ArrayList<Paper2>,
        content: ArrayList<Paper2.Border>,
        editListener: (border: Paper2.Border) -> Unit,
        refreshListener: () -> Unit
    ) {
        borders = content
        removeAllViewsInLayout()
        borders.forEach { b ->
            val view = ItemBorderView(context)
            view.setInfo(b)
            view.setOnClickListener {
                view.border?.let {
                    // On deselect, every border ranked after this one moves up one place, so ranks
                    // 1, 2, 3 with 2 removed become 1, 2. This border's rank then resets to 0.
                    if (it.selected) {
                        it.selected = false
                        papers.forEach { p ->
                            p.border.forEach { b ->
                                if (it.index < b.index) {
                                    b.index--
                                }
                            }
                        }
                        it.index = 0
                    } else {
                        // On select, selected is set before counting, so the count includes this
                        // border. With two already selected, it gets rank 3.
                        it.index = 0
                        it.selected = true
                        papers.forEach { p ->
                            p.border.forEach { b ->
                                if (b.selected) {
                                    it.index++
                                }
                            }
                        }
                    }
                    refreshListener()
                }
            }
            view.edit.setOnClickListener {
                view.border?.let { it1 -> editListener(it1) }
            }
            addView(view)
        }
        // No children are added when the list is empty, and removeAllViewsInLayout does not
        // request a layout itself, so the cleared view is laid out and redrawn here.
        if (borders.isEmpty()) {
            requestLayout()
            invalidate()
        }
    }
}
