/*
 * Shows a row of text tabs and tracks which one is selected. Binding draws the tab at
 * selectedPosition larger and in the highlight color, and a click stores the tapped position and
 * publishes it through positionChange.
 */
package com.welvalor.wrongbook.book.statistics.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class TitleAdapter(private val contents: ArrayList<String>) :
    RecyclerView.Adapter<TitleAdapter.ContentHolder>() {
    /**
     * This is set from a click listener on the main thread. The adapter does not refresh itself
     * after a click, so restyling the old and new tabs is left to whoever observes this.
     */
    val positionChange: MutableLiveData<Int> = MutableLiveData()

    class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(AppCompatTextView(context)) {
        val view: AppCompatTextView by lazy { itemView as AppCompatTextView }

        init {
            val params =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 46.dp)
            params.marginStart = 4.dp
            view.layoutParams = params
            view.setPadding(10.dp, 0, 10.dp, 0)
            view.gravity = Gravity.CENTER
        }
    }

    var selectedPosition = 0

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val view = holder.view
        if (selectedPosition == position) {
            view.setTextColor(0xFF296CD6.toInt())
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        } else {
            view.setTextColor(0xFF999999.toInt())
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
        }
        view.text = contents[position]
        holder.view.setOnClickListener {
            // The position is read at click time rather than captured at bind time, so it stays
            // correct after items shift.
            val i = holder.bindingAdapterPosition
            selectedPosition = i
            positionChange.value = i
        }
    }
}
