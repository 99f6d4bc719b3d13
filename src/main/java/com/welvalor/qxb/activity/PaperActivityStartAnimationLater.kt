/*
 * Suspend wrapper that only calls startAnimation on the activity, adding no delay of its own.
 */
package com.welvalor.qxb.activity

private suspend fun PaperActivity.startAnimationLater() {
    startAnimation()
}
