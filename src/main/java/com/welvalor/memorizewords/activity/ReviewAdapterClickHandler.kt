/*
 * Handles child-view clicks in the review word list. The like icon toggles a word's favorite state
 * through activity.modelIsLike. The image opens the word detail screen with the activity's word
 * list and the clicked position when access is allowed, and otherwise shows a VIP dialog. Adding a
 * favorite waits for ReviewAddFavoriteCallback to store the new favorite id and select the icon,
 * while removing one clears the selection at once.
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

internal class ReviewAdapterClickHandler(private val activity: ReviewActivity) :
    (BaseQuickAdapter<*, *>, View, Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit {
    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        item: WordLexiconGetBookUnitWordBean.WordInfo?
    ) {
        val id = view.id
        if (id == R.id.iv_add_like) {
            if (view.isSelected) {
                // A null item or favoritesId sends an empty id, and the icon is deselected without
                // waiting for the delete result.
                activity.modelIsLike.deleteWordInBook(item?.favoritesId ?: "")
                view.isSelected = false
            } else {
                // The first parameter keeps its default value
                activity.modelIsLike.addHomeGXCK(
                    type = 3,
                    word1 = item?.english,
                    id = item?.infoId ?: "",
                    wordBankType = 2,
                    listener = ReviewAddFavoriteCallback(item, view)
                )
            }
        } else if (id == R.id.iv) {
            // Kotlin's or does not short-circuit, so all four checks run, and any one being true
            // grants access, including a debug build.
            if (userVip or reviewModeAndLatestVersion or AppUtils.isAppDebug().or(activity.viewBinding.tvName.text.contains("免费"))) {
                item?.let {
                    val infoId = item.infoId
                    DetailJDForPureActivity2.start(
                        activity.mActivity,
                        infoId,
                        false,
                        listWord = activity.listStr,
                        position = position
                    )
                }
            } else {
                SelectBookVipDialog(activity.mActivity).show()
            }
        } else if (id == R.id.rb_yes) {
            val infoId = item?.infoId
        } else if (id == R.id.rb_no) {
            val infoId = item?.infoId
        } else if (id == R.id.rb_study) {
            val infoId = item?.infoId
        }
    }
}
