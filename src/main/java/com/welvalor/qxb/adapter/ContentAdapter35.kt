/*
 * Shows a list of problem items in a RecyclerView, each row giving its number, date, wrong and
 * right counts, and a mastery level drawn as text, colour and progress. Each row also shows the
 * stem as parsed structured content, as plain text or as up to three images, with source and
 * knowledge labels. The select flag picks one row layout for the whole list. The plain row
 * forwards taps to the right, error, like and Listener callbacks; the selectable row toggles the
 * item's isSelected and offers a look button. Both holders index the shared contents list by
 * binding position and write click results back into the items. The xsyt flag and the lazily built
 * Glide options are shared by every bind.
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
import com.welvalor.qxb.response.GetWrongProblemList
import com.welvalor.qxb.view.ItemNormalContentView2
import com.welvalor.qxb.view.ItemSelectContentView2
import com.welvalor.qxb.view.ProblemContentView
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp

/**
 * contents is stored by reference and read by position, so callers that change it must notify the
 * adapter before rows are tapped or bound again. look defaults to a no-op, so callers that only
 * use the plain layout can omit it.
 */
class ContentAdapter35(
    private val contents: ArrayList<GetWrongProblemList.GetWrongProblemItem>,
    private val listener: Listener,
    private val right: (GetWrongProblemList.GetWrongProblemItem) -> Unit,
    private val error: (GetWrongProblemList.GetWrongProblemItem) -> Unit,
    private val like: (GetWrongProblemList.GetWrongProblemItem) -> Unit,
    private val look: (GetWrongProblemList.GetWrongProblemItem) -> Unit = { },
    var select: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // more is only called from onBindViewHolder. onContentClick is called from row taps in both
    // layouts, but under different conditions in each.
    interface Listener {
       fun more()
       fun onContentClick(problem: GetWrongProblemList.GetWrongProblemItem)
    }

    // Built on first bind and passed to every setInfo call, so all image loads share one
    // high-priority request with a solid colour placeholder.
    private val options by lazy {
        RequestOptions().priority(Priority.HIGH).placeholder(ColorDrawable(0xfff5f5f5.toInt()))
    }

    // Read only when an item's oldStemIsShow is not 1. If true, the row shows stemOldImgPath
    // instead of stemImgPath. Rows already on screen pick up a change only when they are bound
    // again.
    var xsyt: Boolean = false

    // Plain row: taps on its counts, similar toggle and body go to the adapter's callbacks for the
    // item at the holder's current position.
    inner class NormalContentHolder (context: Context) : RecyclerView.ViewHolder(
        ItemNormalContentView2(context)
    ) {

        val view by lazy { itemView as ItemNormalContentView2 }

        init {
            // A 12dp gap sits above each row.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 12.dp
            view.layoutParams = params

            view.errorCount.setOnClickListener {
                // A tap can arrive after the item was removed or before layout settles. In that
                // case the position is NO_POSITION, and indexing contents with it would fail.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[bindingAdapterPosition]
                error(problem)
            }

            view.rightCount.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[bindingAdapterPosition]
                right(problem)
            }

            // The position is read once into index, so the item lookup and the stored index refer
            // to the same row.
            view.similar.setOnClickListener {
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[index]
                // The result of select() on the toggle view is written into the item before like
                // runs, so the callback sees the new state.
                problem.similar = view.similar.select()
                // The stored index is one-based: the row at position 2 gets index 3.
                problem.index = index + 1
                like(problem)
            }

            view.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[bindingAdapterPosition]
                // Items with a cacheSecId ignore body taps in this layout.
                if (problem.cacheSecId.isNullOrEmpty()) {
                    listener.onContentClick(problem)
                }
            }
        }

        /**
         * Each visibility is set on both sides of its check because a recycled holder keeps
         * whatever the previous item left. Later checks can override earlier ones, so the order of
         * blocks decides the final state.
         */
        fun setInfo(problem: GetWrongProblemList.GetWrongProblemItem, requestOptions: RequestOptions) {
            // An item with a cacheSecId shows similarTitle in place of the source line, but a
            // non-empty errorSource further down makes affiliation visible again.
            if (problem.cacheSecId.isNullOrEmpty()) {
                view.similarTitle.visibility = View.GONE
                view.affiliation.visibility = View.VISIBLE
            } else {
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }
            view.similarTitle.text = problem.similarTitle
            // The similar toggle needs a secId, and its selected state comes from the item, so a
            // recycled row never shows another item's choice.
            if (problem.secId.isNullOrEmpty()) {
                view.similar.visibility = View.GONE
            } else {
                view.similar.visibility = View.VISIBLE
                view.similar.isSelected = problem.similar
            }

            view.code.text = "题号:${problem.stemNo}"
            // Only the part before the first space is kept, with dashes turned into dots: "a-b-c
            // x" becomes "a.b.c". A null time shows empty text.
            view.date.text = (problem.createTime ?: "").let {
                when {
                    it.isNotEmpty() -> {
                        val split = it.split(" ")
                        split[0].replace("-", ".")
                    }
                    else -> it
                }
            }
            // Null counts display as 0 inside the fixed label text.
            view.errorCount.text = "答错${problem.wrongNum ?: "0"}次"
            view.rightCount.text = "答对${problem.rightNum ?: "0"}次"
            // A null level falls back to "不懂", and the label always shows the level text itself.
            val mason = (problem.masterLevel ?: "不懂").apply {
                view.state.text = this
            }
            // Only the four listed levels set progress and colour. Any other text leaves both as a
            // previous bind set them.
            when(mason) {
                "不懂" -> {
                    // #FD0303
                    view.progress.progress = 1
                    view.state.setTextColor(0xfffd0303.toInt())
                }
                "略懂" -> {
                    // #FD5503
                    view.progress.progress = 2
                    view.state.setTextColor(0xfffd5503.toInt())
                }
                "基本懂" -> {
                    // #FD9C03
                    view.progress.progress = 3
                    view.state.setTextColor(0xfffd9c03.toInt())
                }
                "完全懂" -> {
                    // #14C876
                    view.progress.progress = 4
                    view.state.setTextColor(0xff14c876.toInt())
                }
            }
            // When isShow is not 1, all three images are hidden and the stem is text. That text is
            // tried first as JSON for the structured problem view.
            if (problem.isShow != 1) {
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                try {
                    val type = object : TypeToken<ProblemContentView.Problem>() {}.type
                    // This local problem shadows the item only inside the try block, so the catch
                    // branch below still reads the item's stemTitle.
                    val problem = GsonUtils.fromJson<ProblemContentView.Problem>(problem.stemTitle, type)

                    view.content.visibility = View.GONE
                    view.problem.visibility = View.VISIBLE
                    view.problem.setInfo(problem)

                } catch (e: Exception) {
                    // Any exception from parsing or from the problem view's setInfo falls back to
                    // showing the raw stemTitle.
                    view.problem.visibility = View.GONE
                    view.content.visibility = View.VISIBLE
                    view.content.setText2(problem.stemTitle)
                }
            } else {
                view.content.visibility = View.GONE
                view.problem.visibility = View.GONE

                val showPicture = problem.stemImgPath
                val showOldPicture = problem.stemOldImgPath
                val state = problem.oldStemIsShow
                // oldStemIsShow of 1 forces the old path. Otherwise xsyt decides: oldStemIsShow 0
                // with xsyt false picks stemImgPath.
                val pictures = when (state) {
                    1 -> showOldPicture
                    else ->  when {
                        xsyt -> showOldPicture
                        else -> showPicture
                    }
                }
                if (!pictures.isNullOrEmpty()) {
                    // Paths are comma-separated, and only the first three are loaded. For example,
                    // "a,b" shows picture and picture2 and hides picture3. A count above three
                    // shows all three.
                    val picture = pictures.split(",")
                    when(picture.size) {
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
                    // Splitting a non-empty string always yields at least one entry, so the first
                    // image always loads here. Entries past the third are ignored.
                    if (picture.size > 0) {
                        Glide.with(view).load(picture[0]).apply(requestOptions).into(view.picture)
                    }
                    if (picture.size > 1) {
                        Glide.with(view).load(picture[1]).apply(requestOptions).into(view.picture2)
                    }
                    if (picture.size > 2) {
                        Glide.with(view).load(picture[2]).apply(requestOptions).into(view.picture3)
                    }
                } else {
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            }

            (problem.errorSource ?: "").let {
                // 来源
                if (it.isEmpty()) {
                    // An empty source hides the similar toggle and affiliation even when secId or
                    // an empty cacheSecId made them visible above. A non-empty source shows
                    // affiliation even for cacheSecId items.
                    view.similar.visibility = View.GONE
                    view.affiliation.visibility = View.GONE
                } else {
                    view.affiliation.text = "来源:$it"
                    view.affiliation.visibility = View.VISIBLE
                }
            }

            (problem.knowledgeName ?: "").let {
                // The knowledge label is hidden when the name is null or empty.
                if (it.isEmpty()) {
                    view.point.visibility = View.GONE
                } else {
                    view.point.text = it
                    view.point.visibility = View.VISIBLE
                }
            }
        }
    }

    // Selectable row: a body tap toggles the item's selection rather than opening it, and a look
    // button is offered for items without a qkey.
    inner class SelectContentHolder (context: Context) : RecyclerView.ViewHolder(
        ItemSelectContentView2(context)
    ) {

        val view by lazy { itemView as ItemSelectContentView2 }

        init {
            // Same 12dp top gap as the plain row.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = 12.dp
            view.layoutParams = params

            // Identical to the plain row's similar handling: the toggle state is stored on the
            // item, and so is a one-based index, before like is called.
            view.similar.setOnClickListener {
                val index = bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[index]
                problem.similar = view.similar.select()
                problem.index = index + 1
                like(problem)
            }

            // look receives the item. The button is only visible when qkey is empty.
            view.look.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[bindingAdapterPosition]
                look.invoke(problem)
            }

            view.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val problem = contents[bindingAdapterPosition]
                // Selection lives on the item, so it survives recycling and is restored in
                // setInfo. The listener sees the already toggled value.
                problem.isSelected = !problem.isSelected
                listener.onContentClick(problem)
                // The selector is updated directly instead of rebinding the row.
                view.selector.isSelected = problem.isSelected
            }
        }

        /**
         * Follows the plain row's binding, with the look button and selector added. The text
         * fallback uses stemTitleShow instead of stemTitle.
         */
        fun setInfo(problem: GetWrongProblemList.GetWrongProblemItem, requestOptions: RequestOptions) {
            if (problem.cacheSecId.isNullOrEmpty()) {
                view.similarTitle.visibility = View.GONE
                view.affiliation.visibility = View.VISIBLE
            } else {
                view.similarTitle.visibility = View.VISIBLE
                view.affiliation.visibility = View.GONE
            }
            view.similarTitle.text = problem.similarTitle
            if (problem.secId.isNullOrEmpty()) {
                view.similar.visibility = View.GONE
            } else {
                view.similar.visibility = View.VISIBLE
                view.similar.isSelected = problem.similar
            }
            // look is shown only when qkey is null or empty.
            if (problem.qkey.isNullOrEmpty()) {
                view.look.visibility = View.VISIBLE
            } else {
                view.look.visibility = View.GONE
            }

            // 是否选中
            view.selector.isSelected = problem.isSelected

            view.code.text = "题号:${problem.stemNo}"
            view.date.text = (problem.createTime ?: "").let {
                when {
                    it.isNotEmpty() -> {
                        val split = it.split(" ")
                        split[0].replace("-", ".")
                    }
                    else -> it
                }
            }
            view.errorCount.text = "答错${problem.wrongNum ?: "0"}次"
            view.rightCount.text = "答对${problem.rightNum ?: "0"}次"
            val mason = (problem.masterLevel ?: "不懂").apply {
                view.state.text = this
            }
            when(mason) {
                "不懂" -> {
                    // #FD0303
                    view.progress.progress = 1
                    view.state.setTextColor(0xfffd0303.toInt())
                }
                "略懂" -> {
                    // #FD5503
                    view.progress.progress = 2
                    view.state.setTextColor(0xfffd5503.toInt())
                }
                "基本懂" -> {
                    // #FD9C03
                    view.progress.progress = 3
                    view.state.setTextColor(0xfffd9c03.toInt())
                }
                "完全懂" -> {
                    // #14C876
                    view.progress.progress = 4
                    view.state.setTextColor(0xff14c876.toInt())
                }
            }
            if (problem.isShow != 1) {
                view.picture.visibility = View.GONE
                view.picture2.visibility = View.GONE
                view.picture3.visibility = View.GONE
                try {
                    val type = object : TypeToken<ProblemContentView.Problem>() {}.type
                    val problem = GsonUtils.fromJson<ProblemContentView.Problem>(problem.stemTitle, type)

                    view.content.visibility = View.GONE
                    view.problem.visibility = View.VISIBLE
                    view.problem.setInfo(problem)

                } catch (e: Exception) {
                    view.problem.visibility = View.GONE
                    view.content.visibility = View.VISIBLE
                    // Here problem is the item again, so the fallback shows its stemTitleShow
                    // field, not the raw JSON.
                    view.content.text = problem.stemTitleShow
                }
            } else {
                view.content.visibility = View.GONE
                view.problem.visibility = View.GONE

                val showPicture = problem.stemImgPath
                val showOldPicture = problem.stemOldImgPath
                val state = problem.oldStemIsShow
                // Same image choice as the plain row: the old path when oldStemIsShow is 1 or xsyt
                // is set, else stemImgPath. The comma split rules also match.
                val pictures = when (state) {
                    1 -> showOldPicture
                    else ->  when {
                        xsyt -> showOldPicture
                        else -> showPicture
                    }
                }
                if (!pictures.isNullOrEmpty()) {
                    val picture = pictures.split(",")
                    when(picture.size) {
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
                    if (picture.size > 0) {
                        Glide.with(view).load(picture[0]).apply(requestOptions).into(view.picture)
                    }
                    if (picture.size > 1) {
                        Glide.with(view).load(picture[1]).apply(requestOptions).into(view.picture2)
                    }
                    if (picture.size > 2) {
                        Glide.with(view).load(picture[2]).apply(requestOptions).into(view.picture3)
                    }
                } else {
                    view.picture.visibility = View.GONE
                    view.picture2.visibility = View.GONE
                    view.picture3.visibility = View.GONE
                }
            }

            (problem.errorSource ?: "").let {
                // 来源
                if (it.isEmpty()) {
                    // As in the plain row, an empty source overrides the earlier similar and
                    // affiliation visibility.
                    view.similar.visibility = View.GONE
                    view.affiliation.visibility = View.GONE
                } else {
                    view.affiliation.text = "来源:$it"
                    view.affiliation.visibility = View.VISIBLE
                }
            }

            (problem.knowledgeName ?: "").let {
                if (it.isEmpty()) {
                    view.point.visibility = View.GONE
                } else {
                    view.point.text = it
                    view.point.visibility = View.VISIBLE
                }
            }
        }
    }

    // Counts the shared list directly, so its size must match what the adapter was last told.
    override fun getItemCount() = contents.size

    // Every position gets the same type, so the whole list uses one layout. Flipping select
    // changes rows only as they are recreated after a notify.
    override fun getItemViewType(position: Int) = when {
        select -> 1
        else -> 0
    }

    // Type 1 builds the selectable row. Any other type gets the plain row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when {
        viewType == 1 -> SelectContentHolder(parent.context)
        else -> NormalContentHolder(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is NormalContentHolder -> {
                val problem = contents[position]
                holder.setInfo(problem, options)
                // The more flag is cleared before calling more, so rebinding the same item does
                // not notify the listener again. The flag is checked after the row is bound.
                if (problem.more) {
                    problem.more = false
                    listener.more()
                }
            }
            is SelectContentHolder -> {
                val problem = contents[position]
                holder.setInfo(problem, options)
                if (problem.more) {
                    problem.more = false
                    listener.more()
                }
            }
        }
    }
}
