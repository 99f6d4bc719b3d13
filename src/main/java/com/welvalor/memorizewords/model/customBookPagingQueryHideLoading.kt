/*
 * Returns a lambda that defers the model's hideLoading call for the paging query.
 */
package com.welvalor.memorizewords.model

internal fun CustomWordsBookActivityModel.customBookPagingQueryHideLoading(): () -> Unit {
        return {
            hideLoading()
        }
    }
