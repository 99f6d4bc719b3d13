/*
 * Shows a list of Paper pages as fixed-size image cards in a RecyclerView. Each page is loaded
 * through Glide as either its colour or its binary picture, chosen once by showColor at
 * construction. Each holder's item view is a plain image view built in code and sized in its init
 * block. Binding only starts a Glide load with the shared request options.
 */
package com.welvalor.wrongbook.camera.paper.export.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.camera.paper.bean.Paper
import com.evrorel.display.extension.getDp
import java.util.ArrayList

class PaperAdapter(
    private val showColor: Boolean, private val papers: ArrayList<Paper>
) : RecyclerView.Adapter<PaperAdapter.ContentHolder>() {

    /**
     * Built once and shared by every holder; a light grey placeholder fills the card while
     * loading, and centerInside fits the whole page inside the 280x396dp box.
     */
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xFFF5F5F5.toInt()))
            .centerInside()
    }

    override fun getItemCount(): Int = papers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) =
        holder.setInfo(papers[position])

    inner class ContentHolder(context: Context) :
        RecyclerView.ViewHolder(AppCompatImageView(context)) {
        val view by lazy { itemView as AppCompatImageView }

        init {
            // The 32dp start margin spaces consecutive cards apart.
            view.layoutParams = ViewGroup.MarginLayoutParams(getDp(280), getDp(396)).apply {
                this.marginStart = getDp(32)
            }
            view.setBackgroundColor(0xFFFFFFFF.toInt())
        }

        fun setInfo(paper: Paper) {
            // Loading into the view replaces any earlier Glide request on that view, so a recycled
            // holder never shows the previous page.
            Glide.with(view).load(if (showColor)
                paper.colorPicture else paper.binaryPicture).apply(options).into(view)
        }

    }


}
