/*
 * Dispatches child-view clicks in the unit word list by view id: the like button, the iv view, and
 * three buttons that send a learning status. Likes and status changes go through the activity's
 * models with callback objects that write results back onto the WordInfo and redraw its row. Other
 * ids are ignored.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class UnitWordsItemClickCallback(private val activity: UnitWordsListForBookRecordActivity) : (BaseQuickAdapter<*, *>, View, Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, item: WordLexiconGetBookUnitWordBean.WordInfo?) {
        when (view.id) {
            R.id.iv_add_like -> {
                // An unselected view means not yet liked, and the add call selects it only on
                // success through AddLikeSuccessCallback. Deleting unselects at once without
                // waiting for a result, sending an empty id if favoritesId is null.
                if (!view.isSelected) {
                    activity.modelIsLike.addHomeGXCK(null, 3, item?.english, item?.infoId ?: "", 2, AddLikeSuccessCallback(item, view))
                } else {
                    activity.modelIsLike.deleteWordInBook(item?.favoritesId ?: "")
                    view.isSelected = false
                }
            }
            R.id.iv -> {
                // Opens the detail screen if any one of these holds: userVip,
                // reviewModeAndLatestVersion, a tvName containing "免费", or a debug build.
                // Otherwise it shows SelectBookVipDialog. A null item does nothing even when
                // allowed.
                if (userVip or reviewModeAndLatestVersion or activity.viewBinding.tvName.text.contains("免费") or AppUtils.isAppDebug()) {
                    if (item != null) {
                        DetailJDForPureActivity2.start(activity.mActivity, item.infoId, false, false, false, activity.listStr,position, "", null, null)
                    }
                } else {
                    SelectBookVipDialog(
                        activity.mActivity
                    ).show()
                }
            }
            R.id.rb_no -> {
                // Each status string matches what its success path writes to wordLearnType: "2"
                // for rb_no, "0" for rb_study, "1" for rb_yes. Every failure path writes 0.
                item?.let { activity.model.markWordStatus(it.infoId ?: "", it.english, "2",
                    MarkNoSuccessCallback(it, adapter, position, activity),
                    MarkNoErrorCallback(it, adapter, position, activity)) }
            }
            R.id.rb_study -> {
                item?.let { activity.model.markWordStatus(it.infoId ?: "", it.english, "0",
                    { _ -> it.wordLearnType = 0; adapter.notifyItemChanged(position); activity.getContent(true) },
                    MarkStudyErrorCallback(it, adapter, position, activity)) }
            }
            R.id.rb_yes -> {
                item?.let { activity.model.markWordStatus(it.infoId ?: "", it.english, "1",
                    MarkYesSuccessCallback(it, adapter, position, activity),
                    MarkYesErrorCallback(it, adapter, position, activity)) }
            }
        }
    }
}
