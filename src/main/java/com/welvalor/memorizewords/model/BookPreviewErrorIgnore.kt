/*
 * Accepts a possibly null request error and discards it without any action.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

private fun ignoreBookPreviewError(error: Error?) {}
