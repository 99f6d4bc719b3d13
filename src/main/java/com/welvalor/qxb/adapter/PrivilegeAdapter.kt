/*
 * Shows Privilege entries as ItemPrivilegeView rows with a Glide-loaded icon, a title and a
 * description, and passes row clicks to an optional Listener. The adapter builds the image options
 * once and hands them to each holder at bind time.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.bean.Privilege
import com.welvalor.qxb.view.ItemPrivilegeView

class PrivilegeAdapter(
    val contents: ArrayList<Privilege>,
    private val listener: Listener?
) : RecyclerView.Adapter<PrivilegeAdapter.ContentHolder>() {

    /**
     * centerCrop fills the icon view and crops any overflow. Unlike the preview adapters, no
     * placeholder is set.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .centerCrop()
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], options)
        // A new click listener is set on every bind and replaces the one left on the recycled
        // view. With a null listener, clicks do nothing.
        holder.itemView.setOnClickListener {
            listener?.onContentClick(contents[position])
        }
    }

    /**
     * ContentHolder is nested rather than inner, so it cannot reach the adapter's options and
     * receives them through setInfo.
     */
    class ContentHolder(
        context: Context
    ) : RecyclerView.ViewHolder(ItemPrivilegeView(context)) {

        val view by lazy { itemView as ItemPrivilegeView }

        fun setInfo(content: Privilege, options: RequestOptions) {
            // Glide.with(view.icon) ties the request to the lifecycle of the icon view's host.
            Glide.with(view.icon)
                .load(content.picture)
                .apply(options)
                .into(view.icon)
            view.title.text = content.title
            view.des.text = content.des
        }

    }

    /**
     * A Listener receives the clicked Privilege itself rather than its position.
     */
    interface Listener {

        fun onContentClick(content: Privilege)

    }

}
