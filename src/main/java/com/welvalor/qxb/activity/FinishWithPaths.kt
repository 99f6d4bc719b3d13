/*
 * Hands the binary and color paths back as result extras, then leaves through the back action.
 */
package com.welvalor.qxb.activity

import android.content.Intent

fun RubberActivity.finishWithPaths(binaryPath: String, colorPath: String) {
    setResult(android.app.Activity.RESULT_CANCELED, Intent().putExtra("colorPath", colorPath).putExtra("binaryPath", binaryPath))
    onBackPressed()
}
