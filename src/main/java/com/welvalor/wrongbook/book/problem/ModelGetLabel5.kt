/*
 * A function value that takes a Label and has an empty body.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.core.bean.Label

internal val ModelGetLabel5: (label: Label) -> Unit = {
}
