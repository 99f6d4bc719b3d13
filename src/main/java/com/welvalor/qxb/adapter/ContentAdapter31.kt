/*
 * Renders Content16 rows in an ItemContentView44. Each row has a buy marker, an icon showing the
 * first character of des, the des title, and two rows of star images whose counts come from
 * requireStar and difficultyStar. onBindViewHolder fills the row through setInfo and attaches a
 * click that passes the bound item to the Listener. Because holders are recycled, setInfo clears
 * both star containers before adding stars again.
 */
package com.welvalor.qxb.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.Content16
import com.welvalor.qxb.view.ItemContentView44
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter31(
    private val contents: ArrayList<Content16>,
    private val listener: Listener
) : RecyclerView.Adapter<ContentAdapter31.ContentHolder>() {

    interface Listener {
        fun onContentClick(content: Content16)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }

    /**
     * itemView is always an ItemContentView44, so the lazy cast in view cannot fail.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView44(context)) {

        val view: ItemContentView44 by lazy { itemView as ItemContentView44 }

        init {
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 10.dp
            params.bottomMargin = 10.dp
            params.marginStart = 12.dp
            view.layoutParams = params
        }

        @SuppressLint("SetTextI18n")
        fun setInfo(content: Content16) {
            if (content.buy) {
                view.buy.visibility = VISIBLE
            } else {
                view.buy.visibility = INVISIBLE
            }
            // An empty des gets an empty icon, since substring(0, 1) would throw on an empty
            // string.
            if (content.des.isNotEmpty()) {
                view.icon.text = content.des.substring(0, 1)
            } else {
                view.icon.text = ""
            }
            view.title.text = content.des
            val xLayout = view.requireStar
            // Without this clear, a recycled row would keep the stars of its previous item and add
            // new ones on top.
            xLayout.removeAllViewsInLayout()
            if (content.requireStar > 0) {
                view.require.text = "考纲要求："
                // For requireStar = 3, this adds three 22 dp star images, each with a 4 dp end
                // margin.
                for (i in 1..content.requireStar) {
                    val xStar = AppCompatImageView(xLayout.context)
                    xStar.setImageResource(R.drawable.ic_core_star)
                    val p = LinearLayoutCompat.LayoutParams(22.dp, 22.dp)
                    p.marginEnd = 4.dp
                    xStar.layoutParams = p
                    xLayout.addView(xStar)
                }
            } else {
                // A zero or negative count adds no stars, and the label ends with text in their
                // place.
                view.require.text = "考纲要求：无"
            }
            val dLayout = view.difficultyStar
            // The difficulty row repeats the same clear-then-fill steps using difficultyStar.
            dLayout.removeAllViewsInLayout()
            if (content.difficultyStar > 0) {
                view.difficulty.text = "难度指数："
                for (i in 1..content.difficultyStar) {
                    val xStar = AppCompatImageView(dLayout.context)
                    xStar.setImageResource(R.drawable.ic_core_star)
                    val p = LinearLayoutCompat.LayoutParams(22.dp, 22.dp)
                    p.marginEnd = 4.dp
                    xStar.layoutParams = p
                    dLayout.addView(xStar)
                }
            } else {
                view.difficulty.text = "难度指数：无"
            }
        }
    }

}
