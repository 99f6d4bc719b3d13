/*
 * Error handler for the recite call, which takes the error and leaves it unused.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal suspend fun WordsDetailActivityModelReciteError(error: Error) {
}
