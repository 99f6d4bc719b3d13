/*
 * Holds the activity so the callback can reach its view binding when invoked.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

/*
 * DetailJDForPureActivity2 中 setWordStatus 的回调：标记单词状态出错时重新选中 rbYes
 */
internal class DetailJDForPureActivity2WordStatusLambda3(
     val activity: DetailJDForPureActivity2
) : Function1<Error, Unit> {
    /**
     * The Error argument is not inspected; every failure leads to the same UI change.
     */
    override fun invoke(it: Error) {
         activity.viewBinding.iclOpear.rbYes.isChecked = true
    }
}
