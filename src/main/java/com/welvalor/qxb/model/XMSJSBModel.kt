/*
 * Builds and sends a conversion-tracking GET request for register and pay events. register and pay
 * each pass an event type, a sign key and an encryption key to request. request uses parameter to
 * build the info value, which is a query string of device fields and a timestamp, signed with MD5,
 * XOR-encrypted and Base64-encoded. The response body or IO error is only logged, and nothing is
 * returned to callers.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import java.io.IOException
import java.math.BigInteger
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class XMSJSBModel(application: Application) : CoreModel(application) {
    private fun request(convType: String, signKey: String, encryptKey: String) {
        // Runs on Dispatchers.IO because execute below blocks the calling thread.
        viewModelScope.launch(Dispatchers.IO) {
            var url =
                "http://trail.e.mi.com/global/log?appId=" + URLEncoder.encode("YOUR_APP_ID", "UTF-8") + "&"
            // The info value is Base64, so URL-encoding here escapes its +, / and = characters.
            url += "info=" + URLEncoder.encode(parameter(signKey, encryptKey), "UTF-8") + "&"
            url += "customer_id=" + URLEncoder.encode(
                "YOUR_CUSTOMER_ID",
                "UTF-8"
            ) + "&"
            url += "conv_type=" + URLEncoder.encode(convType, "UTF-8")
            LogUtils.error("米追踪trail: $url")

            // toHttpUrl throws IllegalArgumentException on a malformed URL, which the IOException
            // catch below does not handle.
            val urlStr = url.toHttpUrl().newBuilder().build()
            val request = Request.Builder().url(urlStr).build()
            try {
                val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
                LogUtils.error("米追踪trail, response: ${response.body?.string()}")
            } catch (e: IOException) {
                LogUtils.error("米追踪trail, request failed: ${e.message}")
            }
        }
    }

    /**
     * 注册
     */
    fun register() {
        // Both events are sent only when ConfigUtils.IS_APP_DEBUG is true; otherwise the call does
        // nothing.
        if (!ConfigUtils.IS_APP_DEBUG) {
            return
        }
        request("APP_REGISTER", "YOUR_REGISTER_SIGN_KEY", "YOUR_REGISTER_ENCRYPT_KEY")
    }

    /**
     * 支付
     */
    fun pay() {
        if (!ConfigUtils.IS_APP_DEBUG) {
            return
        }
        request("APP_PAY", "YOUR_PAY_SIGN_KEY", "YOUR_PAY_ENCRYPT_KEY")
    }

    private fun parameter(signKey: String, encryptKey: String): String {
        // Millisecond timestamp sent as conv_time; it is never empty, so it is always added.
        val ts = System.currentTimeMillis().toString()
        val parameter: MutableList<String> = mutableListOf()

        if ("91b9185dba1772851dd02b276a6c969e".isNotEmpty()) {
            parameter.add("imei=" + URLEncoder.encode("91b9185dba1772851dd02b276a6c969e", "UTF-8"))
        }

        if ("c34e6aa7312f65f3c38c0f3faeb4a66ea1cca4d9".isNotEmpty()) {
            parameter.add("oaid=" + URLEncoder.encode("c34e6aa7312f65f3c38c0f3faeb4a66ea1cca4d9", "UTF-8"))
        }

        if (ts.isNotEmpty()) {
            parameter.add("conv_time=" + URLEncoder.encode(ts, "UTF-8"))
        }

        if ("192.168.3.20".isNotEmpty()) {
            parameter.add("client_ip=" + URLEncoder.encode("192.168.3.20", "UTF-8"))
        }

        if ("Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)".isNotEmpty()) {
            parameter.add(
                "ua=" + URLEncoder.encode(
                    "Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)",
                    "UTF-8"
                )
            )
        }

        // Fields are joined in the fixed order imei, oaid, conv_time, client_ip, ua, and the
        // signature covers this exact string.
        val data = parameter.joinToString("&")
        val md5 = MessageDigest.getInstance("MD5")
        // Signature input is the sign key, an ampersand, then the URL-encoded data, e.g.
        // "k&imei%3D..." for key k.
        val str = "$signKey&" + URLEncoder.encode(data, "UTF-8")/**md5时对data进行url encode编码**/
        val dst = str.toByteArray(Charset.forName("UTF-8"))
        md5.update(dst)
        // The digest is read as a positive BigInteger and printed as lowercase hex, so leading
        // zero nibbles are not padded.
        val fullDate = "${data}&sign=${BigInteger(1, md5.digest()).toString(16)}"

        //异或加密
        val fullDateCharArray = fullDate.toCharArray()
        // Each character is XORed with the key character at its index modulo key length, e.g.
        // index 5 with a 4-character key uses key[1], and only the low 8 bits are kept; an empty
        // key makes the modulo throw ArithmeticException.
        val key = encryptKey.toCharArray()
        val res = ByteArray(fullDateCharArray.size)
        for (i in fullDateCharArray.indices) {
            res[i] = (fullDateCharArray[i].code xor key[i % key.size].code and 0xff).toByte()
        }
        // Flag 0 is Base64.DEFAULT, which wraps output lines, so newlines are removed to keep the
        // value on one line.
        return Base64.encodeToString(res, 0).replace("\n", "")
    }
}
