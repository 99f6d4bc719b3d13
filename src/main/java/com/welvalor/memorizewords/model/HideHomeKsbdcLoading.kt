/*
 * Delegates straight to hideLoading to dismiss the loading indicator.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model.hideHomeKsbdcLoading() =hideLoading()
