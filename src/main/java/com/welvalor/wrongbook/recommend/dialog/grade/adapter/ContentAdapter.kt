/*
 * Shows a vertical list of sections, each a title above a three-column grid of chips.
 * ContentAdapter binds each section bean to a ContentHolder, and the holder copies that section's
 * items into its own nested GradeAdapter. A tap on any chip travels up through GradeAdapter's
 * callback into the listener given here. Sections are read live from the shared ArrayList, so
 * callers edit it and then call a notify method.
 */
package com.welvalor.wrongbook.recommend.dialog.grade.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.recommend.dialog.grade.adapter.bean.Content
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter(
    private val contents: ArrayList<Content>,
    internal val listener: (com.welvalor.wrongbook.core.bean.Content) -> Unit,
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

  override fun getItemCount(): Int {
    return contents.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
      ContentHolder(parent.context)

  override fun onBindViewHolder(holder: ContentHolder, position: Int) {
    holder.setInfo(contents[position])
  }


  /**
   * Rebinds every row from 0 to the current size, so each nested grid reloads its chips; the
   * section count must match what the adapter last reported.
   */
  fun notifyItemRangeChanged() {
    notifyItemRangeChanged(0, contents.size)
  }

  inner class ContentHolder(context: Context) :
      RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

    val container by lazy { itemView as LinearLayoutCompat }
    val title by lazy {
      AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.BLACK)
      }
    }
    val content by lazy {
      RecyclerView(context).apply {
        this.overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, 3)
        // Reading the adapter here creates the lazy GradeAdapter, which first happens when init
        // adds content to the container.
        adapter = this@ContentHolder.adapter
      }
    }

    val adapter by lazy {
      GradeAdapter(ArrayList()) { grade -> listener.invoke(grade) }
    }

    /**
     * Views are added before their margins are set, because addView gives each child layout params
     * from the container; before that, layoutParams is null and the let blocks below would do
     * nothing.
     */
    init {
      container.layoutParams = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
      )

      container.orientation = LinearLayoutCompat.VERTICAL
      container.addView(title)
      container.addView(content)

      title.layoutParams?.let { params ->
        if (params is LinearLayoutCompat.LayoutParams) {
          params.marginStart = 36.dp
          params.topMargin = 30.dp
        }
      }

      content.layoutParams?.let { params ->
        if (params is LinearLayoutCompat.LayoutParams) {
          params.width = 708.dp
          params.height = ViewGroup.LayoutParams.WRAP_CONTENT
          params.topMargin = 24.dp
          params.marginStart = 6.dp
        }
      }
    }

    /**
     * Refills the existing list rather than swapping it, since GradeAdapter keeps this same
     * ArrayList; a full notifyDataSetChanged is used because the old and new sections can differ
     * in length.
     */
    fun setInfo(grade: Content) {
      title.text = grade.title

      adapter.contents.clear()
      adapter.contents.addAll(grade.content)
      adapter.notifyDataSetChanged()

    }
  }
}
