/*
 * Returns a lambda that defers the model's hideLoading call for the unit query.
 */
package com.welvalor.memorizewords.model

internal fun CustomWordsBookActivityModel.customBookQueryUnitHideLoading(): () -> Unit {
        return {
            hideLoading()
        }
    }
