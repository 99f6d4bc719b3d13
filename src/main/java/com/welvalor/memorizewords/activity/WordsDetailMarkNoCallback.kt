/*
 * Handles an Error by checking the rbNo radio button in the activity's iclOpear binding, whatever
 * the error holds.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

internal class WordsDetailMarkNoCallback(
    private val activity: WordsDetailActivity
) : Function1<Error, Unit> {
  override fun invoke(error: Error) {
    activity.viewBinding.iclOpear.rbNo.isChecked = true
  }
}
