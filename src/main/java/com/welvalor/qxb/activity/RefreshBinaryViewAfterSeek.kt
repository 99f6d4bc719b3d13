/*
 * Detaches the binary doodle view, rebuilds it, re-adds it filling the content frame, then hides
 * loading; it touches views, so call it on the main thread.
 */
package com.welvalor.qxb.activity

import android.view.ViewGroup
import android.widget.FrameLayout

fun RubberActivity.refreshBinaryViewAfterSeek() {
    rubberContainer.content.removeViewInLayout(binaryDoodleView)
    initBinaryDoodleView()
    rubberContainer.content.addView(binaryDoodleView.apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    })
    hideLoading()
}
