/*
 * A function value that calls hideLoading on whatever Model it is given.
 */
package com.welvalor.wrongbook.book.problem

internal val HideDeletePaperLoading: (Model) -> Unit = { it.hideLoading() }
