/*
 * Binds each GradeBook from a lexicon search into one list row, filling its text, badges, cover
 * image and grade title in a single chained call on the holder. Load-more support comes from
 * mixing the LoadMoreModule interface into BaseQuickAdapter.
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
import com.welvalor.memorizewords.response.ReciteWordLexiconSearchBookBean
import me.grantland.widget.AutofitHelper

class SelectTeachingMaterialSearchActivityAdapter :
    BaseQuickAdapter<ReciteWordLexiconSearchBookBean.Textbook.GradeBook, BaseViewHolder>(R.layout.item_select_teaching_material_search_activity),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReciteWordLexiconSearchBookBean.Textbook.GradeBook) {
        // setGone removes the dictionary label when it is null, and removes the textbook badge
        // only when isShowTextbook is false; setVisible shows the "生词本" marker and the progress
        // badge (underway == 1) or leaves them invisible. Missing counts print as 0, e.g. "单元：0
        // 单词数量：0".
        holder
            .setGone(R.id.tv_dict_label, item?.dictLabel == null)
            .setText(R.id.tv_dict_label, item?.dictLabel)
            .setGone(R.id.stv_text_book, item != null && !item.isShowTextbook)
            .setText(R.id.stv_text_book, item?.textbook)
            .setVisible(R.id.iv_un_skilled_word, item?.bookName?.contains("生词本") ?: false)
            .setText(R.id.tv_name, item?.textbook)
            .setText(R.id.stv_learned_to, item?.studyName)
            .setVisible(R.id.stv_learned_to, item?.underway == 1)
            .setText(R.id.tv_num, "单元：" + (item?.unitNumber ?: 0) + "    单词数量：" + (item?.unitWordNumber ?: 0))
            .getView<ShapeImageView>(R.id.siv_cover)
            .apply {
                // The cover is center-cropped, then its corners are rounded with a 5dp radius
                // converted to pixels, so the rounding matches screen density.
                Glide
                    .with(this.context)
                    .load(item?.bookImage)
                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
                    .into(this)
            }
            .also {
                holder.getView<AppCompatTextView>(R.id.tv_grade_name).apply {
                    // Drops the "-更新中" suffix from the title, e.g. "X-更新中" becomes "X".
                    text = item?.bookName?.replace("-更新中", "")
                    // Shrinks the text size so the title fits the view's width.
                    AutofitHelper.create(this)
                }
            }

    }
}
