/*
 * Shows a list of Config entries as tappable rows and toggles each entry's selection when its row
 * is tapped. On bind, the row view's tag holds the row's position. On a click, that tag picks the
 * entry, whose isSelected is flipped in place. The row is then rebound so its selector redraws,
 * and the optional listener gets the changed entry.
 */
package com.welvalor.wrongbook.camera.title.configuration.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.title.configuration.adapter.bean.Config
import com.welvalor.wrongbook.camera.title.configuration.view.ItemContentView

class ConfigAdapter(private val contents: ArrayList<Config>, private val listener: Listener?) :
    RecyclerView.Adapter<ConfigAdapter.ContentHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Holders are recycled, so the tag is rewritten on every bind; otherwise a click would
        // read a position left over from an earlier row.
        holder.view.tag = position
        val subject = contents[position]
        holder.setInfo(subject)
        holder.view.setOnClickListener {
            val pos = it.tag as Int
            val subject = contents[pos]
            // This changes the Config object inside the passed-in list, so any caller holding that
            // list or entry sees the new state.
            subject.isSelected = !subject.isSelected
            notifyItemChanged(pos)
            listener?.onConfigClick(subject)
        }
    }

    interface Listener {
        fun onConfigClick(subject: Config)
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        val view by lazy { itemView as ItemContentView }

        fun setInfo(subject: Config) {
            view.des.text = subject.des
            view.selector.isSelected = subject.isSelected
        }
    }
}
