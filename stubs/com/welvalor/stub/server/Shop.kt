/*
 * Stand-in server (see StubServer.kt): the words part's costume store: the shelf's categories and
 * goods from the data file (shop: classify [name, type, extension types], goods [imgId, type,
 * extensionType, name, price]); the user's backpack in memory: a purchase spends the gold coins
 * WordsMine keeps, a costume is bought once and worn one per slot, a prop (type 4) is bought
 * again and again and used up.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray

class Shop(private val server: StubServer) {
    private val shop get() = server.data.getAsJsonObject("shop")

    private fun goods(): List<JsonArray> = shop.getAsJsonArray("goods").map { it.asJsonArray }

    /** The user's backpack by imgId: backpackId, itemCount, isUse (1 off, 2 worn). */
    @Suppress("UNCHECKED_CAST")
    private fun backpack(account: Account) =
        account.settings.getOrPut("backpack") { LinkedHashMap<String, MutableMap<String, Any?>>() } as MutableMap<String, MutableMap<String, Any?>>

    private fun item(g: JsonArray, entry: Map<String, Any?>?) = linkedMapOf<String, Any?>(
        "imgId" to g[0].asString, "type" to g[1].asInt, "extensionType" to g[2].asInt, "imgName" to g[3].asString, "imgPath" to "",
        "goldCoin" to g[4].asInt, "isNew" to 0, "isBuy" to if (entry != null && g[1].asString != "4") 2 else 1,
        "isUse" to (entry?.get("isUse") ?: 1), "backpackId" to entry?.get("backpackId"), "itemCount" to entry?.get("itemCount")?.toString(),
    )

    private fun answer(success: Boolean, message: String) = mapOf("success" to if (success) 1 else 0, "message" to message)

    fun routes() = with(server) {
        route("GET", "recite/virtualShop/getShelfClassify") {
            shop.getAsJsonArray("classify").map { it.asJsonArray }.map { c ->
                mapOf("name" to c[0].asString, "type" to c[1].asString, "sonClassify" to c[2].asJsonArray.map { mapOf("son" to it.asInt) })
            }
        }
        // mold 1: the shelf; mold 2: what the user owns.
        route("GET", "recite/virtualShop/getShelfGoods") { call ->
            val owned = backpack(call.user)
            val list = goods().filter { it[1].asString == call.str("type") && (call.str("extensionType").isEmpty() || it[2].asString == call.str("extensionType")) }
                .filter { call.str("mold") != "2" || owned.containsKey(it[0].asString) }
                .map { item(it, owned[it[0].asString]) }
            Words(server).pageData(list, call.str("page").toIntOrNull() ?: 1, call.str("size").toIntOrNull() ?: 20)
        }
        route("POST", "recite/virtualShop/buyGoods") { call ->
            val account = call.user
            val g = goods().firstOrNull { it[0].asString == call.str("imgId") } ?: return@route answer(false, "没有这件商品")
            val owned = backpack(account)[g[0].asString]
            val gold = mine.gold[account.userId] ?: 0
            when {
                owned != null && g[1].asString != "4" -> answer(false, "已购买")
                gold < g[4].asInt -> answer(false, "巧学币不足")
                else -> {
                    mine.gold[account.userId] = gold - g[4].asInt
                    val entry = owned ?: linkedMapOf<String, Any?>("backpackId" to newId(), "itemCount" to 0, "isUse" to 1)
                        .also { backpack(account)[g[0].asString] = it }
                    entry["itemCount"] = entry["itemCount"] as Int + 1
                    answer(true, "购买成功")
                }
            }
        }
        // Wearing a costume takes off the one worn in its slot (type and extension type).
        route("POST", "recite/virtualShop/dressUp") { call ->
            val owned = backpack(call.user)
            val (imgId, entry) = owned.entries.firstOrNull { it.value["backpackId"] == call.str("backpackId") }?.toPair()
                ?: return@route answer(false, "背包里没有这件商品")
            val g = goods().first { it[0].asString == imgId }
            val wear = call.str("isUse") == "2"
            if (wear) goods().filter { it[1] == g[1] && it[2] == g[2] }.forEach { owned[it[0].asString]?.set("isUse", 1) }
            entry["isUse"] = if (wear) 2 else 1
            answer(true, if (wear) "装扮成功" else "已取消装扮")
        }
        route("POST", "recite/user-Fighting/usePetProp") { call ->
            val owned = backpack(call.user)
            val (imgId, entry) = owned.entries.firstOrNull { it.value["backpackId"] == call.str("backpackId") }?.toPair()
                ?: return@route answer(false, "道具已用完")
            entry["itemCount"] = entry["itemCount"] as Int - 1
            if (entry["itemCount"] == 0) owned.remove(imgId)
            answer(true, "使用成功")
        }
    }
}
