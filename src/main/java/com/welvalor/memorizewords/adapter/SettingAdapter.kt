/*
 * Shows Setting2 rows in a RecyclerView, each built in code as an ItemContentView16, and sends
 * every accepted tap to one callback. A row is either an arrow row or, when button is true, a
 * two-part switch made of tvOff and tvOn. The holder writes selected straight into the Setting2
 * held in contents, and only setInfo paints that state, so a changed row looks the same until it
 * is bound again.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvalor.memorizewords.bean.Setting2
import com.welvalor.memorizewords.view.ItemContentView16
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable

/**
 * The listener receives the tapped Setting2. Taps look up contents by adapter position, so the
 * list must match what the adapter was last told about.
 */
class SettingAdapter(private val contents: ArrayList<Setting2>, private val listener: (Setting2) -> Unit) :
    RecyclerView.Adapter<SettingAdapter.ContentHolder>() {

    override fun getItemCount() = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val context = parent.context
        return ContentHolder(context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position])
    }

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(ItemContentView16(context)) {
        /**
         * Lazy cast, so the click wiring and setInfo share one typed reference to the row view.
         */
        val view by lazy { itemView as ItemContentView16 }

        init {
            // Layout params are set in code because the view is not inflated into a parent; 2dp
            // above and below spaces the rows apart.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 2.dp
            params.bottomMargin = 2.dp
            view.layoutParams = params
            // A whole-row tap reaches the listener only for arrow rows; switch rows react only to
            // taps on their two halves.
            view.setOnClickListener {
                val setting = contents[bindingAdapterPosition]
                if (setting.button) return@setOnClickListener
                listener.invoke(setting)
            }
            // Tapping tvOff sets selected to true and calls the listener only if selected was
            // false, so repeat taps on the active half send nothing. The tvOn handler below
            // mirrors this and sets selected to false.
            view.tvOff.setOnClickListener {
                val setting = contents[bindingAdapterPosition]
                if (setting.selected) return@setOnClickListener
                setting.selected = true
                listener.invoke(setting)
            }
            view.tvOn.setOnClickListener {
                val setting = contents[bindingAdapterPosition]
                if (!setting.selected) return@setOnClickListener
                setting.selected = false
                listener.invoke(setting)
            }
        }

        /**
         * Called from onBindViewHolder. Both branches set every property because holders are
         * reused for other rows.
         */
        fun setInfo(setting: Setting2) {
            view.icon.setBackgroundResource(setting.icon)
            view.name.text = setting.name
            if (setting.button) {
                view.tvOff.visibility = View.VISIBLE
                view.tvOn.visibility = View.VISIBLE
                view.arrow.visibility = View.INVISIBLE
            } else {
                view.tvOff.visibility = View.INVISIBLE
                view.tvOn.visibility = View.INVISIBLE
                view.arrow.visibility = View.VISIBLE
            }
            // selected decides which half gets the accent fill and contrasting text colour; the
            // other half gets the muted pair.
            if (setting.selected) {
                view.tvOff.setTextColor(-0x1)
                view.tvOn.setTextColor(-0x99999a)
                // The first argument is the fill and the next eight are radii. tvOff and tvOn use
                // opposite radius sets, so together they form one pill split in the middle.
                view.tvOff.background = RoundRectDrawable(-0xfaa003,
                    26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp
                )
                view.tvOn.background = RoundRectDrawable(-0x333334,
                    0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f
                )
            } else {
                view.tvOff.setTextColor(-0x99999a)
                view.tvOn.setTextColor(-0x1)
                view.tvOff.background = RoundRectDrawable(-0x333334,
                    26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp
                )
                view.tvOn.background = RoundRectDrawable(-0xfaa003,
                    0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f
                )
            }
        }
    }
}
