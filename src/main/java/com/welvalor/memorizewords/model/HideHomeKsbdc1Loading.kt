/*
 * Hides the loading indicator after the word-list load.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model.hideHomeKsbdc1Loading() =hideLoading()
