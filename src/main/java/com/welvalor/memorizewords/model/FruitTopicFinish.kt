/*
 * Suspend callable that only hides the model's loading indicator when invoked.
 */
package com.welvalor.memorizewords.model

internal class FruitTopicFinish(
    private val model: HomeFragmentModel,
) {
    suspend operator fun invoke() {
        model.hideLoading()
    }
}
