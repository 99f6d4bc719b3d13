/*
 * Opens the border screen through the activity's result launcher, passing the model's paper id,
 * paper list, color flag, a mode of 1 and the current index.
 */
package com.welvalor.qxb.activity

import android.content.Intent

import java.io.Serializable

internal class PaperActivityOpenBorder(private val activity: PaperActivity) : () -> Unit {
    override fun invoke() {
        activity.borderResult.launch(
            Intent(activity.mActivity, BorderActivity::class.java)
                .putExtra("paperId", activity.model.paperId)
                .putExtra("papers", activity.model.papers as Serializable)
                .putExtra("showColor", activity.model.showColor)
                .putExtra("mode", 1)
                .putExtra("index", activity.model.index.value ?: 0)
        )
    }
}
