/*
 * Forwards the Error untouched to onError; unlike the interest-edit handler, it checks no code.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

private suspend fun virtualShopGetShelfGoods44(onError: (Error) -> Unit, e: Error) {
                                      onError.invoke(e)
                                  }
