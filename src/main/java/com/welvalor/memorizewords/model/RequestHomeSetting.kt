/*
 * Returns whatever mainApi.getHomeSetting() gives for the given model.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.requestHomeSetting(model: HomeFragmentModel) = model.mainApi.getHomeSetting()
