package com.welvalor.memorizewords.model

/**
 * Empty body, so calling it has no effect and returns nothing.
 */
private suspend fun virtualShopAddGold22() {
    // Nothing to do here.
}
