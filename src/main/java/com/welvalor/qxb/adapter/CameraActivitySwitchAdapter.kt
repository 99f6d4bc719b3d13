/*
 * Shows a row of text labels where one is selected at a time. selectedIndex holds the chosen
 * position, and setInfo colours that label differently from the rest. Tapping a label stores its
 * position, rebinds every row so the old and new choices repaint, and then gives the label text to
 * listener. ContentHolder is an inner class, so its tap handler can write selectedIndex and call
 * the adapter's notify methods.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class CameraActivitySwitchAdapter(
    val contents: ArrayList<String>,
    val listener: (String) -> Unit
) :
    RecyclerView.Adapter<CameraActivitySwitchAdapter.ContentHolder>() {

    /**
     * Starts at 2; if there are fewer than three labels, none is highlighted until a tap.
     */
    var selectedIndex = 2

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view by lazy { itemView as AppCompatTextView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(146.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Pixels suit the already-converted dp value.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            // The 10 dp padding is the same on all four sides.
            val padding = 10.dp
            view.setPadding(padding, padding, padding, padding)
            view.gravity = Gravity.CENTER
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // A holder with no adapter position, such as during a pending update, ignores the
                // tap.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedIndex = position
                // Every row is rebound because both the previous and the new selection change
                // colour.
                notifyDataSetChanged()
                listener(contents[selectedIndex])
            }
        }

        fun setInfo(content: String) {
            view.text = content
            // During bind, bindingAdapterPosition is the position being bound, so only the label
            // at selectedIndex gets the first colour.
            if (selectedIndex == bindingAdapterPosition) {
                view.setTextColor(-0x3a00)
            } else {
                view.setTextColor(-0x1)
            }
        }
    }
}
