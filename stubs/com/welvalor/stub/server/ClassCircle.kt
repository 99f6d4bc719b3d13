/*
 * Stand-in server (see StubServer.kt): class circles. The circles, their teachers and their
 * messages come from the data file (teachers make circles and invite pupils elsewhere); a pupil
 * joins one by its circle ID, is listed among its members, and leaves it. The invitations a pupil
 * holds are accepted or refused.
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject

class ClassCircle(private val server: StubServer) {
    /** User ids of each circle's pupils, by class id. */
    val members = HashMap<String, LinkedHashSet<String>>()

    /** Class ids of the circles each study number is invited to (by the circle's teacher). */
    val invites = HashMap<String, MutableList<String>>()

    private fun circles(): List<JsonObject> = server.data.getAsJsonArray("classCircles").map { it.asJsonObject }

    private fun circle(id: String) = circles().firstOrNull { it.str("classId") == id }

    private fun item(circle: JsonObject, role: String) = linkedMapOf(
        "classId" to circle.str("classId"), "classNo" to circle.str("classNo"), "schoolNo" to circle.str("schoolNo"),
        "schoolName" to circle.str("schoolName"), "gradeName" to circle.str("gradeName"), "className" to circle.str("className"),
        "circleName" to circle.str("circleName"), "roleName" to role,
    )

    private fun join(account: Account, circle: JsonObject): Any? {
        val id = circle.str("classId")!!
        if (!members.getOrPut(id) { LinkedHashSet() }.add(account.userId)) return Fail(500, "您已在该班级圈中")
        invites[account.studyNo]?.remove(id)
        return null
    }

    fun routes() = with(server) {
        route("GET", "api/classCircle/get/circleList") { call ->
            val id = call.user.userId
            circles().filter { members[it.str("classId")]?.contains(id) == true }.map { item(it, "学生") }
        }
        route("GET", "api/classCircle/join/classCircle") { call ->
            val circle = circles().firstOrNull { it.str("classNo") == call.str("classNo") } ?: return@route Fail(500, "圈ID不存在")
            join(call.user, circle)
        }
        route("GET", "api/classCircle/remove/classCircle") { call ->
            members[call.str("classId")]?.remove(call.user.userId)
            null
        }
        route("GET", "api/classCircle/get/circleMemberList") { call ->
            call.user
            val circle = circle(call.str("classId")) ?: return@route Fail(500, "班级圈不存在")
            val pupils = members[call.str("classId")].orEmpty().mapNotNull { id -> accounts.all().firstOrNull { it.userId == id } }
            listOf(mapOf("roleName" to "班主任", "userName" to circle.str("teacher"), "classNo" to circle.str("teacherNo"))) +
                pupils.map { mapOf("roleName" to "学生", "userName" to it.realName.ifEmpty { it.phone }, "classNo" to it.studyNo) }
        }
        route("GET", "api/classCircle/invite/classCircle") { call ->
            invites[call.user.studyNo].orEmpty().mapNotNull { circle(it) }.map { circle ->
                linkedMapOf("classId" to circle.str("classId"), "classNo" to circle.str("classNo"), "gradeName" to circle.str("gradeName"),
                    "className" to circle.str("className"), "studyNo" to circle.str("teacherNo"), "realName" to circle.str("teacher"))
            }
        }
        route("GET", "api/classCircle/invite/join/classCircle") { call ->
            val circle = circle(call.str("classId")) ?: return@route Fail(500, "班级圈不存在")
            join(call.user, circle)
        }
        route("GET", "api/classCircle/refuse/join/classCircle") { call ->
            invites[call.user.studyNo]?.remove(call.str("classId"))
            null
        }
        route("POST", "api/classCircle/get/classCircleMessageList") { call ->
            call.user
            val classNos = call.obj.getAsJsonArray("messageList")?.map { it.asJsonObject.str("classNo") }.orEmpty()
            circles().filter { it.str("classNo") in classNos }.flatMap { circle ->
                circle.strings("messages").mapIndexed { index, text ->
                    mapOf("id" to "${circle.str("classId")}-$index", "classNo" to circle.str("classNo"), "content" to text,
                        "circle_name" to circle.str("circleName"), "isRead" to 0)
                }
            }
        }
    }
}
