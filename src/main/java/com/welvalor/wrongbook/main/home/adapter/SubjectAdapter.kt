/*
 * Builds subject tiles entirely in code: each holder is a vertical, centered LinearLayoutCompat of
 * fixed size holding an icon, a title and a second line of text. On bind, the subject's icon
 * resource goes into the image, its des into the title and its count into the lower text, and a
 * tap sends the subject to the listener. The child views are created on first access through lazy
 * properties, and the holder's init block triggers this when it adds them to the container.
 */
package com.welvalor.wrongbook.main.home.adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.bean.Content
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class SubjectAdapter(
    private val contents: ArrayList<Content>,
    private val listener: Listener?
) : RecyclerView.Adapter<SubjectAdapter.ContentHolder>() {


    interface Listener {
        fun onSubjectClick(subject: Content)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(LinearLayoutCompat(context)) {

        val container by lazy {
            itemView as LinearLayoutCompat
        }

        val icon by lazy {
            AppCompatImageView(context)
        }

        val title by lazy {
            AppCompatTextView(context).apply {
                // The size is passed in pixel units, so the value from getDp is used as is,
                // without sp scaling.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
                setTextColor(0xFF747474.toInt())
            }
        }
        val des by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22f))
                setTextColor(0xFF747474.toInt())
            }
        }

        init {
            val params = ViewGroup.MarginLayoutParams(
                getDp(180),
                getDp(206)
            )
            container.layoutParams = params
            container.orientation = LinearLayoutCompat.VERTICAL
            container.gravity = Gravity.CENTER
            // Children are added before their params are tuned because addView gives each one a
            // default LinearLayoutCompat.LayoutParams, which the blocks below then edit. Before
            // this point, layoutParams would be null and the let blocks would be skipped.
            container.addView(icon)
            container.addView(title)
            container.addView(des)
            // The type check guards the cast. Editing the params object in place works because the
            // tile has not been laid out yet, so the new sizes and margins apply at its first
            // layout.
            icon.layoutParams?.let { param ->
                if (param is LinearLayoutCompat.LayoutParams) {
                    param.width = getDp(92)
                    param.height = getDp(92)
                }
            }
            title.layoutParams?.let { param ->
                if (param is LinearLayoutCompat.LayoutParams) {
                    param.width = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    param.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    param.topMargin = getDp(18)
                }
            }
            des.layoutParams?.let { param ->
                if (param is LinearLayoutCompat.LayoutParams) {
                    param.width = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    param.height = ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    param.topMargin = getDp(8)
                }
            }
        }

        fun setInfo(subject: Content) {
            icon.setImageResource(subject.icon)
            title.text = subject.des
            des.text = subject.count
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        holder.itemView.setOnClickListener {
            listener?.onSubjectClick(contents[position])
        }
    }
}
