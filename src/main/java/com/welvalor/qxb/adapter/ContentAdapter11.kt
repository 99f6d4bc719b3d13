/*
 * Binds a list of PaperDetail records to ItemContentView15 rows. Each row shows the question stem
 * as text or as up to three images, plus its right and wrong counts, a four-step mastery bar and
 * some optional labels. Row taps and the similar toggle write straight into the PaperDetail, and
 * setInfo redraws from those fields, so a recycled row always reflects its own record. Binding a
 * record whose more flag is set clears the flag and calls Listener.more(), which serves as a
 * load-more trigger. One lazily built RequestOptions is shared by every Glide image load.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.extension.getDate
import com.welvalor.qxb.response.PaperDetail
import com.welvalor.qxb.view.ItemContentView15
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

import java.util.ArrayList

/**
 * contents is indexed by adapter position, so it must change only together with notify calls; look
 * defaults to a callback that does nothing.
 */
class ContentAdapter11(
    private val contents: ArrayList<PaperDetail>,
    private val listener: Listener,
    private val like: (PaperDetail) -> Unit,
    private val look: (PaperDetail) -> Unit = { },
) : RecyclerView.Adapter<ContentAdapter11.ContentHolder>() {
    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content, options)
        // The flag is cleared before more() is called, so rebinding the same row while the next
        // page loads does not ask again; only records the caller marked trigger a request.
        if (content.more) {
            content.more = false
            listener.more()
        }
    }

    // Built on first use and passed into every holder's setInfo, so all image loads get high
    // priority and the same solid-colour placeholder.
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    // Inner, so the click handlers can reach contents and the adapter's callbacks.
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView15(context)) {
        val view by lazy { itemView as ItemContentView15 }

        init {
            itemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = 12.dp
            }

            view.apply {
                similar.setOnClickListener {
                    // Before like runs, the record stores the value returned by select() on the
                    // toggle and a 1-based index; for example, the third row gets index 3.
                    val position = bindingAdapterPosition
                    val content = contents[position]
                    content.apply {
                        similar = view.similar.select()
                        index = position + 1
                    }
                    like(content)
                }

                look.setOnClickListener {
                    this@ContentAdapter11.look(contents[bindingAdapterPosition])
                }
                setOnClickListener {
                    // NO_POSITION is reported while the holder is not bound to a row, so the tap
                    // is ignored then.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val content = contents[bindingAdapterPosition]
                    // Selection is kept on the record and reapplied in setInfo, so it survives
                    // scrolling and recycling.
                    content.isSelected = !content.isSelected
                    listener.onContentClick(content)
                    view.selector.isSelected = content.isSelected
                }
            }
        }

        fun setInfo(content: PaperDetail, options: RequestOptions) {
            val cacheSecId = content.cacheSecId
            // A cacheSecId swaps the affiliation for the similar title; INVISIBLE rather than GONE
            // keeps the title's space in the layout.
            if (cacheSecId.isNullOrEmpty()) {
                view.similarTitle.visibility = View.INVISIBLE
                view.affiliation.visibility = View.VISIBLE
            } else {
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }
            view.similarTitle.text = content.similarTitle
            // The similar toggle only appears for records with a secId, and its selected state
            // comes from the record's similar field.
            if (content.secId.isNullOrEmpty()) {
                view.similar.visibility = View.INVISIBLE
            } else {
                view.similar.visibility = View.VISIBLE
                view.similar.isSelected = content.similar
            }

            // This look visibility is only provisional, because the errorSource check further down
            // sets it again.
            if (content.qkey.isNullOrEmpty()) {
                view.look.visibility = View.VISIBLE
            } else {
                view.look.visibility = View.GONE
            }
            view.selector.isSelected = content.isSelected
            view.code.text = "题号:" + content.stemNo
            view.date.text = content.createTime?.getDate() ?: ""
            view.errorCount.text = "错 " + (content.wrongNum ?: "0")
            view.rightCount.text = "对 " + (content.rightNum ?: "0")
            // A null masterLevel counts as the first level. The four known strings set the bar to
            // 1 through 4. Any other string is still displayed but leaves the bar at whatever the
            // recycled row last had.
            val state = content.masterLevel ?: "不懂"
            when (state) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }
            view.state.text = state

            view.apply {
                // Any isShow other than 1 shows stemTitleShow as text and hides all three images,
                // while 1 hides the text and shows images instead.
                if (content.isShow != 1) {
                    content.apply {
                        this@ContentHolder.view.apply {
                            this.content.visibility = View.VISIBLE
                            picture.visibility = View.GONE
                            picture2.visibility = View.GONE
                            picture3.visibility = View.GONE
                            this.content.text = stemTitleShow
                        }
                    }
                } else {
                    content.apply {
                        this@ContentHolder.view.content.visibility = View.GONE
                        val oldStemIsShow = content.oldStemIsShow
                        // oldStemIsShow equal to 1 selects stemOldImgPath; any other value, null
                        // included, selects stemImgPath.
                        var piture = if (oldStemIsShow == 1) {
                            stemOldImgPath
                        } else {
                            stemImgPath
                        }
                        if (!piture.isNullOrEmpty()) {
                            // The path holds comma-separated URLs. For example, "a,b,c,d" splits
                            // into four parts, takes the else branch, shows all three images and
                            // loads only a, b and c.
                            val urls = piture.split(",")
                            when (urls.size) {
                                1 -> {
                                    view.picture.visibility = View.VISIBLE
                                    picture2.visibility = View.GONE
                                    picture3.visibility = View.GONE
                                }

                                2 -> {
                                    view.picture.visibility = View.VISIBLE
                                    picture2.visibility = View.VISIBLE
                                    picture3.visibility = View.GONE
                                }

                                else -> {
                                    view.picture.visibility = View.VISIBLE
                                    picture2.visibility = View.VISIBLE
                                    picture3.visibility = View.VISIBLE
                                }
                            }
                            if (urls.isNotEmpty()) {
                                Glide.with(view).load(urls[0]).apply(options).into(view.picture)
                            }
                            if (urls.size > 1) {
                                Glide.with(view).load(urls[1]).apply(options).into(picture2)
                            }
                            if (urls.size > 2) {
                                Glide.with(view).load(urls[2]).apply(options).into(picture3)
                            }
                        } else {
                            view.picture.visibility = View.GONE
                            picture2.visibility = View.GONE
                            picture3.visibility = View.GONE
                        }
                    }
                }
            }

            // This runs after the qkey and cacheSecId checks, so it has the last word: an empty
            // errorSource hides look and affiliation, and a non-empty one shows both, with the
            // source as the affiliation text.
            val errorSource = content.errorSource ?: ""
            if (errorSource.isNullOrEmpty()) {
                view.look.visibility = View.GONE
                view.affiliation.visibility = View.GONE
            } else {
                view.affiliation.text = errorSource
                view.look.visibility = View.VISIBLE
                view.affiliation.visibility = View.VISIBLE
            }

            val knowledgeName = content.knowledgeName ?: ""
            // INVISIBLE keeps the knowledge point's space even when there is no name.
            if (knowledgeName.isNullOrEmpty()) {
                view.point.visibility = View.INVISIBLE
            } else {
                view.point.text = knowledgeName
                view.point.visibility = View.VISIBLE
            }
        }
    }

    // more() is called from binding when a record's more flag is set; onContentClick gets the
    // record after its isSelected has been flipped.
    interface Listener {
        fun more()
        fun onContentClick(problem: PaperDetail)
    }
}
