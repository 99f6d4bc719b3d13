/*
 * Shows a list of Content entries as text labels with an icon drawn above the text, one text view
 * per row, and passes a tapped entry to the listener. Size, margins and styling are applied once
 * when each holder is built, and binding only swaps the text and icon through setInfo. A tap looks
 * up its entry in the shared contents list by the holder's adapter position.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp

class ContentAdapter5(
    val contents: ArrayList<Content>,
    val listener: (Content) -> Unit
) : RecyclerView.Adapter<ContentAdapter5.ContentHolder>() {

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
        RecyclerView.ViewHolder(AppCompatTextView(context)) {

        /**
         * The cast holds because the holder always passes a newly built AppCompatTextView to the
         * ViewHolder constructor as itemView.
         */
        val view: AppCompatTextView by lazy { itemView as AppCompatTextView }

        init {
            view.apply {
                layoutParams = ViewGroup.MarginLayoutParams(140.dp, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.marginStart = 110.dp
                    it.topMargin = 52.dp
                }
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                // Pixel units take the dp-converted value as it is, so the system font-scale
                // setting does not change this text size.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(0xff000000.toInt())
                setPadding(0, 12.dp, 0, 12.dp)
                setOnClickListener {
                    // The position is read when the tap happens, so a holder that has been rebound
                    // to another row reports that row's entry.
                    listener(contents[bindingAdapterPosition])
                }

            }
        }

        fun setInfo(content: Content) {
            view.apply {
                text = content.des
                ResourcesCompat.getDrawable(
                    resources,
                    content.icon,
                    null
                )?.also {
                    compoundDrawablePadding = 16.dp
                    // setCompoundDrawables draws with the drawable's own bounds, so the 70dp
                    // square must be set before the icon is attached above the text.
                    it.setBounds(0, 0, 70.dp, 70.dp)
                    setCompoundDrawables(null, it, null, null)
                }
            }
        }

    }
}
