/*
 * Shows each Content as a fixed-size vertical tile built in code: an icon above two grey text
 * lines. The adapter creates one ContentHolder per row and fills it through setInfo on bind. On
 * bind it also attaches a click handler that hands the bound Content to the optional Listener. The
 * holder builds its views once in init, so every tile shares the same sizes and spacing and only
 * the image and texts change between binds.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Content
import com.evrorel.display.extension.getDp

/**
 * 目的：科目适配器
 */
class SubjectAdapter6(
    private val contents: ArrayList<Content>,
    private val listener: Listener?
) :
    RecyclerView.Adapter<SubjectAdapter6.ContentHolder>() {

    /**
     * 科目选择监听
     */
    interface Listener {

        fun onSubjectClick(subject: Content)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    /**
     * The click handler captures the position of this bind and is replaced on each rebind. With a
     * null listener a click does nothing.
     */
    override fun onBindViewHolder(holder: ContentHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            listener?.onSubjectClick(
                contents[position]
            )
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        /**
         * Each view here is lazy, but init touches all of them, so they all exist once the holder
         * is constructed.
         */
        val container: LinearLayoutCompat by lazy {
            itemView as LinearLayoutCompat
        }
        val icon: AppCompatImageView by lazy {
            AppCompatImageView(context)
        }
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
                setTextColor(0xFF747474.toInt())
            }
        }
        val des: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp())
                setTextColor(0xFF747474.toInt())
            }
        }

        init {
            container.layoutParams = ViewGroup.MarginLayoutParams(180.getDp(), 206.getDp())
            container.orientation = LinearLayoutCompat.VERTICAL
            container.gravity = Gravity.CENTER
            // Children must be added before their layoutParams are edited. addView gives a view
            // without params the container's default LinearLayoutCompat.LayoutParams; before that,
            // the safe calls below would find null and skip.
            container.addView(icon)
            container.addView(title)
            container.addView(des)
            icon.layoutParams?.apply {
                (this as? LinearLayoutCompat.LayoutParams)?.run {
                    width = 92.getDp()
                    // Makes the icon square: the height copies the width set on the previous line.
                    height = width
                }
            }
            title.layoutParams?.apply {
                (this as? LinearLayoutCompat.LayoutParams)?.run {
                    width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 18.getDp()
                }
            }
            des.layoutParams?.apply {
                (this as? LinearLayoutCompat.LayoutParams)?.run {
                    width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    topMargin = 8.getDp()
                }
            }
        }

        /**
         * The title shows the Content's des and the lower line shows its count. The icon is set
         * from a drawable resource id.
         */
        fun setInfo(subject: Content) {
            icon.setImageResource(subject.icon)
            title.text = subject.des
            des.text = subject.count
        }
    }
}
