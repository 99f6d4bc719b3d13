/*
 * Renders each item as a fixed-size rounded BorderTextView chip, coloured by its isSelected flag,
 * and reports taps through the listener. The contents list is public and is filled and notified by
 * its owner. The adapter never changes selection itself, so a chip's colours change only after the
 * caller updates the flags and rebinds.
 */
package com.welvalor.wrongbook.recommend.dialog.grade.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.view.BorderTextView
import com.evrorel.display.extension.dp
import java.util.ArrayList

class GradeAdapter(
    val contents: ArrayList<Content>,
    private val listener: (Content) -> Unit,
) : RecyclerView.Adapter<GradeAdapter.ContentHolder>() {

  override fun getItemCount(): Int {
    return contents.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
      ContentHolder(parent.context)

  override fun onBindViewHolder(holder: ContentHolder, position: Int) {
    holder.setInfo(contents[position])
  }

  inner class ContentHolder(context: Context) :
      RecyclerView.ViewHolder(BorderTextView(context)) {

    val view by lazy {
      itemView as BorderTextView
    }

    init {
      view.layoutParams = ViewGroup.MarginLayoutParams(176.dp, 52.dp).apply {
        marginStart = 30.dp
        bottomMargin = 34.dp
      }

      // COMPLEX_UNIT_PX makes the view use the value from the dp extension as pixels without
      // further scaling.
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
      view.setRadii(26f.dp)
      view.gravity = Gravity.CENTER

      // The item is looked up at click time from bindingAdapterPosition rather than captured at
      // bind, so a recycled holder reports the item it currently shows.
      view.setOnClickListener {
        listener.invoke(contents[bindingAdapterPosition])
      }
    }

    fun setInfo(grade: Content) {

      view.text = grade.des
      // Both branches set text and fill colour, so a recycled chip never keeps the colours of its
      // previous item.
      if (grade.isSelected) {
        view.setTextColor(Color.WHITE)
        view.backgroundPaint.color = 0xFF296CD6.toInt()
      } else {
        view.setTextColor(0xFF666666.toInt())
        view.backgroundPaint.color = 0xFFCCCCCC.toInt()
      }
    }
  }
}
