/*
 * A coroutine version of the group list load that uses the shared `api` instead of `EasyHttp`,
 * refilling the model's `content` list and hiding loading when done.
 */
package com.welvalor.memorizewords.model

import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.bean.Content9
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

private fun BookActivityModel.getAllBookAsync(listener: (ArrayList<Content9>) -> Unit) {
    viewModelScope.launch {
        get({ api.booksDataListBooksData() }, {
            content.clear()
            it?.forEach {
                // A book without an id has no cover and is skipped.
                val cover = Global.bookCovers[it.id] ?: return@forEach
                content.add(
                    Content9(
                        cover,
                        it.id ?: "",
                        it.bookName ?: "",
                        it.englishBooksNum,
                        childs = arrayListOf()
                    )
                )
            }
            // This function never calls `showLoading`, so the hide here pairs with whatever the
            // caller showed.
            listener(content)
            hideLoading()
        })
    }
}
