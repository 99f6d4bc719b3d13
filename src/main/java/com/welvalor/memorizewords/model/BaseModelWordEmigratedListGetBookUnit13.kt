/*
 * Passes the Error to errorListener unchanged, without filtering by code.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

private suspend fun wordEmigratedListGetBookUnit44(errorListener: (Error) -> Unit, e: Error) {
                                      errorListener(e)
                                  }
