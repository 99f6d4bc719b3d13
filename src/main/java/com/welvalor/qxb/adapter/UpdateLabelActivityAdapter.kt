/*
 * Renders labels as bordered, centred chips in a flexbox layout and forwards taps to an optional
 * listener. Three labels with fixed names keep a neutral white style. Every other label is
 * coloured by its isSelected flag, which this adapter only reads and never changes.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView9
import com.evrorel.display.extension.dp

class UpdateLabelActivityAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener?
) :
    RecyclerView.Adapter<UpdateLabelActivityAdapter.ContentHolder>() {

    interface Listener {
        fun onLabelClick(label: Content)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The tag holds the position from the latest bind, and the click reads it at tap time, so
        // a recycled view reports its current item. A null listener makes taps do nothing.
        holder.view.tag = position
        holder.view.setOnClickListener { listener?.onLabelClick(contents[holder.view.tag as Int]) }
        val content = contents[position]
        holder.setInfo(content)
    }

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(BorderTextView9(context)) {
        val view by lazy {
            itemView as BorderTextView9
        }

        init {
            // These Flexbox params let each chip wrap to its text width at a fixed 52 dp height,
            // with gaps to its right and below.
            val params = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 52.dp)
            params.marginEnd = 30.dp
            params.bottomMargin = 20.dp
            view.layoutParams = params
            view.setPadding(28.dp, 0, 28.dp, 0)
            // dp already yields pixels, so the size is given in PX units to avoid scaling it a
            // second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            view.setRadii(26f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.gravity = Gravity.CENTER
        }

        fun setInfo(label: Content) {

            view.text = label.des
            // These three names are matched exactly against des and share one style, so their
            // selection state has no visible effect.
            if (label.des == "添加") {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffffffff.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            } else if (label.des == "更多") {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffffffff.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            } else if (label.des == "切换") {
                view.setTextColor(0xff666666.toInt())
                view.backgroundPaint.color = 0xffffffff.toInt()
                view.backgroundBorderPaint.color = 0xffcccccc.toInt()
            } else {
                // Selected labels get white text with the fill and border in one matching colour.
                // Unselected ones use grey text, with the fill and border in one shared grey.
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
    }
}
