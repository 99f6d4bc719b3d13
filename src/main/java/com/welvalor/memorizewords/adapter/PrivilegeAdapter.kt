/*
 * Binds a list of Privilege entries to ItemPrivilegeView rows that are built in code. Each row's
 * picture is loaded with Glide into its icon, and its title and description are filled in. A click
 * on a row passes that entry to the optional Listener, and with a null listener clicks do nothing.
 */
package com.welvalor.memorizewords.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.memorizewords.bean.Privilege
import com.welvalor.memorizewords.view.ItemPrivilegeView

class PrivilegeAdapter(val contents: ArrayList<Privilege>, private val listener: Listener?) :
    RecyclerView.Adapter<PrivilegeAdapter.ContentHolder>() {
    /**
     * Built once on first use and shared by every row, requesting high priority and a center crop.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .centerCrop()
    }

    interface Listener {
        fun onContentClick(content: Privilege)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, options)
        holder.itemView.setOnClickListener {
            // Reads the entry at the position captured when this row was bound.
            listener?.onContentClick(contents[position])
        }
    }

    /**
     * No layout is inflated here. Each holder wraps a newly constructed ItemPrivilegeView, and
     * view casts it back to read its icon, title and des.
     */
    class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemPrivilegeView(context)) {
        val view: ItemPrivilegeView by lazy {
            itemView as ItemPrivilegeView
        }

        fun setInfo(content: Privilege, options: RequestOptions) {
            Glide.with(view.icon)
                .load(content.picture)
                .apply(options)
                .into(view.icon)
            view.title.text = content.title
            view.des.text = content.des
        }
    }
}
