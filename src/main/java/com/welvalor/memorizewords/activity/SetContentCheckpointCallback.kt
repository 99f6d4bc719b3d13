/*
 * Acts on a checkpoint result. If the next stage was reached, it opens a next-stage dialog, and
 * the mode decides which finish and select handlers it gets. Otherwise a blocking prompt sends the
 * learner back to level 5. Every handler acts on the same BreakThrough6Activity.
 */
package com.welvalor.memorizewords.activity

import android.view.View

import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog2
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.response.WordEmigratedGetCheckpointBean

//关卡检查结果：通过则弹出进入下一关对话框，否则提示返回第五关
internal class SetContentCheckpointCallback(
    private val currentEmigratedType: Int,
    private val activity: BreakThrough6Activity
) : (WordEmigratedGetCheckpointBean?) -> Unit {
    override fun invoke(it: WordEmigratedGetCheckpointBean?) {
        // A null bean or a null type becomes 7, so with currentEmigratedType 6 a missing response
        // counts as passing.
        val emigratedType = it?.emigratedType ?: 7
        // The check passes only when the type is exactly one above the current one: 6 passes with
        // 7, not with 8.
        if (emigratedType == currentEmigratedType + 1) {
            // This is checked before isGameMode, so modeType 4 gets the plain dialog even in game
            // mode.
            if (modeType == 4) {
                //过关了之后点击目标关卡回调
                EnterNextBreakThroughDialog(
                    activity.mActivity,
                    it?.emigratedType ?: 7,
                    activity.unitId,
                    SetContentFinishDialog(activity), SetContentSelectDialog(activity), activity.ids
                ).show()
            } else {
                if (isGameMode) {
                    // Either binding may be null, and the safe calls hide whichever center panel
                    // exists.
                    activity.viewBindingG?.clCenter?.visibility = View.INVISIBLE
                    activity.viewBindingG_Castle?.clCenter?.visibility = View.INVISIBLE
                    //过关了之后点击目标关卡回调
                    EnterNextBreakThroughDialog2(
                        activity.mActivity,
                        it?.emigratedType ?: 7,
                        activity.unitId,
                        activity.correctCount,
                        activity.totalCount,
                        SetContentFinishGameDialog(activity),
                        SetContentSelectGameDialog(activity), activity.ids
                    ).show()
                } else {
                    //过关了之后点击目标关卡回调
                    EnterNextBreakThroughDialog(
                        activity.mActivity,
                        it?.emigratedType ?: 7,
                        activity.unitId,
                        SetContentFinishNormalDialog(activity),
                        SetContentSelectNormalDialog(activity), activity.ids
                    ).show()
                }

            }

        } else {
            // Neither an outside touch nor Back closes this prompt. It shows the response's
            // errorNumber, or activity.errorCount when that is absent.
            XPopup.Builder(activity.mActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("温馨提示",
                    "你还有${it?.errorNumber ?: activity.errorCount}道错题\n需要返回第五关重新学习训练",
                    {
                        // Confirming finishes this screen and opens level 5 with the same unit and
                        // ids.
                        activity.finish()
                        Global.go2Level(activity.mActivity, 5, activity.unitId, activity.ids)
                    })
                .show()
        }
    }
}
