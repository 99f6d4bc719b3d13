/*
 * Drives a snapping wheel picker whose rows each show three counts: xc, fx and xy. Attaching to a
 * RecyclerView adds a LinearSnapHelper and a scroll listener. When scrolling stops, the snapped
 * row's position becomes selectedIndex, every row is redrawn, and scrollIdleListener receives that
 * item. convert draws the row at selectedIndex in blue with larger text and all other rows in
 * grey.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.SZSJPickerContent
import com.evrorel.display.extension.getDp

class SZSJPickerAdapter(private val contents: ArrayList<SZSJPickerContent>?, private val scrollIdleListener: (SZSJPickerContent) -> Unit) :
    BaseQuickAdapter<SZSJPickerContent, BaseViewHolder>(R.layout.item_szsj_picker_adapter, contents) {

    /**
     * Kept so that onDetachedFromRecyclerView removes the same listener instance it added.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    private val szsjPickerSnapHelper by lazy { LinearSnapHelper() }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        szsjPickerSnapHelper.attachToRecyclerView(recyclerView)
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If no row is snapped yet, the selection and the callback are left unchanged.
                    val snapView = szsjPickerSnapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    // A missing layout manager falls back to index 0.
                    selectedIndex = recyclerView.layoutManager?.getPosition(snapView) ?: 0
                    notifyDataSetChanged()
                    scrollIdleListener.invoke(getSelectedItem())
                }
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, item: SZSJPickerContent) {
        // Both getDp results are applied as raw pixel sizes. The selected row gets maxSize and the
        // other rows get selectedSize.
        val maxSize = getDp(40f)
        val selectedSize = getDp(30f)
        val selectedColor: Int = Color.parseColor("#1A7BFF")
        val normalColor: Int = Color.parseColor("#999999")
        val isSelected = holder.absoluteAdapterPosition == selectedIndex

        val tvXcCount = holder.getView<AppCompatTextView>(R.id.tv_xc_count)
        tvXcCount.text = item.xc.toString()
        tvXcCount.setTextColor(if (isSelected) selectedColor else normalColor)
        tvXcCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelected) maxSize else selectedSize)
        val tvFxCount = holder.getView<AppCompatTextView>(R.id.tv_fx_count)
        tvFxCount.text = item.fx.toString()
        tvFxCount.setTextColor(if (isSelected) selectedColor else normalColor)
        tvFxCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelected) maxSize else selectedSize)
        val tvDayCount = holder.getView<AppCompatTextView>(R.id.tv_day_count)
        tvDayCount.text = item.xy.toString()
        tvDayCount.setTextColor(if (isSelected) selectedColor else normalColor)
        tvDayCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelected) maxSize else selectedSize)
    }

    /**
     * Only moves the list. selectedIndex keeps its value until the next idle scroll or a direct
     * assignment.
     */
    fun scrollToPosition(position: Int) {
        recyclerView.layoutManager?.scrollToPosition(position)
    }

    /**
     * Public and read by convert on every bind, so assigning it changes the highlighted row at the
     * next redraw.
     */
    var selectedIndex: Int = 0

    fun getSelectedItem() = getItem(selectedIndex)

}
