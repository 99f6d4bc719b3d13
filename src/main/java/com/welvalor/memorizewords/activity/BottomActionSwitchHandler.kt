/*
 * Turns a bottom menu index into an action on the word list screen: 1 and 3 open other screens
 * with the screen's unit list or book data, 2 and 4 call the screen's own dialogs, and 5 and 6 put
 * the list into selection mode.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import com.welvalor.memorizewords.R

/** 处理底部操作菜单的选择 */
internal class BottomActionSwitchHandler(private val activity: CustomBookWordListActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indices outside 1 to 6 match no branch and do nothing.
        when (index) {
            1 -> CustomWordsBookImportWordNewActivity.start(
                activity.mActivity,
                activity.listUnit
            )

            2 -> activity.showDefaultBook()
            3 -> CustomWordsBookAddBookAddUnitNewActivity.start(
                activity.mActivity,
                activity.bookId,
                activity.bookName,
                activity.isBookDefault
            )

            4 -> activity.showDelBook()
            // Selection mode for deleting: the adapter shows selectable rows, and groupBottom1 is
            // hidden while groupBottom, whose button gets the delete label and icon, is shown.
            5 -> {
                activity.mAdapter.setIsDel(true)
                activity.viewBinding.stvDel.text = ("删除")
                activity.viewBinding.ivDel1.setImageResource(
                    R.drawable.icon_del5
                )
                activity.viewBinding.groupBottom1.visibility =
                    View.GONE
                activity.viewBinding.groupBottom.visibility =
                    View.VISIBLE
            }

            // Same switch as index 5; only the button's label and icon differ.
            6 -> {
                activity.mAdapter.setIsDel(true)
                activity.viewBinding.stvDel.text = ("移动")
                activity.viewBinding.ivDel1.setImageResource(
                    R.drawable.icon_move_2
                )
                activity.viewBinding.groupBottom1.visibility =
                    View.GONE
                activity.viewBinding.groupBottom.visibility =
                    View.VISIBLE
            }
        }
    }
}
