/*
 * Shows a list of privileges in a RecyclerView, each row an ItemPrivilegeView whose icon Glide
 * loads from the item's picture and whose title and description come from the item. On bind the
 * adapter passes its shared request options to the holder. Row clicks go to the optional Listener.
 */
package com.welvalor.wrongbook.pay.vip.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.pay.vip.adapter.bean.Privilege
import com.welvalor.wrongbook.pay.vip.view.ItemPrivilegeView

class PrivilegeAdapter(val contents: ArrayList<Privilege>,
                       private val listener: Listener?) :
    RecyclerView.Adapter<PrivilegeAdapter.ContentHolder>() {

    /**
     * Built on first use and then shared by every holder, so each icon load uses the same high
     * priority and centre-crop settings.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .centerCrop()
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], options)
        // The click reads contents at the position captured when the row was bound. Nothing
        // happens when no listener was given.
        holder.itemView.setOnClickListener {
            listener?.onContentClick(contents[position])
        }
    }

    class ContentHolder(context: Context) : RecyclerView.ViewHolder(
        ItemPrivilegeView(context)
    ) {

        /**
         * The cast holds because the constructor always wraps an ItemPrivilegeView.
         */
        private val view by lazy {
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

    interface Listener {

        fun onContentClick(content: Privilege)
    }
}
