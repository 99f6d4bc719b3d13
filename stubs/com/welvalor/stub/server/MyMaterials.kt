/*
 * Stand-in server (see StubServer.kt): the user's own materials ("my materials"). Categories of
 * four types (0 folders, 1 themes, 2 genres, 3 custom labels): the data file's system ones, which
 * stay, and the user's own; and the materials filed under them (a remark and pictures), listed by
 * folder and labels a page at a time, edited, moved and deleted.
 */
package com.welvalor.stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class MyMaterials(private val server: StubServer) {
    /** Each user's own categories. */
    val categories = HashMap<String, MutableList<JsonObject>>()

    /** Each user's materials by id, pictures under "imgs". */
    val infos = HashMap<String, LinkedHashMap<String, JsonObject>>()

    private fun categories(account: Account): List<JsonObject> =
        server.data.getAsJsonArray("materials").map { it.asJsonArray }.map {
            JsonObject().apply {
                addProperty("id", it[0].asString); addProperty("materialType", it[1].asInt); addProperty("materialName", it[2].asString)
                addProperty("materialLabel1", it[3].asString); addProperty("materialLabel2", it[4].asString); addProperty("isUpdate", 0)
            }
        } + categories[account.userId].orEmpty()

    private fun name(account: Account, id: String?) = categories(account).firstOrNull { it.str("id") == id }?.str("materialName")

    private fun infos(account: Account) = infos.getOrPut(account.userId) { LinkedHashMap() }

    /** Pictures sent for a material, kept under it. */
    private fun addImages(info: JsonObject, pictures: JsonArray?) {
        val imgs = info.getAsJsonArray("imgs")
        pictures?.map { it.asJsonObject.deepCopy() }?.forEach {
            it.addProperty("id", server.newId()); it.addProperty("materialInfoId", info.str("id")); it.addProperty("orderBy", imgs.size())
            listOf("materialId", "themeId", "genreId", "customId", "userId").forEach { key -> it.addProperty(key, info.str(key)) }
            it.addProperty("createTime", server.now())
            imgs.add(it)
        }
    }

    fun routes() = with(server) {
        route("GET", "recite/material/list/getMaterial") { call ->
            categories(call.user).filter { it.str("materialType") == call.str("materialType") }
        }
        route("POST", "recite/material/add/Material") { call ->
            val account = call.user
            if (call.str("materialName").isEmpty()) return@route Fail(500, "请输入分类名称")
            categories.getOrPut(account.userId) { ArrayList() } += call.obj.deepCopy().apply {
                addProperty("id", newId()); addProperty("userId", account.userId); addProperty("isUpdate", 1)
                addProperty("orderBy", 0); addProperty("createTime", now()); addProperty("updateTime", now())
            }
            null
        }
        route("POST", "recite/material/delete/Material/ids") { call ->
            val ids = call.obj.strings("ids")
            categories[call.user.userId]?.removeAll { it.str("id") in ids }
            null
        }

        route("POST", "recite/material-info/add/materialInfo") { call ->
            val account = call.user
            val info = call.obj.deepCopy().apply {
                remove("materialInfoImgDTO")
                addProperty("id", newId()); addProperty("userId", account.userId); addProperty("createTime", now()); addProperty("updateTime", now())
                add("imgs", JsonArray())
            }
            addImages(info, call.obj.getAsJsonArray("materialInfoImgDTO"))
            infos(account)[info.str("id")!!] = info
            info.deepCopy().apply { remove("imgs") }
        }
        route("POST", "recite/material-info-img/add/materialInfoId") { call ->
            val pictures = call.json as? JsonArray ?: JsonArray()
            val info = infos(call.user)[pictures.firstOrNull()?.asJsonObject?.str("materialInfoId")] ?: return@route Fail(500, "素材不存在")
            addImages(info, pictures)
            null
        }
        route("GET", "recite/material-info-img/list/materialInfoId") { call ->
            infos(call.user)[call.str("materialInfoId")]?.getAsJsonArray("imgs") ?: JsonArray()
        }
        route("POST", "recite/material-info/pageList/materialInfo") { call ->
            val account = call.user
            val filter = call.obj
            val list = infos(account).values.reversed().filter { info ->
                listOf("id", "materialId", "themeId", "genreId", "customId").all { filter.str(it).isNullOrEmpty() || filter.str(it) == info.str(it) }
            }
            val page = filter.getAsJsonObject("page") ?: JsonObject()
            val no = page.str("pageNo")?.toIntOrNull() ?: 1
            val size = page.str("pageSize")?.toIntOrNull() ?: Backend.PAGE
            linkedMapOf("current" to no, "size" to size, "total" to list.size, "list" to list.drop((no - 1) * size).take(size).map { info ->
                info.deepCopy().apply {
                    add("materialInfoImgs", remove("imgs"))
                    addProperty("materialName", name(account, info.str("materialId"))); addProperty("themeName", name(account, info.str("themeId")))
                    addProperty("genreName", name(account, info.str("genreId"))); addProperty("customName", name(account, info.str("customId")))
                }
            })
        }
        route("POST", "recite/material-info/edit/materialInfo") { call ->
            val info = infos(call.user)[call.str("id")] ?: return@route Fail(500, "素材不存在")
            listOf("materialId", "themeId", "genreId", "customId", "remark").forEach { key ->
                call.obj.get(key)?.takeIf { !it.isJsonNull }?.let { info.add(key, it) }
            }
            info.addProperty("updateTime", now())
            null
        }
        route("POST", "recite/material-info/delete/materialInfo/ids") { call ->
            call.obj.strings("ids").forEach { infos(call.user).remove(it) }
            null
        }
    }
}
