/*
 * Binds the shared Setting list to ItemContentView rows; each row is either a plain row with an
 * arrow or an on/off pair. A click finds its item through bindingAdapterPosition and passes it to
 * the listener; for the pair, the holder first writes the new `selected` value into the item. The
 * adapter never refreshes itself after a click, so the change shows only when the owner calls
 * notifyDataSetChanged or the row is bound again. setInfo then redraws the row entirely from its
 * item.
 */
package com.welvalor.wrongbook.mine.setting.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.mine.setting.adapter.bean.Setting
import com.welvalor.wrongbook.mine.setting.view.ItemContentView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import java.util.ArrayList

class SettingAdapter(
    private val contents: ArrayList<Setting>,
    private val listener: (Setting) -> Unit
) : RecyclerView.Adapter<SettingAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    /**
     * Listeners are attached once in init and look up the item when clicked, so they still act on
     * the right item after the holder is bound to another position.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {

        val view by lazy { itemView as ItemContentView }

        init {
            // Full width, height wrapped to content, with a 2dp gap above and below each row.
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).also {
                it.topMargin = 2.dp
                it.bottomMargin = 2.dp
            }

            // Whole-row taps are ignored on switch rows, so only the on and off pieces act on
            // them.
            view.setOnClickListener {
                contents[bindingAdapterPosition].also {
                    if (it.button) return@setOnClickListener
                    listener(it)
                }
            }

            // Tapping the side already selected does nothing, so the listener fires only on a real
            // change. For example, with `selected` true, tapping on is a no-op, while tapping off
            // sets false and then calls the listener.
            view.on.setOnClickListener {
                contents[bindingAdapterPosition].also {
                    if (it.selected) return@setOnClickListener
                    it.selected = true
                    listener(it)
                }
            }
            view.off.setOnClickListener {
                contents[bindingAdapterPosition].also {
                    if (!it.selected) return@setOnClickListener
                    it.selected = false
                    listener(it)
                }
            }
        }

        /**
         * Called on every bind, so both branches set every visual property; a property left unset
         * could keep another row's look on a recycled view.
         */
        fun setInfo(setting: Setting) {
            view.icon.setBackgroundResource(setting.icon)
            view.name.text = setting.name

            // INVISIBLE rather than GONE keeps the hidden views' space, so both kinds of row lay
            // out alike.
            if (setting.button) {
                view.on.visibility = View.VISIBLE
                view.off.visibility = View.VISIBLE
                view.arrow.visibility = View.INVISIBLE
            } else {
                view.on.visibility = View.INVISIBLE
                view.off.visibility = View.INVISIBLE
                view.arrow.visibility = View.VISIBLE
            }

            // The two pieces get mirrored 26dp corner radii so together they form one rounded
            // control. The fills and text colours swap between the branches, so the selected side
            // always shows white text.
            if (setting.selected) {
                view.on.setTextColor(Color.WHITE)
                view.off.setTextColor(0xff666666.toInt())
                view.on.background = RoundRectDrawable(
                    0xff296cd6.toInt(), floatArrayOf(
                        26f.dp, 26f.dp,
                        0f, 0f,
                        0f, 0f,
                        26f.dp, 26f.dp
                    )
                )
                view.off.background = RoundRectDrawable(
                    0xffcccccc.toInt(), floatArrayOf(
                        0f, 0f,
                        26f.dp, 26f.dp,
                        26f.dp, 26f.dp,
                        0f, 0f
                    )
                )
            } else {
                view.on.setTextColor(0xff666666.toInt())
                view.off.setTextColor(Color.WHITE)
                view.on.background = RoundRectDrawable(
                    0xffcccccc.toInt(), floatArrayOf(
                        26f.dp, 26f.dp,
                        0f, 0f,
                        0f, 0f,
                        26f.dp, 26f.dp
                    )
                )
                view.off.background = RoundRectDrawable(
                    0xff296cd6.toInt(), floatArrayOf(
                        0f, 0f,
                        26f.dp, 26f.dp,
                        26f.dp, 26f.dp,
                        0f, 0f
                    )
                )
            }
        }
    }
}
