/*
 * Shows a wrong-problem list where each row is an ItemSelectContentView2 filled from a
 * GetWrongProblemItem. Rows can be selected, marked as similar, and opened through the look
 * action. They can also trigger paging through Listener.more. The click handlers write their state
 * back into the item objects in contents before calling out, so a later rebind shows the same
 * state. setInfo sets every visibility on both branches of each check, because holders are
 * recycled and would otherwise keep values from an earlier item.
 */
package com.welvalor.qxb.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.qxb.response.GetWrongProblemList.GetWrongProblemItem
import com.welvalor.qxb.view.ItemSelectContentView2
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import java.util.ArrayList

class ContentAdapter36(
    private val contents: ArrayList<GetWrongProblemItem>,
    private val listener: Listener,
    private val like: (content: GetWrongProblemItem) -> Unit,
    private val look: (content: GetWrongProblemItem) -> Unit = {}
) : RecyclerView.Adapter<ContentAdapter36.ContentHolder>() {
    // This object is built on the first bind and then shared by every Glide image load in this
    // adapter.
    private val options: RequestOptions by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(-0xa0a0b))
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
        // An item flagged with "more" asks the listener for the next page once, when it is bound
        if (content.more) {
            // The flag is cleared before more() is called, so scrolling back and rebinding this
            // row does not request the page a second time.
            content.more = false
            listener.more()
        }
    }

    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemSelectContentView2(context)) {
        val view: ItemSelectContentView2 by lazy { itemView as ItemSelectContentView2 }

        init {
            view.layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = 12.dp
            }
            view.similar.setOnClickListener {
                // The position is read once, so the lookup and the stored 1-based index agree; for
                // example, the third row gets index 3.
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val content = contents[index]
                // The item stores what select() returns for the view, and setInfo later restores
                // the view's selected state from this field.
                content.similar = view.similar.select()
                content.index = index + 1

                like.invoke(content)
            }
            view.look.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                look.invoke(contents[bindingAdapterPosition])
            }
            view.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val content = contents[bindingAdapterPosition]
                // The item's flag is toggled first, so the listener sees the new state. The
                // selector is then updated directly, without rebinding the row.
                content.isSelected = !content.isSelected
                listener.onContentClick(content)
                view.selector.isSelected = content.isSelected
            }
        }

        fun setInfo(problem: GetWrongProblemItem, options: RequestOptions) {
            if (problem.cacheSecId.isNullOrEmpty()) {
                view.similarTitle.visibility = View.INVISIBLE
                view.affiliation.visibility = View.VISIBLE
            } else {
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }
            view.similarTitle.text = problem.similarTitle

            // INVISIBLE hides the similar toggle but keeps its space, so the row layout does not
            // shift between items.
            if (problem.secId.isNullOrEmpty()) {
                view.similar.visibility = View.INVISIBLE
            } else {
                view.similar.visibility = View.VISIBLE
                view.similar.isSelected = problem.similar
            }
            // The look action is shown only when qkey is null or empty.
            if (problem.qkey.isNullOrEmpty()) {
                view.look.visibility = View.VISIBLE
            } else {
                view.look.visibility = View.GONE
            }

            view.selector.isSelected = problem.isSelected
            view.code.text = "题号:${problem.stemNo}"

            // Keeps the part before the first space and swaps dashes for dots, so "yyyy-MM-dd
            // hh:mm" becomes "yyyy.MM.dd". An empty string stays empty, and null becomes "".
            val createTime = problem.createTime?.let {
                if (it.isNotEmpty()) it.split(" ")[0]
                    .replace("-", ".") else it
            } ?: ""
            view.date.text = createTime

            // A null count is shown as 0.
            view.errorCount.text = "答错${problem.wrongNum ?: "0"}次"
            view.rightCount.text = "答对${problem.rightNum ?: "0"}次"
            (problem.masterLevel ?: "不懂").let {
                view.state.text = it
                when (it) {
                    "不懂" -> {
                        view.progress.progress = 1
                        view.state.setTextColor(-0x2fcfd)
                    }

                    "略懂" -> {
                        view.progress.progress = 2
                        view.state.setTextColor(-0x2aafd)
                    }

                    "基本懂" -> {
                        view.progress.progress = 3
                        view.state.setTextColor(-0x263fd)
                    }

                    "完全懂" -> {
                        view.progress.progress = 4
                        view.state.setTextColor(-0xeb378a)
                    }
                }
            }

            // When isShow is 1, the row shows up to three stem images instead of the stem text.
            // oldStemIsShow chooses between the old and the current image paths.
            if (problem.isShow == 1) {
                view.content.visibility = View.GONE
                val stemImgPath = (if (problem.oldStemIsShow == 1) {
                    problem.stemOldImgPath
                } else {
                    problem.stemImgPath
                })

                if (!stemImgPath.isNullOrEmpty()) {
                    // The path is a comma-separated list. For example, "a,b" shows picture and
                    // picture2 and hides picture3. Four or more entries show all three views, but
                    // only the first three entries are loaded.
                    val images = stemImgPath.split(",")
                    when (images.size) {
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
                    if (images.size > 0) {
                        Glide.with(view)
                            .load(images[0])
                            .apply(options)
                            .into(view.picture)
                    }
                    if (images.size > 1) {
                        Glide.with(view)
                            .load(images[1])
                            .apply(options)
                            .into(view.picture2)
                    }
                    if (images.size > 2) {
                        Glide.with(view)
                            .load(images[2])
                            .apply(options)
                            .into(view.picture3)
                    }
                } else {
                    // With no image path, all three picture views are hidden, and the stem text
                    // also stays hidden.
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            } else {
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = problem.stemTitleShow
            }

            (problem.errorSource ?: "").let {
                if (it.isEmpty()) {
                    view.affiliation.visibility = View.INVISIBLE
                } else {
                    view.affiliation.text = "来源:$it"
                    view.affiliation.visibility = View.VISIBLE
                }
            }

            (problem.knowledgeName ?: "").let {
                if (it.isEmpty()) {
                    view.point.visibility = View.INVISIBLE
                } else {
                    view.point.text = it
                    view.point.visibility = View.VISIBLE
                }
            }
        }
    }

    // onContentClick is called after the item's isSelected flag has been toggled. more is called
    // when an item flagged with more is bound.
    interface Listener {
        fun onContentClick(problem: GetWrongProblemItem)

        fun more()
    }
}
