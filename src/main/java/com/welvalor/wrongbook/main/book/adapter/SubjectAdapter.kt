/*
 * Shows each Content as a fixed-size vertical tile with an icon, a title and a second text line,
 * all built in code rather than inflated from a layout. The holder builds its child views, adds
 * them to the LinearLayoutCompat item view and sizes them. setInfo then fills them on each bind,
 * and taps go to the optional Listener with the bound item.
 */
package com.welvalor.wrongbook.main.book.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.dp

class SubjectAdapter(private val contents: ArrayList<Content>, private val listener: Listener?) :
        RecyclerView.Adapter<SubjectAdapter.ContentHolder>() {

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener { listener?.onSubjectClick(contents[position]) }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        /**
         * The lazy children are first created in init, when they are added to the container, so
         * each holder owns one icon and two text views for its whole life.
         */
        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }

        val icon: AppCompatImageView by lazy {
            AppCompatImageView(context)
        }

        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                // COMPLEX_UNIT_PX takes the size as raw pixels, so the value from the dp extension
                // is used without further scaling.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(0xff747474.toInt())
            }
        }

        val des: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
                setTextColor(0xff747474.toInt())
            }
        }

        init {
            // Each tile has a fixed width and height, and its children are centred vertically and
            // horizontally within it.
            val params = ViewGroup.MarginLayoutParams(180.dp, 206.dp)
            container.layoutParams = params
            container.orientation = LinearLayoutCompat.VERTICAL
            container.gravity = Gravity.CENTER
            container.addView(icon)
            container.addView(title)
            container.addView(des)
            // addView without parameters gives each child default LinearLayoutCompat.LayoutParams,
            // so these size and margin edits must come after the addView calls. The type check
            // only skips the edit if different parameters were ever supplied.
            icon.layoutParams?.let { if (it is LinearLayoutCompat.LayoutParams) {
                it.width = 92.dp
                it.height = 92.dp
            } }
            title.layoutParams?.let { if (it is LinearLayoutCompat.LayoutParams) {
                it.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.topMargin = 18.dp
            } }
            des.layoutParams?.let { if (it is LinearLayoutCompat.LayoutParams) {
                it.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.topMargin = 8.dp
            } }
        }

        /**
         * The title view shows the item's des field and the second text view shows its count
         * field.
         */
        fun setInfo(subject: Content) {
            icon.setImageResource(subject.icon)
            title.text = subject.des
            des.text = subject.count
        }
    }

    interface Listener {
        fun onSubjectClick(subject: Content)
    }

}
