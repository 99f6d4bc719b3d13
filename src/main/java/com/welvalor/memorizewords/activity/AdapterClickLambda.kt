/*
 * Dispatches clicks on a word row's child views by view id. The like icon adds or removes the word
 * from the word book, the image opens the word's detail page after a study record is saved, and
 * the three rating buttons send a status code through markWordStatus. Each server call gets
 * callback objects holding the row's item, adapter and position, so they can set the item's
 * wordLearnType, redraw that one row and reload the list with getContent(true). Any other view id
 * is ignored.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityUnitWordsListPureBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import kotlin.jvm.internal.Lambda

/**
 * Handles clicks on the child views of a word list item.
 */
internal class AdapterClickLambda(
    private val owner: UnitWordsListForPureActivity,
) : Lambda<Unit>(4), Function4<BaseQuickAdapter<*, *>, View, Int, WordLexiconGetBookUnitWordBean.WordInfo?, Unit> {

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, item: WordLexiconGetBookUnitWordBean.WordInfo?) {
        if (view.id == R.id.iv_add_like) {
            // The selected state marks a liked word. Adding sets it only later, in
            // AddLikeResultLambda, once the server returns a bean, while removing clears it at
            // once without waiting for the delete result.
            if (!view.isSelected) {
                owner.modelIsLike.addHomeGXCK(type = 3, word1 = item?.english, id = item?.infoId.orEmpty(), wordBankType = 2, listener = AddLikeResultLambda(item, view)
                )
            } else {
                owner.modelIsLike.deleteWordInBook(item?.favoritesId.orEmpty())
                view.isSelected = false
            }
        } else if (view.id == R.id.iv) {
            // Free units are open to everyone, the others need VIP.
            if (userVip or reviewModeAndLatestVersion or (owner.viewBinding as ActivityUnitWordsListPureBinding).tvName.text.contains("免费") or AppUtils.isAppDebug()) {
                // A null item stops here even when access is granted. A null unitId falls back to
                // an empty string.
                item ?: return
                val activity = owner
                val bookId = activity.bookId.orEmpty()
                val unitId = item.unitId ?: ""
                val unitName = activity.unitName
                activity.model.reciteBookStudyNewEdit(bookId, unitId, unitName, ReciteStudyLambda(activity, item, adapter, position)
                )
            } else {
                SelectBookVipDialog(owner.mActivity).show()
            }
        } else if (view.id == R.id.rb_study) {
            if (item != null) {
                val activity = owner
                // Status "0" is sent here, and both outcomes leave wordLearnType at 0 and refresh
                // the row.
                activity.model.markWordStatus(item.infoId.orEmpty(), item.english, "0", { _ -> item.wordLearnType = 0; adapter.notifyItemChanged(position); activity.getContent(true) }, MarkNoErrorLambda(item, adapter, position, activity)
                )
            }
        } else if (view.id == R.id.rb_no) {
            if (item != null) {
                val activity = owner
                // Status "2" maps to wordLearnType 2 on success, as "1" maps to 1 below; on
                // failure both reset it to 0.
                activity.model.markWordStatus(item.infoId.orEmpty(), item.english, "2", MarkStudyDoneLambda(item, adapter, position, activity), MarkStudyErrorLambda(item, adapter, position, activity)
                )
            }
        } else if (view.id == R.id.rb_yes) {
            if (item != null) {
                val activity = owner
                activity.model.markWordStatus(item.infoId.orEmpty(), item.english, "1", MarkYesDoneLambda(item, adapter, position, activity), MarkYesErrorLambda(item, adapter, position, activity)
                )
            }
        }
    }
}
