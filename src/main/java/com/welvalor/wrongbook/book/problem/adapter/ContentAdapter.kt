/*
 * Shows wrong-problem items in a RecyclerView, one ItemContentView per row with a 12dp top margin.
 * Binding fills each view from its item. When an item's more flag is set, binding clears it and
 * calls listener.more(), so that call happens once per flagged item. Click handlers are set once
 * in each holder's init and look up the item by bindingAdapterPosition at click time, then pass it
 * to the right, error or like callbacks or to listener.onContentClick. Stem images come from a
 * comma-separated path string, at most three are shown, and Glide loads them with one shared set
 * of request options.
 */
package com.welvalor.wrongbook.book.problem.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.book.problem.view.ItemContentView
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

class ContentAdapter(private val contents: ArrayList<GetWrongProblemList.GetWrongProblemItem>,
                     private val listener: Listener,
                     private val right:(GetWrongProblemList.GetWrongProblemItem)->Unit,
                     private val error:(GetWrongProblemList.GetWrongProblemItem)->Unit,
                     private val like:(GetWrongProblemList.GetWrongProblemItem)->Unit)
    : RecyclerView.Adapter<ContentAdapter.ContentHolder>() {
    /**
     * Built on first bind and then shared by every holder: high priority, plus a flat colour
     * placeholder shown while each image loads.
     */
    private val options by lazy {
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        return ContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        val content = contents[position]
        holder.setInfo(content,options)
        // The flag is cleared before listener.more() runs, so rebinding the same row after
        // scrolling does not request more again.
        if (content.more){
            content.more = false
            listener.more()
        }
    }


    /**
     * Inner so the click handlers can reach contents and the constructor callbacks.
     */
    inner class ContentHolder(context: Context) : RecyclerView.ViewHolder(ItemContentView(context)) {
          val view by lazy { itemView as ItemContentView }

         init {
             // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
             view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply { topMargin = 12.dp }
             view.errorCount.setOnClickListener {
                 // The position is NO_POSITION while a row is being removed or is not yet laid
                 // out, and indexing contents with it would throw.
                 if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                 error(contents[bindingAdapterPosition])
             }
             view.rightCount.setOnClickListener {
                 if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                 right(contents[bindingAdapterPosition])
             }
             view.similar.setOnClickListener {
                 val position = bindingAdapterPosition
                 if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                 val content = contents[position]
                 // The item takes what select() returns from the toggle view. Its index is stored
                 // 1-based, so position 0 gives index 1, before like receives the item.
                 content.similar = view.similar.select()
                 content.index = position +1
                 like(content)
             }
             view.setOnClickListener {
                 if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                 val content = contents[bindingAdapterPosition]
                 // Row taps on items that have a cacheSecId do nothing; only items with a null or
                 // empty cacheSecId reach onContentClick.
                 if (content.cacheSecId.isNullOrEmpty()) listener.onContentClick(content)
             }

        }
        fun setInfo(content: GetWrongProblemList.GetWrongProblemItem, options: RequestOptions) {
            // cacheSecId chooses between the similarTitle header and the affiliation. The
            // affiliation's final visibility is then decided by the errorSource check further
            // down.
            if (content.cacheSecId.isNullOrEmpty()){
                view.similarTitle.visibility = View.INVISIBLE
                view.affiliation.visibility = View.VISIBLE
            }else{
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }

            view.similarTitle.text = content.similarTitle
            //收藏
            if (content.secId.isNullOrEmpty()) view.similar.visibility = View.INVISIBLE
            else{
                // With a secId the toggle is shown and mirrors the stored similar flag; without
                // one it is INVISIBLE and still keeps its space.
                view.similar.visibility = View.VISIBLE
                view.similar.isSelected = content.similar
            }
            view.code.text = "题号:${content.stemNo}"
            // Keeps only the text before the first space and turns dashes into dots, so a
            // "yyyy-MM-dd HH:mm" value becomes "yyyy.MM.dd".
            view.date.text = (content.createTime?:"").let {
                if (it.isNotEmpty()) it.split(" ")[0].replace("-",".") else it
            }
            view.errorCount.text = "错 ${content.wrongNum?:"0"}"
            view.rightCount.text = "对 ${content.rightNum?:"0"}"
            // A null masterLevel counts as "不懂". The four known levels set progress 1 to 4, and
            // any other text leaves the progress the recycled view already had.
            val status = content.masterLevel?:"不懂"
            view.state.text = status
            when(status){
                "不懂"->view.progress.progress = 1
                "略懂"->view.progress.progress = 2
                "基本懂"->view.progress.progress = 3
                "完全懂"->view.progress.progress = 4
            }
            //是否展示
            if (content.isShow==1){
                view.content.visibility = View.GONE
                // When isShow is 1 the stem is shown as images. oldStemIsShow 1 picks
                // stemOldImgPath, otherwise stemImgPath is used. The string is split on commas,
                // and a null or empty string gives no images, so "a,b" shows two pictures.
                val list = (if (content.oldStemIsShow == 1) content.stemOldImgPath else content.stemImgPath).let {
                    if (it.isNullOrEmpty()) listOf()
                    else it.split(",")
                }
                // Visibility follows the path count, capped at three; any path after the third is
                // ignored.
                when (list.size) {
                    0 -> {
                        view.picture.visibility = View.GONE
                        view.picture2.visibility = View.GONE
                        view.picture3.visibility = View.GONE
                    }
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
                //加载图片
                if (list.size > 0) {
                    Glide.with(view).load(list[0]).apply(options).into(view.picture)
                }
                if (list.size > 1) {
                    Glide.with(view).load(list[1]).apply(options).into(view.picture2)
                }
                if (list.size > 2) {
                    Glide.with(view).load(list[2]).apply(options).into(view.picture3)
                }
            }
            else{
                // Any isShow value other than 1 shows stemTitleShow as text and hides all three
                // pictures.
                view.content.visibility = View.VISIBLE
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                view.content.text = content.stemTitleShow
            }
            //  来源
            (content.errorSource ?: "").let {
                // A null or empty errorSource hides the affiliation but keeps its space.
                if (it.isEmpty()){
                    view.affiliation.visibility = View.INVISIBLE
                }else {
                    view.affiliation.text = it
                    view.affiliation.visibility = View.VISIBLE
                }
            }

            (content.knowledgeName ?: "").let {
                // knowledgeName follows the same rule for the point label.
                if (it.isEmpty()){
                    view.point.visibility = View.INVISIBLE
                }else {
                    view.point.text = it
                    view.point.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * onContentClick handles row taps on items without a cacheSecId; more is called from binding
     * for each item whose more flag is set.
     */
    interface Listener{
        fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem)
        fun more()
    }
}
