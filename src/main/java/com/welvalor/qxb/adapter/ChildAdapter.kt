/*
 * Lists Content grades as bordered labels with an update marker, painting each label from that
 * entry's own isSelected flag. Each holder registers itself as its label's BorderTextView8
 * listener. A single tap goes to clickListener and a long press goes to longPressListener, each
 * with the Content at the holder's current adapter position. The adapter never changes isSelected
 * itself, so the look only changes when the caller updates the flags and rebinds.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.view.BorderTextView8
import com.welvalor.qxb.view.ItemGradeView
import com.evrorel.display.extension.dp

class ChildAdapter(
    val contents: ArrayList<Content>,
    private val clickListener: (Content) -> Unit,
    private val longPressListener: ((Content) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentHolder(parent.context)
    }

    /**
     * The safe cast binds only ContentHolder instances, and onCreateViewHolder creates nothing
     * else, so every row is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ContentHolder)?.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemGradeView(context)),
        BorderTextView8.OnClickListener {

        val view: ItemGradeView by lazy { itemView as ItemGradeView }

        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 2.dp
                marginEnd = 2.dp
                bottomMargin = 34.dp
            }
            // The listener is registered once per holder. A recycled holder keeps it and looks up
            // its item by position only when an event arrives.
            view.name.setListener(this)
        }

        fun setInfo(grade: Content) {
            val textView = view.name
            if (grade.isUpdate) {
                view.sign.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so a label takes the same
                // room whether or not the entry is updated.
                view.sign.visibility = View.INVISIBLE
            }
            textView.text = grade.des
            if (grade.isSelected) {
                textView.setTextColor(Color.WHITE)
                // A selected label uses one color for both fill and border. The .toInt() turns the
                // Long hex literal into the ARGB Int that the paint takes.
                textView.backgroundPaint.color = 0xffa4c6ff.toInt()
                textView.backgroundBorderPaint.color = 0xffa4c6ff.toInt()
            } else {
                textView.setTextColor(0xff666666.toInt())
                // An unselected label gets a white fill, and its border uses the same color as its
                // text.
                textView.backgroundPaint.color = Color.WHITE
                textView.backgroundBorderPaint.color = 0xff666666.toInt()
            }
        }

        override fun onSingleTapUp(view: View) {
            clickListener.invoke(contents[bindingAdapterPosition])
        }

        override fun onLongPress(view: View) {
            longPressListener.invoke(contents[bindingAdapterPosition])
        }
    }
}
