/*
 * Takes an Error and does nothing, so the failure is ignored.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

private fun ignoreStudyWordListError(it: Error) {
}
