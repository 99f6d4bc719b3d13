/*
 * Shows each Content of a list as a rounded, bordered text chip in a flexbox RecyclerView. Binding
 * sets the chip text and one of three color sets, chosen by the placeholder text and the selection
 * flag. Single taps and long presses are passed to the listener together with the item at the
 * holder's bound position. The adapter reads the list it was given directly, so callers change
 * that list and call a notify method to redraw.
 */
package com.welvalor.wrongbook.mine.subject.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.mine.subject.view.BorderTextView
import com.evrorel.display.extension.dp

/**
 * A null listener makes the chips ignore taps.
 */
class SubjectAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener?
) : RecyclerView.Adapter<SubjectAdapter.ContentHolder>() {

    interface Listener {

        fun onSubjectSingleTapUpClick(subject: Content)

        fun onSubjectLongPressClick(subject: Content)

    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Each holder creates its own BorderTextView and styles it once, so onCreateViewHolder has no
     * use for viewType.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(BorderTextView(context)),
        BorderTextView.OnClickListener {

        val view: BorderTextView by lazy { itemView as BorderTextView }

        init {

            // The width wraps the text, the height is fixed, and the margins space chips within
            // and between flex rows.
            view.layoutParams = FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                52.dp
            ).apply {
                marginEnd = 30.dp
                bottomMargin = 34.dp
            }

            view.setPadding(28.dp, 0, 28.dp, 0)

            // The size is given in pixels, so whatever 22f.dp yields is applied without further
            // scaling.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)

            // A radius of 26dp is half the 52dp chip height.
            view.setRadii(26f.dp)

            view.backgroundBorderPaint.strokeWidth = 2f.dp

            view.setBorder(1f.dp)

            view.gravity = Gravity.CENTER

            view.setListener(this)

        }

        /**
         * NO_POSITION is skipped so a tap during a pending update or removal never indexes the
         * list.
         */
        override fun onSingleTapUp(view: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.onSubjectSingleTapUpClick(contents[position])
        }

        override fun onLongPress(view: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener?.onSubjectLongPressClick(contents[position])
        }

        /**
         * Every branch sets all three colors because recycled holders would otherwise keep the
         * previous item's colors, and the placeholder is checked first so it never gets selected
         * styling.
         */
        fun setInfo(subject: Content) {

            view.text = subject.des

            if (subject.des == "添加") {

                view.setTextColor(0xff666666.toInt())

                view.backgroundPaint.color = 0xffffffff.toInt()

                view.backgroundBorderPaint.color = 0xffcccccc.toInt()

            } else if (subject.isSelected) {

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
