/*
 * Binds a list of wrong-problem items into RecyclerView rows built from ItemContentView, each
 * showing number, date, right and wrong counts, a mastery bar, and either up to three stem
 * pictures or the stem text. Data flows from the shared contents list into the views in setInfo.
 * The click handlers in each holder write back into the same list entries (similar, index,
 * isSelected) before calling the callbacks. Paging is driven by binding: when a bound item carries
 * the more flag, the adapter clears it and asks the Listener for more. The like and look lambdas
 * receive the clicked item, and look does nothing by default.
 */
package com.welvalor.wrongbook.book.select.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList.GetWrongProblemItem
import com.welvalor.wrongbook.book.select.view.ItemContentView
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

class ContentAdapter(private val contents: ArrayList<GetWrongProblemItem>,
                     private val listener: Listener,
                     private val like: (GetWrongProblemItem) -> Unit,
                     private val look: (GetWrongProblemItem) -> Unit = {}
) : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {

    // Built once, on the first bind, and shared by every holder. The light grey placeholder fills
    // the picture slot while Glide loads.
    private val options: RequestOptions by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents.get(position)
        holder.setInfo(content, options)
        // The flag is cleared before more() is called, so binding the same row again, for example
        // after scrolling back, does not request another page.
        if (content.more) {
            content.more = false
            listener.more()
        }
    }

    // Declared inner so its click handlers can read the adapter's contents and callbacks directly.
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
        /**
         * The cast holds because the constructor always passes an ItemContentView as itemView.
         */
        val view: ItemContentView by lazy { itemView as ItemContentView }

        init {
            // The row spans the full width and wraps its content height, with a 12dp gap above
            // each row.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
                topMargin = 12.dp
            }
            view.similar.setOnClickListener {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after insertions or removals. NO_POSITION means the item is being
                // removed or layout is pending, and in that case the click is ignored.
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents.get(index)
                // The result of the select() extension becomes the stored similar flag. The index
                // is stored one-based, so the first row gets 1.
                problem.similar = view.similar.select()
                problem.index = index + 1
                like.invoke(problem)
            }
            view.look.setOnClickListener {
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents.get(index)
                look.invoke(problem)
            }
            view.setOnClickListener {
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents.get(index)
                // Selection is toggled on the model first so the listener sees the new state. The
                // checkmark is then updated to match, without a rebind.
                problem.isSelected = !problem.isSelected
                listener.onContentClick(problem)
                view.selector.isSelected = problem.isSelected
            }
        }

        fun setInfo(problem: GetWrongProblemItem, options: RequestOptions) {
            // An empty or null cacheSecId hides the similar title but keeps its space, and shows
            // the affiliation instead.
            if (problem.cacheSecId.isNullOrEmpty()) {
                view.similarTitle.visibility = View.INVISIBLE
                view.affiliation.visibility = View.VISIBLE
            } else {
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }
            view.similarTitle.text = problem.similarTitle
            if (problem.secId.isNullOrEmpty()) {
                view.similar.visibility = View.INVISIBLE
            } else {
                view.similar.visibility = View.VISIBLE
                // The selected state of this button is only refreshed when the button is shown.
                view.similar.isSelected = problem.similar
            }
            if (problem.qkey.isNullOrEmpty()) {
                view.look.visibility = View.VISIBLE
            } else {
                view.look.visibility = View.GONE
            }

            view.selector.isSelected = problem.isSelected
            view.code.text = "题号:${problem.stemNo}"
            var date = problem.createTime ?: ""
            // A value shaped "YYYY-MM-DD hh:mm:ss" keeps only the part before the first space and
            // turns dashes into dots, giving "YYYY.MM.DD". A missing time stays empty.
            date = if (date.isNotEmpty()) date.split(" ")[0].replace("-", ".") else date
            view.date.text = date
            view.errorCount.text = "错 ${problem.wrongNum ?: "0"}"
            view.rightCount.text = "对 ${problem.rightNum ?: "0"}"
            // A null level counts as the first label. The four labels map to progress 1 through 4
            // in order. Any other text leaves the bar at whatever value this recycled view last
            // held.
            val masterLevel = problem.masterLevel ?: "不懂"
            view.state.text = masterLevel
            when (masterLevel) {
                "不懂" -> view.progress.progress = 1
                "略懂" -> view.progress.progress = 2
                "基本懂" -> view.progress.progress = 3
                "完全懂" -> view.progress.progress = 4
            }
            if (problem.isShow == 1) {//显示图片
                view.content.apply {
                    visibility = View.GONE
                }
                // Either path may hold several URLs joined by commas.
                var picturePath = problem.stemImgPath
                if (problem.oldStemIsShow == 1) {//显示批注
                    picturePath = problem.stemOldImgPath
                }
                if (!picturePath.isNullOrEmpty()) {
                    val pictures = picturePath.split(",")
                    // Three or more URLs show all three slots. For example, "a,b,c,d" splits into
                    // four parts, and the fourth is never loaded.
                    when (pictures.size) {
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
                    if (pictures.size > 0) {
                        Glide.with(view).load(pictures[0]).apply(options).into(view.picture)
                    }
                    if (pictures.size > 1) {
                        Glide.with(view).load(pictures[1]).apply(options).into(view.picture2)
                    }
                    if (pictures.size > 2) {
                        Glide.with(view).load(pictures[2]).apply(options).into(view.picture3)
                    }
                } else {
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            } else {//显示文字
                // Text mode hides all three picture slots, so a view recycled from a picture row
                // does not keep its images.
                view.content.apply {
                    visibility = View.VISIBLE
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                    text = problem.stemTitleShow
                }
            }
            // This runs after the cacheSecId branch and sets the affiliation's visibility again,
            // so a non-empty errorSource is shown in either case.
            val affiliation = problem.errorSource ?: ""
            if (affiliation.isEmpty()) {
                view.affiliation.visibility = View.INVISIBLE
            } else {
                view.affiliation.text = affiliation
                view.affiliation.visibility = View.VISIBLE
            }
            val point = problem.knowledgeName ?: ""
            if (point.isEmpty()) {
                view.point.visibility = View.INVISIBLE
            } else {
                view.point.text = point
                view.point.visibility = View.VISIBLE
            }
        }
    }

    // more is called from binding, once for each item whose more flag is set. onContentClick is
    // called after the item's isSelected has already been toggled.
    interface Listener {

        fun more()

        fun onContentClick(problem: GetWrongProblemItem)
    }
}
