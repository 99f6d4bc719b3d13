/*
 * Sends the six shop selections to the server as one edit request through the receiver's coreApi.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.VirtualShopEditInterestRequest

private suspend fun BaseModel.virtualShopEditInterest22(backdrop: String, backdropType: String, costume: String, interest: String
                                , pet: String, keyboard: String): BaseInfo<Any> {
                            // The arguments are passed by position, so their order must match the
                            // request constructor's parameters.
                            return coreApi.virtualShopEditInterest(VirtualShopEditInterestRequest(backdrop, backdropType, costume, interest, pet, keyboard))
                        }
