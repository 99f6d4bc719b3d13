/*
 * Shows each Content as a 192 by 192 getDp tile built entirely in code, holding an icon, a bold
 * single-line title from des, a question count, and a numeric badge in the top end corner.
 * onCreateViewHolder only constructs a ContentHolder, and its init assembles the view tree.
 * onBindViewHolder fills the tile through setInfo and installs a click handler. That handler first
 * writes 0 to an MMKV int keyed by the selected grade and the subject, then calls the optional
 * Listener.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userGradeSelected
import com.evrorel.display.extension.getDp

class SubjectAdapter5(
    private val contents: ArrayList<Content>,
    private val listener: Listener?
) : RecyclerView.Adapter<SubjectAdapter5.ContentHolder>() {

    /**
     * Receives tile taps. The adapter accepts a null Listener, and then a tap only writes the
     * stored value.
     */
    interface Listener{
        fun onSubjectClick(subject: Content)
    }

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) = ContentHolder(group.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
        // The handler is replaced on every bind, so a recycled holder never keeps the previous
        // item's handler.
        holder.itemView.setOnClickListener {
            val subject = contents[position]
            // With a selected grade id of 3 and a subject id of 7 the key is camera_sc_3_7. If
            // userGradeSelected is null, the template writes null into the key, giving
            // camera_sc_null_7.
            MMKVUtils.putInt("camera_sc_${userGradeSelected?.id}_${subject.id}", 0)
            listener?.onSubjectClick(subject)
        }
    }

    /**
     * Not inner, because clicks are wired in onBindViewHolder and the holder needs nothing from
     * the adapter. The child views are lazy, but init forces every one of them through addView.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(FrameLayout(context)) {
        val parent by lazy { itemView as FrameLayout }
        val container by lazy { LinearLayoutCompat(context) }
        val icon by lazy { AppCompatImageView(context) }
        val title by lazy {
            AppCompatTextView(context).also {
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.getDp)
                it.setTextColor(0xFF747474.toInt())
                // A single line with an end ellipsis keeps long names inside the title's 144
                // width.
                it.setSingleLine()
                it.paint.isFakeBoldText = true
                it.gravity = Gravity.CENTER
                it.ellipsize = TextUtils.TruncateAt.END
            }
        }
        val des by lazy {
            AppCompatTextView(context).also {
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.getDp)
                it.setTextColor(0xFF747474.toInt())
            }
        }
        val sign by lazy {
            AppCompatTextView(context).also {
                it.setTextColor(0xFFFFFFFF.toInt())
                it.paint.isFakeBoldText = true
                it.gravity = Gravity.CENTER
                it.setBackgroundResource(R.drawable.ic_core_book_subject_count)
                // INVISIBLE keeps the badge's space while showing nothing until setInfo finds a
                // positive parentIndex.
                it.visibility = View.INVISIBLE
            }
        }

        init {
            parent.layoutParams = MarginLayoutParams(192.getDp, 192.getDp).also {
                it.topMargin = 12.getDp
                it.bottomMargin = 12.getDp
                it.marginStart = 12.getDp
                it.marginEnd = 12.getDp
            }
            // container is added before sign, so the FrameLayout draws the badge above the icon
            // and text.
            parent.addView(container)
            parent.addView(sign)
            // The badge is a 32 square pinned to the top end corner and inset 22 from the end
            // edge.
            sign.layoutParams = FrameLayout.LayoutParams(32.getDp, 32.getDp).also {
                it.gravity = Gravity.TOP or Gravity.END
                it.marginEnd = 22.getDp
            }
            container.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            container.orientation = LinearLayoutCompat.VERTICAL
            container.gravity = Gravity.CENTER
            // Adding the children first makes LinearLayoutCompat give each one a default
            // LinearLayoutCompat.LayoutParams. The as? casts below edit those objects, and before
            // addView they would find null and change nothing.
            container.addView(icon)
            container.addView(title)
            container.addView(des)
            (icon.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.width = 46.getDp
                it.height = 46.getDp
                it.topMargin = 6.getDp
                it.bottomMargin = 28.getDp
            }
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.width = 144.getDp
                it.height = LayoutParams.WRAP_CONTENT
                it.topMargin = 2.getDp
            }
            (des.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.width = LayoutParams.WRAP_CONTENT
                it.height = LayoutParams.WRAP_CONTENT
                it.topMargin = 8.getDp
            }
        }

        fun setInfo(subject: Content) {
            // The icon is cleared only when des is empty; otherwise subject.icon is used as a
            // drawable resource id. Clearing also removes an image left by a recycled item.
            if (subject.des.isEmpty()) {
                icon.setImageDrawable(null)
            } else {
                icon.setImageResource(subject.icon)
            }
            title.text = subject.des
            // A count of "12" shows as "12题". An empty count clears the text so a recycled holder
            // does not show the old count.
            if (subject.count.isNotEmpty()){
                des.text = "${subject.count}题"
            }else{
                des.text = ""
            }

            // A parentIndex of 7 shows at 23 text size and 12 at the smaller 18, so two digits fit
            // the 32 badge. Zero or a negative value hides the badge.
            if (subject.parentIndex > 0) {
                if (subject.parentIndex < 10) {
                    sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, 23F.getDp)
                } else {
                    sign.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18F.getDp)
                }
                sign.text = "${subject.parentIndex}"
                sign.visibility = View.VISIBLE
            } else {
                sign.visibility = View.INVISIBLE
            }
        }
    }
}
