/*
 * Stand-in server (see StubServer.kt): accounts, sign-in by SMS code (a stand-in of the SMS
 * service that logs the code it "sends"), tokens and their refresh, the user's own data.
 */
package com.welvalor.stub.server

import com.google.gson.JsonObject
import kotlin.random.Random

class Account(val userId: String, var phone: String, val studyNo: String) {
    var realName = ""
    var avatar = ""
    var gradeId = ""
    var gradeName = ""
    var educationId = ""
    var province = ""
    var city = ""
    var area = ""
    var school = ""
    var className = ""
    var openId = ""
    var newUser = true
    var studyPoint = 0

    /** Membership days left: 0 for everyone, as payment answers unpaid; only test code sets a user paid. */
    var vipDays = 0
    val settings = HashMap<String, Any?>()

    /** Subjects shown per grade id, as chosen by the user. */
    val shownSubjects = HashMap<String, List<String>>()
    val customGrades = ArrayList<JsonObject>()
    val customSubjects = ArrayList<JsonObject>()
    val removedSubjects = HashSet<String>()
    val problems = LinkedHashMap<String, JsonObject>()
    val labels = ArrayList<JsonObject>()
    val removedLabels = HashSet<String>()
    val papers = LinkedHashMap<String, JsonObject>()
    val printPapers = LinkedHashMap<String, JsonObject>()
    val freeUses = HashMap<String, Int>()
    val orders = ArrayList<JsonObject>()

    // Words
    var bookId = ""
    var unitId = ""
    val learned = LinkedHashSet<String>()
    val favourites = LinkedHashSet<String>()
    val marks = HashMap<String, String>()
    val wordErrors = LinkedHashMap<String, JsonObject>()
    val unitScores = HashMap<String, Int>()
    val unitsPassed = HashSet<String>()
}

class Accounts(private val server: StubServer) {
    private val byPhone = LinkedHashMap<String, Account>()
    private val accessTokens = HashMap<String, Account>()
    private val refreshTokens = HashMap<String, Account>()
    private val smsCodes = HashMap<String, String>()

    fun all(): Collection<Account> = byPhone.values

    fun byToken(token: String): Account? = accessTokens[token]

    /** The last code "sent" to a phone number (what the user reads off the SMS). */
    fun smsCode(phone: String): String? = smsCodes[phone]

    /** Ends every access token of a user, so its next call gets the refresh signal. */
    fun expire(userId: String) {
        accessTokens.values.removeAll { it.userId == userId }
    }

    private fun sendSms(call: Call): Any? {
        val phone = call.str("mobile")
        if (!Regex("1\\d{10}").matches(phone)) return Fail(500, "手机号格式不正确")
        val code = (Random.nextInt(9000) + 1000).toString() // the app's code screens take 4 digits
        smsCodes[phone] = code
        StubServer.log.info("SMS stand-in: code $code sent to $phone")
        return null
    }

    private fun checkCode(phone: String, code: String): Boolean {
        if (phone.isEmpty() || code.isEmpty() || smsCodes[phone] != code) return false
        smsCodes.remove(phone)
        return true
    }

    private fun account(phone: String): Account = byPhone.getOrPut(phone) {
        val id = server.newId()
        Account(id, phone, "S$id")
    }

    fun signIn(account: Account): Map<String, Any?> {
        val access = randomToken()
        val refresh = randomToken()
        accessTokens[access] = account
        refreshTokens[refresh] = account
        val bean = linkedMapOf<String, Any?>(
            "accessToken" to access, "refreshToken" to refresh, "userId" to account.userId,
            "userName" to account.phone, "realName" to account.realName, "studyNo" to account.studyNo,
            "avatar" to account.avatar, "gradeId" to account.gradeId, "gradeName" to account.gradeName,
            "educationId" to account.educationId, "newUser" to account.newUser, "studyPoint" to account.studyPoint,
            "remAmount" to 0, "havingPassword" to 0, "isVisitor" to 0, "channel" to "",
        )
        account.newUser = false
        return bean
    }

    fun user(account: Account): Map<String, Any?> = linkedMapOf(
        "nickname" to account.realName, "realName" to account.realName, "telephone" to account.phone,
        "avatar" to account.avatar, "gender" to "", "educationId" to account.educationId,
        "educationName" to (server.grade(account.gradeId)?.second?.str("educationName") ?: ""),
        "gradeId" to account.gradeId, "gradeName" to account.gradeName, "className" to account.className,
        "province" to account.province, "city" to account.city, "area" to account.area,
        "school" to account.school, "studyPoint" to account.studyPoint, "remAmount" to 0,
    ) + (account.settings["interest"] as? Map<String, Any?> ?: emptyMap()) // words' game modes (WordsMine)

