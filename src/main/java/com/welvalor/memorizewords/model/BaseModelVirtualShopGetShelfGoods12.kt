/*
 * Passes a page of shelf goods straight to the listener; the call is synchronous, so the listener
 * runs before this returns.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo

private suspend fun virtualShopGetShelfGoods33(listener: (BasePageData<VirtualShopGetShelfGoodsInfo>) -> Unit, data: BasePageData<VirtualShopGetShelfGoodsInfo>) {
                                      listener(data)
                                  }
