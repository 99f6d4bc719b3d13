/*
 * Shows Content labels as chips in a Flexbox layout. Chips are either sized to their text or, when
 * grid is set, stretched to the parent width. Four fixed texts get a white chip with a light grey
 * border as action chips, while other labels are coloured by isSelected. Taps and long presses
 * pass the tapped Content to the optional Listener. With a null listener the chips still draw, but
 * gestures do nothing.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView5
import com.welvalor.qxb.view.BorderTextView5.OnClickListener
import com.evrorel.display.extension.dp

class LabelAdapter2(
    private val contents: ArrayList<Content>,
    private val listener: Listener?,
    private val grid: Boolean = false,
) : RecyclerView.Adapter<LabelAdapter2.ContentHolder>() {
    /**
     * Gesture callbacks. Each receives the Content at the chip's position at the moment of the
     * gesture.
     */
    interface Listener {
        fun onLabelLongPress(label: Content)
        fun onLabelClick(label: Content)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(BorderTextView5(context)), OnClickListener {
        val view by lazy {
            itemView as BorderTextView5
        }

        init {
            // In grid mode, a MATCH_PARENT width with 18dp margins on both sides stretches each
            // chip across the parent. Otherwise chips wrap their text with 28dp side padding and a
            // 30dp gap after each chip. Both modes share the 52dp height.
            if (grid) {
                view.layoutParams = FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    52.dp
                ).apply {
                    setMarginStart(18.dp)
                    setMarginEnd(18.dp)
                    bottomMargin = 20.dp
                }
            } else {
                view.layoutParams = FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    52.dp
                ).apply {
                    setMarginEnd(30.dp)
                    bottomMargin = 20.dp
                }
                view.setPadding(28.dp, 0, 28.dp, 0)
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            view.setRadii(26f.dp)
            view.backgroundBorderPaint.strokeWidth = 2f.dp
            view.setBorder(1f.dp)
            view.gravity = Gravity.CENTER
            view.setListener(this)
        }

        fun setInfo(label: Content) {
            view.text = label.des
            // The four action texts share one look and ignore isSelected. Only other labels switch
            // between the selected blue and the unselected grey.
            if (label.des == "添加") {
                view.setTextColor(Color.rgb(102, 102, 102))
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else if (label.des == "更多") {
                view.setTextColor(Color.rgb(102, 102, 102))
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else if (label.des == "自定义") {
                view.setTextColor(Color.rgb(102, 102, 102))
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else if (label.des == "切换") {
                view.setTextColor(Color.rgb(102, 102, 102))
                view.backgroundPaint.color = Color.WHITE
                view.backgroundBorderPaint.color = Color.LTGRAY
            } else {
                if (label.isSelected) {
                    view.setTextColor(Color.WHITE)
                    view.backgroundPaint.color = Color.rgb(3, 96, 253)
                    view.backgroundBorderPaint.color = Color.rgb(3, 96, 253)
                } else {
                    view.setTextColor(Color.rgb(102, 102, 102))
                    view.backgroundPaint.color = Color.rgb(238, 238, 238)
                    view.backgroundBorderPaint.color = Color.rgb(238, 238, 238)
                }
            }
        }

        override fun onSingleTapUp(view: View) {
            // The position is read at tap time. NO_POSITION (-1) means the holder currently has no
            // item, for example after its item was removed, so returning here avoids looking up
            // contents[-1].
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            listener?.onLabelClick(contents[position])
        }

        override fun onLongPress(view: View) {
            // A long press uses the same position guard and reports to onLabelLongPress instead.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            listener?.onLabelLongPress(contents[position])
        }
    }
}
