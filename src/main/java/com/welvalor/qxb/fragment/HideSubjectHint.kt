/*
 * Hides the subject title's hint button and invalidates the subject list so it redraws.
 */
package com.welvalor.qxb.fragment

import androidx.core.view.isGone

internal suspend inline fun WrongBookFragment.hideSubjectHint() {
    content.swipeRefreshLayout.content.subjectTitle.hintButton.isGone = true
    content.swipeRefreshLayout.content.rvSubject.invalidate()
}