    fun routes() = with(server) {
        route("POST", "authorize/provider/sendSms", "authorize/provider/bind/mobile/sendSms") { sendSms(it) }
        route("POST", "authorize/sms/auth") { call ->
            val phone = call.str("mobile")
            if (!checkCode(phone, call.str("code"))) Fail(500, "验证码错误") else signIn(account(phone))
        }
        route("POST", "authorize/bind/mobile") { call ->
            val phone = call.str("mobile")
            if (!checkCode(phone, call.str("code"))) Fail(500, "验证码错误")
            else signIn(account(phone).apply { openId = call.str("openId") })
        }
        // WeChat sign-in: an openId bound to no account answers without a user id (bind a phone).
        route("POST", "authorize/verify/wechat") { call ->
            val openId = call.str("openId")
            all().firstOrNull { openId.isNotEmpty() && it.openId == openId }?.let { signIn(it) } ?: JsonObject()
        }
        // Carrier one-tap sign-in needs the carrier's service: not available here.
        route("POST", "authorize/ali/auth") { Fail(500, "一键登录不可用，请使用验证码登录") }
        route("POST", "authorize/refresh/token") { call ->
            val account = refreshTokens.remove(call.str("refreshToken").removePrefix("Bearer ").trim())
            if (account == null || account.userId != call.str("userId").ifEmpty { account.userId }) {
                Fail(401, "登录已过期，请重新登录")
            } else {
                accessTokens.remove(call.token)
                val bean = signIn(account)
                mapOf("accessToken" to bean["accessToken"], "refreshToken" to bean["refreshToken"])
            }
        }
        route("POST", "authorize/logout") { call ->
            val account = call.user
            accessTokens.values.removeAll { it === account }
            refreshTokens.values.removeAll { it === account }
            null
        }
        route("GET", "api/user/destroy/account") { call ->
            val account = call.user
            expire(account.userId)
            refreshTokens.values.removeAll { it === account }
            byPhone.remove(account.phone)
            null
        }
        route("GET", "api/user/student/extend") { user(it.user) }
        route("POST", "api/user/update/person") { call ->
            val account = call.user
            val body = call.obj
            val mobile = body.str("mobile").orEmpty()
            if (mobile.isNotEmpty() && mobile != account.phone) {
                if (!checkCode(mobile, body.str("code").orEmpty())) return@route Fail(500, "验证码错误")
                byPhone.remove(account.phone)
                account.phone = mobile
                byPhone[mobile] = account
            }
            body.str("gradeId")?.takeIf { it.isNotEmpty() }?.let { id ->
                val grade = grade(id)
                account.gradeId = id
                account.gradeName = grade?.first?.str("gradeName") ?: account.gradeName
                account.educationId = grade?.second?.str("educationId") ?: account.educationId
            }
            body.str("educationId")?.takeIf { it.isNotEmpty() }?.let { account.educationId = it }
            body.str("realName")?.takeIf { it.isNotEmpty() }?.let { account.realName = it }
            body.str("province")?.takeIf { it.isNotEmpty() }?.let { account.province = it }
            body.str("city")?.takeIf { it.isNotEmpty() }?.let { account.city = it }
            body.str("area")?.takeIf { it.isNotEmpty() }?.let { account.area = it }
            body.str("schoolName")?.takeIf { it.isNotEmpty() }?.let { account.school = it }
            body.str("className")?.takeIf { it.isNotEmpty() }?.let { account.className = it }
            null
        }
        // Grade picker (GradeNormalDialog): the user's papers ("文档") and wrong problems per grade.
        route("POST", "mistakes/count/countErrorWordNum") { call ->
            val account = call.user
            server.grades().flatMap { it.getAsJsonArray("gradeList") }.map { it.asJsonObject.str("gradeId") }.map { id ->
                linkedMapOf("gradeId" to id, "wordNum" to account.papers.values.count { it.str("gradeId") == id },
                    "errorNum" to account.problems.values.count { it.str("gradeId") == id })
            }
        }
        route("POST", "api/user/update/avatar") { call ->
            val account = call.user
            val part = call.form.values.firstOrNull() ?: return@route Fail(500, "没有图片")
            account.avatar = Media.keep(server, part.bytes, part.filename)
            mapOf("avatar" to account.avatar)
        }
    }
}
