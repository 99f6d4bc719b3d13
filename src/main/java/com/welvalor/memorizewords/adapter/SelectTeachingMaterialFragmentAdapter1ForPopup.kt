/*
 * Binds WordLexiconGetGradeBookBean rows into the item_select_teaching_material_fragment1 layout
 * with the same field mapping as SelectTeachingMaterialFragmentAdapter. itemHeightListener
 * defaults to a no-op, so callers that do not need the measured row height can leave it out.
 */
package com.welvalor.memorizewords.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean
import me.grantland.widget.AutofitHelper

class SelectTeachingMaterialFragmentAdapter1ForPopup(
    private val itemHeightListener: (Int) -> Unit = {}
) : BaseQuickAdapter<WordLexiconGetGradeBookBean, BaseViewHolder>(
    R.layout.item_select_teaching_material_fragment1
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetGradeBookBean) {
        // A null bookName counts as not containing the marker text, so the icon is hidden.
        holder.setVisible(R.id.iv_un_skilled_word, item.bookName?.contains("生词本") ?: false)
            .setText(R.id.tv_name, item.textbook)
            .setText(R.id.stv_learned_to, item.studyName)
            .setVisible(R.id.stv_learned_to, item.underway == 1)
            .setText(R.id.tv_num, "单元：${item.unitNumber ?: 0}    单词数量：${item.unitWordNumber ?: 0}")
            .getView<ShapeImageView>(R.id.siv_cover).also {
                Glide.with(it.context).load(item.bookImage)
                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
                    .into(it)
            }.also {
                holder.getView<AppCompatTextView>(R.id.tv_grade_name).also { tv ->
                    tv.text =
                        "${item.textbook ?: item.bookAnotherName ?: ""}${item.bookName?.replace("-更新中", "") ?: ""}"
                    // The tag check keeps a reused TextView from getting a second AutofitHelper on
                    // each rebind.
                    if (tv.getTag(R.id.tv_grade_name) == null) tv.setTag(R.id.tv_grade_name, AutofitHelper.create(tv))
                }
            }

        if (itemHeight == 0) {
            // Posting waits for layout, because height is still 0 while convert runs; any later
            // bind skips this once a nonzero height is stored.
            holder.itemView.post {
                itemHeight = holder.itemView.height
                itemHeightListener(itemHeight)
            }
        }
    }

    var itemHeight = 0

}
