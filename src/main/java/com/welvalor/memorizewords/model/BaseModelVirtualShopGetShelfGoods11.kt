/*
 * Requests one page of shelf goods through the receiver's coreApi and returns the paged reply
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.BasePageData
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo

/**
 * extensionType is nullable and is passed on as it is, including null.
 */
private suspend fun BaseModel.virtualShopGetShelfGoods22(type: String, mold: Int, extensionType: Int?, page: Int): BaseInfo<BasePageData<VirtualShopGetShelfGoodsInfo>> {
                            return coreApi.virtualShopGetShelfGoods(type, mold, extensionType, page)
                        }
