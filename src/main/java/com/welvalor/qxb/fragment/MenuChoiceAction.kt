/*
 * Dispatches a home menu choice by its index, and choices 0 to 4 each return early when
 * checkNotLogin reports no login. Choices 0, 1 and 3 ask MainActivity to check the camera
 * permission and open with mode 0 or 5, choice 2 opens wrong problems and choice 4 opens print
 * selection. Other indexes do nothing.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.PrintSelectActivity
import com.welvalor.qxb.activity.WrongProblemActivity

class MenuChoiceAction(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        when (choice) {
            0 -> {
                if (fragment.checkNotLogin()) return
                (fragment.mActivity as? MainActivity)?.checkCameraPermissionsAndOpen(0)
            }

            1 -> {
                if (fragment.checkNotLogin()) return
                (fragment.mActivity as? MainActivity)?.checkCameraPermissionsAndOpen(5)
            }

            2 -> {
                if (fragment.checkNotLogin()) return
                // Starts WrongProblemActivity for each selected subject whose count parses above
                // zero. A non-numeric count is read as 0 and skipped.
                for (content in fragment.model.subject) {
                    if (content.isSelected && (content.count.toIntOrNull()
                            ?: 0) > 0
                    ) WrongProblemActivity.start(
                        fragment.mActivity,
                        content.id,
                        content.des
                    )
                }
            }

            3 -> {
                if (fragment.checkNotLogin()) return
                (fragment.mActivity as? MainActivity)?.checkCameraPermissionsAndOpen(5)
            }

            4 -> {
                if (fragment.checkNotLogin()) return
                fragment.startActivity(Intent(fragment.mActivity, PrintSelectActivity::class.java))
            }
        }
    }
}
