/*
 * Lists PaperDetail questions as ItemContentView31 cards. Each card shows a 1-based number, a
 * mastery label with a matching progress level, and a stem. The stem is either up to three images
 * or a problem parsed from JSON, with plain text as the fallback. The adapter builds one Glide
 * RequestOptions, with high priority and a solid-color placeholder, and passes it to every holder.
 * A row click hands that row's item to the Listener.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.response.PaperDetail
import com.welvalor.qxb.view.ItemContentView31
import com.welvalor.qxb.view.ProblemContentView
import com.evrorel.display.extension.dp

class ContentAdapter21(
    private val contents: ArrayList<PaperDetail>,
    private val listener: Listener,
) : RecyclerView.Adapter<ContentAdapter21.ContentHolder>() {
    /**
     * This is built on first bind and shared by every setInfo call, so all stem images load with
     * the same priority and placeholder.
     */
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    override fun getItemCount(): Int =
        contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder =
        ContentHolder(parent.context)

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        holder.setInfo(contents[position], position, options)
        // The click looks up contents by the position given to this bind call.
        holder.itemView.setOnClickListener {
            listener.onContentClick(contents[position])
        }
    }

    /**
     * This class is nested rather than inner, so it cannot reach the adapter. The adapter passes
     * in the options it needs.
     */
    class ContentHolder(
        context: Context,
    ) : RecyclerView.ViewHolder(ItemContentView31(context)) {
        val view: ItemContentView31 by lazy {
            itemView as ItemContentView31
        }

        /**
         * The 12dp top margin separates consecutive cards.
         */
        init {
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 12.dp
            }
        }

        fun setInfo(paper: PaperDetail, position: Int, options: RequestOptions) {
            // The title is a fixed prefix plus the 1-based index, so position 0 shows 1.
            view.title.text = "题${position + 1}"

            // A null masterLevel falls back to the first label, which maps to progress 1. A string
            // outside the four labels leaves the progress the recycled view last had.
            val masterLevel = paper.masterLevel ?: "不懂"
            view.state.text = masterLevel

            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }

            // The value 1 selects the image stem. Any other value, including null, takes the
            // problem or text path.
            when (paper.isShow) {
                1 -> {
                    view.content.visibility = View.GONE
                    view.problem.visibility = View.GONE

                    var stemImgPath = paper.stemImgPath
                    // When oldStemIsShow is 1, the old image path replaces the current one.
                    if (paper.oldStemIsShow == 1) {
                        stemImgPath = paper.stemOldImgPath
                    }

                    // A null or empty path hides all three pictures. The block below then does
                    // nothing, because it requires a non-empty string.
                    if (stemImgPath.isNullOrEmpty()) {
                        view.picture.visibility = View.GONE
                        view.picture2.visibility = View.GONE
                        view.picture3.visibility = View.GONE
                    }

                    stemImgPath?.apply {
                        if (isNotEmpty()) {
                            // The path is a comma-separated list of image URLs, and only the first
                            // three are loaded. For example, "a,b" shows picture and picture2 and
                            // hides picture3. Four or more entries show all three pictures.
                            val split = split(",")
                            when (split.size) {
                                1 -> {
                                    view.picture.visibility = View.VISIBLE
                                    view.picture2.visibility = View.GONE
                                    view.picture3.visibility = View.GONE
                                }

                                2 -> {
                                    view.picture.visibility = View.VISIBLE
                                    view.picture2.visibility = View.VISIBLE
                                    view.picture3.visibility = View.GONE
                                }

                                else -> {
                                    view.picture.visibility = View.VISIBLE
                                    view.picture2.visibility = View.VISIBLE
                                    view.picture3.visibility = View.VISIBLE
                                }
                            }

                            // split always returns at least one element, so the first picture is
                            // always loaded. The other guards match the count of entries.
                            if (split.size > 0) {
                                Glide.with(view)
                                    .load(split[0])
                                    .apply(options)
                                    .into(view.picture)
                            }

                            if (split.size > 1) {
                                Glide.with(view)
                                    .load(split[1])
                                    .apply(options)
                                    .into(view.picture2)
                            }

                            if (split.size > 2) {
                                Glide.with(view)
                                    .load(split[2])
                                    .apply(options)
                                    .into(view.picture3)
                            }
                        }
                    }
                }

                else -> {
                    view.content.visibility = View.VISIBLE
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                    // The try branch overrides the visibility set above and shows the problem view
                    // when stemTitle parses as a ProblemContentView.Problem.
                    try {
                        view.content.visibility = View.GONE
                        view.problem.visibility = View.VISIBLE
                        view.problem.setInfo(
                            GsonUtils.fromJson(
                                paper.stemTitle,
                                object : TypeToken<ProblemContentView.Problem>() {}.type,
                            )
                        )
                    } catch (e: Exception) {
                        // If parsing or setInfo throws, the card falls back to showing
                        // stemTitleShow as text.
                        view.problem.visibility = View.GONE
                        view.content.visibility = View.VISIBLE
                        view.content.text = paper.stemTitleShow
                    }
                }
            }
        }
    }

    /**
     * This is the callback for row taps and receives the PaperDetail bound to the tapped row.
     */
    interface Listener {
        fun onContentClick(paper: PaperDetail)
    }
}
