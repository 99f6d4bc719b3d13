/*
 * Shows a failed custom-label add as a warning toast and hides loading.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.helper.Toast

suspend fun Model.onCustomLabelError(error: com.evrorel.retrofit.bean.Error) {
    Toast.warning(error.message)
    hideLoading()
}
