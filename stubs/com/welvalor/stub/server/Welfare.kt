/*
 * Stand-in server (see StubServer.kt): the welfare screen's endpoints. The privilege/invitation
 * code: a user binds one code, another user's study number or a promoter's from the data file, and
 * the VIP coupon is the discount that code gives (no VIP days: VIP stays off, and the rewards a
 * promoter earns come from invitees' payments, which stay unpaid). Daily sign-in and its make-up
 * day (paid with study points), the reminder switch, the reward for sharing the app (study points
 * once a day) and the invite QR code (a plain QR of the user's study number).
 */
package com.welvalor.stub.server

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.util.Base64
import javax.imageio.ImageIO

class Welfare(private val server: StubServer) {
    /** Days each user signed in, by user id. */
    val signs = HashMap<String, MutableSet<LocalDate>>()

    /** The code a user bound. */
    private fun code(account: Account): String? = account.settings["agentCode"] as String?

    /** The VIP discount (yuan) a code gives: a promoter's from the data file, none for a friend's study number; null if no one has it. */
    private fun discount(code: String, account: Account): String? =
        server.data.getAsJsonObject("agents").str(code)
            ?: "0".takeIf { server.accounts.all().any { it.studyNo == code && it !== account } }

    /** Binds [code] to the user (an empty code only asks which one is bound). */
    private fun bind(call: Call): Any? {
        val account = call.user
        val code = call.str("studyNo")
        if (code.isNotEmpty() && code(account) == null) {
            discount(code, account) ?: return Fail(500, "特权码无效")
            account.settings["agentCode"] = code
        }
        val bound = code(account)
        return linkedMapOf("code" to bound, "days" to 0, "discountsAmount" to bound?.let { discount(it, account) }, "userId" to account.userId)
    }

    /** Consecutive days signed up to today (or up to yesterday while today is not signed yet). */
    private fun streak(days: Set<LocalDate>): Int {
        var day = LocalDate.now().let { if (it in days) it else it.minusDays(1) }
        var count = 0
        while (day in days) { count++; day = day.minusDays(1) }
        return count
    }

    fun routes() = with(server) {
        route("GET", "api/user/agent/fill/Member", "api/user/agent/draw/vouchers") { bind(it) }
        route("GET", "api/user/get/draw/vouchers") { call -> mapOf("code" to code(call.user)) }
        route("GET", "api/user/getInvite") { call ->
            val studyNo = call.user.studyNo
            accounts.all().filter { code(it) == studyNo }.map {
                linkedMapOf("id" to it.userId, "nickname" to it.realName, "realName" to it.realName, "telephone" to it.phone,
                    "avatar" to it.avatar, "gradeId" to it.gradeId, "educationId" to it.educationId, "gender" to "")
            }
        }
        route("GET", "api/user/getInviteReward") { call -> call.user; mapOf("amount" to 0, "vip" to 0) }
        route("GET", "newqxb/createQrCode") { call ->
            val matrix = QRCodeWriter().encode(call.user.studyNo, BarcodeFormat.QR_CODE, 240, 240)
            val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
            Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        }

        // Daily sign-in
        route("GET", "newqxb/sign/getSinByDate") { call ->
            val account = call.user
            val days = signs[account.userId].orEmpty()
            linkedMapOf("continuous" to streak(days), "count" to streak(days), "isOpenSign" to (account.settings["signReminder"] ?: 0),
                "isSin" to (LocalDate.now() in days), "retroactiveValue" to data.get("signRetroactivePoints").asInt)
        }
        route("POST", "newqxb/sign/in") { call ->
            val days = signs.getOrPut(call.user.userId) { HashSet() }
            val signed = days.add(LocalDate.now())
            linkedMapOf("continuous" to streak(days), "count" to streak(days), "message" to if (signed) null else "今天已经签到过了",
                "signPrompt" to if (signed) "签到成功，已连续签到${streak(days)}天" else null)
        }
        route("POST", "newqxb/sign/retroactive") { call ->
            val account = call.user
            val days = signs.getOrPut(account.userId) { HashSet() }
            val yesterday = LocalDate.now().minusDays(1)
            val cost = data.get("signRetroactivePoints").asInt
            when {
                yesterday in days -> mapOf("isRetroactive" to false, "message" to "昨天已经签到，无需补签", "studyPoint" to account.studyPoint)
                account.studyPoint < cost -> mapOf("isRetroactive" to false, "message" to "巧学点不足", "studyPoint" to account.studyPoint)
                else -> {
                    days += yesterday
                    account.studyPoint -= cost
                    mapOf("isRetroactive" to true, "message" to "补签成功", "studyPoint" to account.studyPoint)
                }
            }
        }
        route("POST", "newqxb/sign/signSwitch") { call ->
            call.user.settings["signReminder"] = if (call.str("isOpenSign") == "1") 1 else 0
            mapOf("isOpenSign" to call.user.settings["signReminder"])
        }

        // Sharing the app: the data file's share_reward points, once a day
        route("POST", "newqxb/share/apply") { call ->
            val account = call.user
            val reward = data.getAsJsonObject("dicts").getAsJsonArray("share_reward")[0].asJsonArray[1].asInt
            if (account.settings["sharedOn"] == LocalDate.now()) {
                mapOf("dictValue" to "今天的分享奖励已经领过了", "isPrompt" to "0")
            } else {
                account.settings["sharedOn"] = LocalDate.now()
                account.studyPoint += reward
                mapOf("dictValue" to "分享成功，获得${reward}巧学点", "isPrompt" to "1")
            }
        }
    }
}
