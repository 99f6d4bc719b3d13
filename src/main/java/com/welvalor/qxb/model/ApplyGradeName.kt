/*
 * Stores the grade name, blank if null, then flags gradeRefresh.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.GradeName

internal fun PreviewActivityModel.applyGradeName(data: GradeName) {
    gradeName = data.gradeName ?: ""
    gradeRefresh.value = true
}
