/*
 * Hands a book preview straight to the given listener, unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.BookPreview

private fun deliverBookPreview(id: BookPreview, listener: (BookPreview) -> Unit) {
    listener.invoke(id)
}
