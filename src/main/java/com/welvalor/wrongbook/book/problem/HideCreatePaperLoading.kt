/*
 * Calls the model's hideLoading; the create-paper name adds nothing beyond that.
 */
package com.welvalor.wrongbook.book.problem

internal fun Model.hideCreatePaperLoading() = hideLoading()
