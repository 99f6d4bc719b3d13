/*
 * Returns a lambda that defers the model's hideLoading call until it is invoked.
 */
package com.welvalor.memorizewords.model

internal fun CustomWordsBookActivityModel.customBookEdit2HideLoading(): () -> Unit {
        return {
            hideLoading()
        }
    }
