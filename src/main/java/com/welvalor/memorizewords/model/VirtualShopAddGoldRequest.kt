/*
 * A suspending BaseModel extension that passes goldCoin straight to coreApi.virtualShopAddGold and
 * returns that call's result.
 */
package com.welvalor.memorizewords.model

suspend fun BaseModel.virtualShopAddGoldRequest(goldCoin: Int) = coreApi.virtualShopAddGold(goldCoin)
