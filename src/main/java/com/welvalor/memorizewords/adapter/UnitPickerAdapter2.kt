/*
 * Turns a RecyclerView of units into a snapping picker. On attach, it hooks a LinearSnapHelper and
 * a scroll listener to the list. Each time scrolling comes to rest, it takes the snapped child's
 * position as selectedIndex and redraws the rows so only that one gets the selected text colour.
 * It then passes the item and index to scrollIdleListener. The listener is kept in scrollListener
 * so that detaching removes exactly the one that was added.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.CustomBookUnitResponse

class UnitPickerAdapter2(
    private val contents: ArrayList<CustomBookUnitResponse>,
    private val scrollIdleListener: (xc: CustomBookUnitResponse?, position: Int) -> Unit
) :
    BaseQuickAdapter<CustomBookUnitResponse, BaseViewHolder>(
        R.layout.item_unit_picker_adapter2,
        contents
    ) {

    /**
     * Index of the centred unit. It starts at 0, so getSelectedItem returns the first unit until a
     * scroll has settled.
     */
    var selectedIndex = 0
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Created lazily on first attach and then kept for the adapter's lifetime.
     */
    private val szsjPickerSnapHelper by lazy {
        LinearSnapHelper()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        szsjPickerSnapHelper.attachToRecyclerView(recyclerView)
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView gives the child nearest the snap point, or null when the list
                    // shows no children. In the null case nothing is updated or reported.
                    szsjPickerSnapHelper.findSnapView(recyclerView.layoutManager)?.let {
                        // Falls back to 0 when the layout manager is missing. For example,
                        // settling on the fourth row sets the index to 3.
                        selectedIndex = recyclerView.layoutManager?.getPosition(it) ?: 0
                        notifyDataSetChanged()

                        //滚动到哪个位置 吸附到哪个位置 回调结果
                        scrollIdleListener.invoke(getSelectedItem(), selectedIndex)
                    }
                }
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removing the listener stops a detached list from updating selectedIndex or calling back.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, item: CustomBookUnitResponse) {
        val isSelected = holder.absoluteAdapterPosition == selectedIndex
        var tv = holder.getView<AppCompatTextView>(R.id.tv_xc_count)
        tv.text = "${item.unitName}"
        tv.setTextColor(if (isSelected) 0xFF009C03.toInt() else 0xFF3D3D3D.toInt())
        var scl = holder.getView<ShapeConstraintLayout>(R.id.scl)
    }

    fun scrollToPosition(position: Int) {
        // Jumps the layout manager straight to the position; it does not change selectedIndex
        // itself.
        recyclerView.layoutManager?.scrollToPosition(position)
    }

    /**
     * Reads the item at selectedIndex from the adapter's data.
     */
    fun getSelectedItem() = getItem(selectedIndex)

}
