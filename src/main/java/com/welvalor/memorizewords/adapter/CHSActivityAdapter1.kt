/*
 * Lists the user's word books with cover, name, progress and counts, in one of two row layouts
 * chosen once at construction. Row taps and the edit and delete views forward the tapped item to
 * the three callbacks supplied by the caller. Traditional mode also changes where the cover comes
 * from: a lookup in `Global.bookCovers` instead of the book's own URL.
 */
package com.welvalor.memorizewords.adapter

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.response.UserAllBookResponse
import com.welvalor.memorizewords.view.ProgressView

class CHSActivityAdapter1(isTraditionalMode: Boolean,private val itemClick:(UserAllBookResponse.ListBean)->Unit,private val editPlan:(UserAllBookResponse.ListBean)->Unit,private val delete:(UserAllBookResponse.ListBean)->Unit) :
    BaseQuickAdapter<UserAllBookResponse.ListBean, BaseViewHolder>(
        if(isTraditionalMode)R.layout.item_chs_activity_old else  R.layout.item_chs_activity_new
    ),LoadMoreModule {
    init {
        // Both ids must be registered for the child click listener below to receive their clicks.
        addChildClickViewIds(R.id.view_edit,R.id.view_delete)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.view_edit -> editPlan(getItem(position))
                R.id.view_delete -> delete(getItem(position))
            }
        }

        setOnItemClickListener { _, _, position -> itemClick(getItem(position)) }
    }

    /**
     * The constructor flag is stored here so that `convert` can choose the cover source for each
     * row.
     */
    private val isTraditionalMode=isTraditionalMode
    override fun convert(holder: BaseViewHolder, item: UserAllBookResponse.ListBean) {
            // A `defaultLearn` value of 0 both shows this marker and selects the delete text view
            // below.
            holder.setVisible(R.id.xxz,item.defaultLearn==0)
            .setText(R.id.tv_name,item.englishBooks?.englishBooksName)
                .setText(R.id.tv_learn_count,(item.neologismNum?:0).toString())
                .setText(R.id.tv_finished_num,"已完成："+"${item.alreadyWordTatolNum}/${item.wordTatolNum?:0}词")
        val  ivCover=holder.getView<ShapeImageView>(R.id.siv_cover)
        Glide.with(ivCover.context)
            .load(if(isTraditionalMode) getTraditionalCover(item.englishBooks?.booksDataId) else item.englishBooks?.bookUrl)
            .transform(CenterCrop(),RoundedCorners(SizeUtils.dp2px(5f)))
            .into(ivCover)



        // The progress view gets the same two counts as the text, with a null total again treated
        // as 0.
        holder.getView<ProgressView>(R.id.progress).setContent(item.alreadyWordTatolNum,item.wordTatolNum?:0)
        holder.getView<ShapeTextView>(R.id.stv_delete).isSelected=(item.defaultLearn==0)

    }

    /**
     * The lookup is keyed by `booksDataId`, and a null id is passed straight to `get`.
     */
    private fun getTraditionalCover(booksDataId:String?)= Global.bookCovers.get(booksDataId)
}
