/*
 * Shows Label items as the same rounded, fixed-height chips as the Content adapter, blue when
 * selected and grey when not. Clicks go to an optional Listener interface instead of a lambda.
 * Unlike the other adapter, the click handler is attached on every bind rather than once per
 * holder. Selection colours come only from isSelected at bind time, so the caller must change the
 * label and rebind it to recolour the chip.
 */
package com.welvalor.qxb.select.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.select.adapter.bean.Label
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp

class MultipleLabelAdapter2(
    val contents: ArrayList<Label>,
    private val listener: Listener?
) : RecyclerView.Adapter<MultipleLabelAdapter2.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The bind-time position is stored in the view's tag and read back on click, so a click
        // reports the item most recently bound to this holder. If the listener is null, clicks do
        // nothing.
        holder.view.tag = position
        holder.view.setOnClickListener {
            listener?.onLabelClick(contents[holder.view.tag as Int])
        }
        holder.setInfo(contents[position])
    }

    /**
     * The holder is not an inner class, so it has no reference to the adapter. The click wiring
     * therefore lives in onBindViewHolder.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)) {
        val view by lazy { itemView as BorderTextView }

        init {
            val layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 68.dp)
            layoutParams.marginEnd = 30.dp
            layoutParams.bottomMargin = 8.dp
            layoutParams.topMargin = 8.dp
            view.layoutParams = layoutParams
            view.setPadding(40.dp, 0, 40.dp, 0)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            // A radius of 34dp is half the 68dp height, which makes the chip ends fully round.
            view.setRadii(34F.dp)
            view.backgroundBorderPaint.strokeWidth = 2F.dp
            view.setBorder(1F.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(label: Label) {
            view.text = label.des
            if (label.isSelected) {
                view.setTextColor(0xffffffff.toInt())
                view.backgroundPaint.color = 0xff296cd6.toInt()
                view.backgroundBorderPaint.color = 0xff296cd6.toInt()
            } else {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffcccccc.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            }
        }

    }

    /**
     * Receives the Label whose chip was tapped. Toggling its selection is up to the implementer.
     */
    interface Listener {
        fun onLabelClick(label: Label)
    }

}
