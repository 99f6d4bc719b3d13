/*
 * Hands the current book's preview straight to the given listener, unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.BookPreview

private fun deliverCurrentBookPreview(id: BookPreview, listener: (BookPreview) -> Unit) {
    listener.invoke(id)
}
