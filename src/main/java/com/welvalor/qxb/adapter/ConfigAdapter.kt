/*
 * Shows a multi-select list of Config rows. Each tap flips that row's isSelected flag, redraws
 * just that row and passes the Config to the optional listener. The selection lives in the Config
 * objects themselves, so the current choices are read from contents.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.bean.Config
import com.welvalor.qxb.view.ItemContentView3

class ConfigAdapter(val contents: ArrayList<Config>, private val listener: Listener?) : RecyclerView.Adapter<ConfigAdapter.ContentHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // The position is stored in the tag and read back in the click handler. The click listener
        // is reattached on every bind, so it always uses the row's latest bound position.
        holder.view.tag = position
        holder.setInfo(contents[position])
        holder.view.setOnClickListener {
            val index = it.tag as Int
            val config = contents[index]
            // This is a plain toggle. Other rows are untouched, so any number of them can be
            // selected.
            config.isSelected = !config.isSelected
            notifyItemChanged(index)
            listener?.onConfigClick(config)
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView3(context)) {

        val view by lazy { itemView as ItemContentView3 }

        fun setInfo(subject: Config) {
            view.des.text = subject.des
            view.selector.isSelected = subject.isSelected
        }
    }

    interface Listener {
        fun onConfigClick(subject: Config)
    }
}
