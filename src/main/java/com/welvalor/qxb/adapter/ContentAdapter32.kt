/*
 * Shows Content entries as full-width 104 dp text rows in a white sheet, with a title row and a
 * cancel row picked out by their des text. Each click reads the holder's position when tapped and
 * calls the listener with that Content as receiver. setInfo resets and then sets every style a row
 * can carry, so a recycled holder never keeps the look of another kind of row.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.util.ArrayList

class ContentAdapter32(
    val contents: ArrayList<Content>,
    private val listener: Content.() -> Unit
) : RecyclerView.Adapter<ContentAdapter32.ContentHolder>() {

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

        val view: AppCompatTextView
            by lazy { itemView as AppCompatTextView }

        init {
            // The 2 dp bottom margin leaves a visible gap between rows.
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 104.dp).apply {
                bottomMargin = 2.dp
            }
            view.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the item matches the row's
                // current place in the list.
                listener.invoke(contents[bindingAdapterPosition])
            }
        }

        fun setInfo(content: Content) {
            // This is reset first because only the title branch turns bold back on.
            view.paint.isFakeBoldText = false
            if (content.des == "请选择") {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
                view.setTextColor(0xFF000000.toInt())
                view.gravity = Gravity.CENTER
                view.paint.isFakeBoldText = true
                // The radii array has 18 dp on its first four entries and zero on its last four,
                // the reverse of the cancel row's array.
                view.background = RoundRectDrawable(0xFFFFFFFF.toInt(), floatArrayOf(
                    18f.dp, 18f.dp, 18f.dp, 18f.dp,
                    0f, 0f, 0f, 0f
                ))
            } else if (content.des == "取消") {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
                view.setTextColor(0xFF0360FD.toInt())
                view.gravity = Gravity.CENTER
                view.background = RoundRectDrawable(0xFFFFFFFF.toInt(), floatArrayOf(
                    0f, 0f, 0f, 0f,
                    18f.dp, 18f.dp, 18f.dp, 18f.dp
                ))
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                view.setTextColor(0xFF000000.toInt())
                view.gravity = Gravity.CENTER
                // A plain color replaces any rounded drawable the holder kept from an earlier
                // title or cancel row.
                view.setBackgroundColor(0xFFFFFFFF.toInt())
            }
            view.text = content.des
        }
    }

}
