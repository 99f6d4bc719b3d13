/*
 * Stand-in server (see StubServer.kt): pictures saved as a material (the camera's material mode, the
 * long image and the PDF tools): the material entry with its pages, kept on the user's account.
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject

class Pages(private val server: StubServer) {

    fun routes() = with(server) {
        route("POST", "recite/material-info/add/materialInfo") { call ->
            val info = call.obj.deepCopy().apply {
                addProperty("id", newId()); addProperty("userId", call.user.userId)
                addProperty("createTime", now()); addProperty("updateTime", now())
            }
            info.getAsJsonArray("materialInfoImgDTO")?.forEach { (it as JsonObject).addProperty("materialInfoId", info.str("id")) }
            call.user.materialInfos[info.str("id")!!] = info
            info
        }
    }
}
