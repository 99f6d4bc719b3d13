/*
 * Shows settings rows with an icon and a name. Each row either acts on a tap of the whole row,
 * with an arrow shown, or offers an on/off pair of buttons. Binding uses isShow2Button to pick
 * which controls are visible, and it paints the pair so the active side is blue with white text
 * and the other side grey. Click handlers are set once in the holder's init, look up the current
 * Setting through bindingAdapterPosition and pass it to listener. The adapter never changes the
 * Setting itself, so a row repaints only after the caller updates it and it is rebound.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.bean.Setting
import com.welvalor.qxb.view.ItemContentView57
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class SettingAdapter(private val contents: ArrayList<Setting>, private val listener: (Setting) -> Unit) :
    RecyclerView.Adapter<SettingAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView57(context)) {

        val view by lazy {
            itemView as ItemContentView57
        }

        fun setInfo(setting: Setting) {
            view.apply {
                icon.setBackgroundResource(setting.icon)
                name.text = setting.name

                // INVISIBLE rather than GONE keeps the hidden controls' space in the layout.
                if (setting.isShow2Button) {
                    on.visibility = View.VISIBLE
                    off.visibility = View.VISIBLE
                    arrow.visibility = View.INVISIBLE
                } else {
                    on.visibility = View.INVISIBLE
                    off.visibility = View.INVISIBLE
                    arrow.visibility = View.VISIBLE
                }

                // When isSelected is true, on is the active side: blue fill and white text, while
                // off gets grey fill and dark text. The else branch swaps these.
                if (setting.isSelected) {
                    on.setTextColor(0xFFFFFFFF.toInt())
                    off.setTextColor(0xFF666666.toInt())
                    on.background = RoundRectDrawable(
                        0xFF055FFD.toInt(), 26f.getDp(), 26f.getDp(),
                        0f, 0f, 0f, 0f, 26f.getDp(), 26f.getDp()
                    )
                    off.background = RoundRectDrawable(
                        0xFFCCCCCC.toInt(), 0f, 0f,
                        26f.getDp(), 26f.getDp(), 26f.getDp(), 26f.getDp(), 0f, 0f
                    )
                } else {
                    on.setTextColor(0xFF666666.toInt())
                    off.setTextColor(0xFFFFFFFF.toInt())
                    on.background = RoundRectDrawable(
                        0xFFCCCCCC.toInt(), 26f.getDp(), 26f.getDp(),
                        0f, 0f, 0f, 0f, 26f.getDp(), 26f.getDp()
                    )
                    off.background = RoundRectDrawable(
                        0xFF055FFD.toInt(), 0f, 0f,
                        26f.getDp(), 26f.getDp(), 26f.getDp(), 26f.getDp(), 0f, 0f
                    )
                }
            }
        }

        init {
            view.apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 2.getDp()
                    bottomMargin = 2.getDp()
                }
                // Taps on the whole row are ignored for toggle rows, so only arrow rows report
                // through this handler.
                setOnClickListener {
                    val setting = contents[bindingAdapterPosition]
                    if (setting.isShow2Button) return@setOnClickListener
                    listener.invoke(setting)
                }
                // Tapping the side that is already active does nothing, and listener is called
                // only when the tap would change the state. For example, tapping off while
                // isSelected is true reports the setting, but tapping on does not.
                on.setOnClickListener {
                    val setting = contents[bindingAdapterPosition]
                    if (setting.isSelected) return@setOnClickListener
                    listener.invoke(setting)
                }
                off.setOnClickListener {
                    val setting = contents[bindingAdapterPosition]
                    if (!setting.isSelected) return@setOnClickListener
                    listener.invoke(setting)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }
}
