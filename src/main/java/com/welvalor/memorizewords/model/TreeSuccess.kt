/*
 * Stores fetched tree data on the model, then fires the no-argument callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteHomeLearnGetTreeBean

internal class TreeSuccess(
    private val model: HomeFragmentModel,
    private val onSuccess: () -> Unit,
) {
    suspend operator fun invoke(bean: ReciteHomeLearnGetTreeBean) {
        // Set first so onSuccess can read it.
        model.treeInfo = bean
        onSuccess()
    }
}
