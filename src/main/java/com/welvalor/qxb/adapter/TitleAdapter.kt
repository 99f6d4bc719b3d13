/*
 * Tab titles drawn as plain text views, with the row at selectedPosition styled larger and in
 * blue. A click only records the new position and posts it to positionChange. The adapter does not
 * refresh itself, so an observer must rebind the rows for the style to move.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.getDp

/**
 * 目的：导航适配器
 */
class TitleAdapter(private val contents: ArrayList<String>) :
    RecyclerView.Adapter<TitleAdapter.ContentHolder>() {

    /**
     * Starts at 0, so the first title is styled as selected until a click changes it.
     */
    var selectedPosition = 0

    /**
     * Set from the click handler on the main thread. setValue notifies observers even when the
     * same tab is clicked again.
     */
    val positionChange: MutableLiveData<Int> = MutableLiveData()

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.view.apply {
            if (selectedPosition == position) {
                setTextColor(0xFF296CD6.toInt())
                // Selected text uses 28f through getDp, set in pixels, while unselected rows use
                // 24f, so the active tab is also larger.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            } else {
                setTextColor(0xFF999999.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            }
            text = contents[position]
        }
        holder.view.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            positionChange.value = selectedPosition
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(AppCompatTextView(context)) {

        val view: AppCompatTextView by lazy {
            itemView as AppCompatTextView
        }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                46.getDp()
            ).apply {
                marginStart = 4.getDp()
            }
            view.setPadding(10.getDp(), 0, 10.getDp(), 0)
            view.gravity = Gravity.CENTER
        }
    }
}
