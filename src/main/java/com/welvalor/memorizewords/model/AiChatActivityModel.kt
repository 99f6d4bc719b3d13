/*
 * Sends AI-assistant chat requests over HttpURLConnection on a worker thread, either a text
 * message as JSON or an audio file as multipart form data, and reads the reply as a server-sent
 * event stream. Each non-empty line loses its first "data:" and is parsed with Gson into
 * BaseInfo<ChatMessageSendBean?>, then handed to onSuccess. Callbacks are posted through
 * ThreadUtils.HANDLER in a fixed order: onStart once the status is 200, onSuccess for each parsed
 * line, then onFinish exactly once. The latest connection is kept in a shared field so disConnect
 * can cut it short.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.ThreadUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.api.HomeApi
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.token
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.response.ChatMessageSendBean
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class AiChatActivityModel(application: Application) : BaseModel(application) {
    /**
     * Holds only the connection of the most recent request; each new call overwrites it, so
     * disConnect always targets the newest one.
     */
    private var httpURLConnection: HttpURLConnection? = null
    private val homeApi by lazy { RetrofitClient.instance.create(HomeApi::class.java) }

    private val params = ArrayMap<String, String>()

    /**
     * AI助理发消息
     * @param lifecycleOwner 生命周期关联
     * @param content 内容
     * @param onStart 开始
     * @param onSuccess 请求成功
     * @param onFinish 断开
     */
    fun chatMessageSendStream(
        lifecycleOwner: LifecycleOwner,
        content: String,
        onStart: () -> Unit,
        onSuccess: (response: BaseInfo<ChatMessageSendBean?>) -> Unit,
        onFinish: (error: Boolean, exception: Exception?, code: Int?) -> Unit,
    ) {
        // Everything below runs off the caller's thread, so the callbacks only ever arrive through
        // the handler posts, never directly.
        ThreadUtils.runOnSubThread {
            // Local copy of this call's connection, so the catch block disconnects its own request
            // even if another call has since replaced the shared field.
            var openedConnection: HttpURLConnection? = null
            try {
                @Suppress("DEPRECATION")
                val url = URL(Global.BASE_URL + "recite/chat/sendStream")
                val connection = url.openConnection() as HttpURLConnection
                openedConnection = connection
                httpURLConnection = connection
                with(connection) {
                    doOutput = true //表示需要设置参数
                    requestMethod = "POST" //设置请求方式,必须大写
                    setRequestProperty("Connection", "keep-alive")
                    setRequestProperty("Accept", "text/event-stream")
                    setRequestProperty("Authorization", token)
                    setRequestProperty("Channel", MyApplication.channel)
                    setRequestProperty("Brand", MyApplication.brand)
                    setRequestProperty("Model", MyApplication.model)
                    setRequestProperty("appUseSys", "2")
                    setRequestProperty("Content-Type", "application/json; utf-8")
                }
                // The map is shared by the instance and reused, so it is cleared first; content
                // "hi" serialises to {"content":"hi"}.
                params.clear()
                params["content"] = content

                //写参数
                val json = GsonUtils.toJson(params) //这里是将基本的键值对，组装成json格式的字符串，传入后台。
                // Writing and closing the output stream completes the request body before the
                // status is read; toByteArray encodes the JSON as UTF-8.
                with(DataOutputStream(connection.outputStream)) {
                    write(json.toByteArray())
                    flush()
                    close()
                }
                connection.connect()
                // Reading responseCode blocks until the server answers the posted body.
                val code = connection.responseCode
                if (code == HttpURLConnection.HTTP_OK) {
                    // onStart fires only for status 200; any other code skips straight to
                    // onFinish(true, null, code) without reading a body.
                    ThreadUtils.HANDLER.post {
                        onStart()
                    }
                    val reader =
                        BufferedReader(InputStreamReader(connection.inputStream))
                    var line: String? = null
                    // The assignment inside let yields Unit, which is non-null, so the loop keeps
                    // going exactly while readLine returns a line and stops at end of stream.
                    while (reader.readLine()?.let { line = it } != null) {
                        // Blank lines separate server-sent events and carry no data.
                        if (line.isNullOrEmpty()) continue
                        // replaceFirst drops the first "data:" anywhere in the line, so
                        // "data:{...}" becomes "{...}", a line without that marker is parsed as
                        // is, and a bare "data:" becomes empty and is skipped.
                        val data = line!!.replaceFirst("data:", "")
                        if (data.isNotEmpty()) {
                            val gson = GsonUtils.fromJson<BaseInfo<ChatMessageSendBean?>>(
                                data,
                                GsonUtils.getType(BaseInfo::class.java, ChatMessageSendBean::class.java)
                            )
                            // A null parse result is dropped silently; a Gson syntax error instead
                            // throws and ends the whole stream through the catch block.
                            gson?.let {
                                ThreadUtils.HANDLER.post {
                                    onSuccess(gson)
                                }
                            }
                        }
                    }
                    // Reached only when the server closes the stream, so onFinish reports no error
                    // together with the 200 code.
                    LogUtils.error("line = null, finish!")
                    ThreadUtils.HANDLER.post {
                        onFinish(false, null, code)
                    }
                } else {
                    LogUtils.error("Failed : HTTP error code : $code")
                    ThreadUtils.HANDLER.post {
                        onFinish(true, null, code)
                    }
                }
                // The shared field is cleared before disconnecting so a later disConnect does not
                // act on a finished request.
                httpURLConnection = null
                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
                openedConnection?.disconnect()
                httpURLConnection = null
                ThreadUtils.HANDLER.post {
                    onFinish(true, e, null)
                }
            }
        }
    }

    /**
     * AI助理语音回复
     * @param lifecycleOwner 生命周期关联
     * @param filePath 音频文件路径
     * @param key key
     * @param onStart 开始
     * @param onSuccess 请求成功
     * @param onFinish 断开
     */
    fun chatMessageSendVoice(
        lifecycleOwner: LifecycleOwner,
        filePath: String,
        key: String = "file",
        onStart: () -> Unit,
        onSuccess: (response: BaseInfo<ChatMessageSendBean?>) -> Unit,
        onFinish: (error: Boolean, exception: Exception?, code: Int?) -> Unit,
    ) {
        // The File is built on the caller's thread, but its bytes are read only later on the
        // worker thread.
        val mFile = File(filePath)
        ThreadUtils.runOnSubThread {
            val prefix = "--"
            val line = "\r\n"
            var outputStream: DataOutputStream? = null
            var openedConnection: HttpURLConnection? = null
            try {
                @Suppress("DEPRECATION")
                val url = URL(Global.BASE_URL + "recite/chat/sendVoice")
                @Suppress("LocalVariableName")
                val BOUNDARY: String = "*****"
                val connection = url.openConnection() as HttpURLConnection
                openedConnection = connection
                httpURLConnection = connection
                with(connection) {
                    doInput = true
                    doOutput = true //表示需要设置参数
                    requestMethod = "POST" //设置请求方式,必须大写
                    setRequestProperty("Connection", "keep-alive")
                    setRequestProperty("Accept", "text/event-stream")
                    setRequestProperty("Accept-Encoding", "gzip, deflate")
                    setRequestProperty("ENCTYPE", "multipart/form-data")
                    setRequestProperty("Content-Type", "multipart/form-data;boundary=$BOUNDARY")
                    setRequestProperty("Authorization", token)
                    setRequestProperty("Channel", MyApplication.channel)
                    setRequestProperty("Brand", MyApplication.brand)
                    setRequestProperty("Model", MyApplication.model)
                    setRequestProperty("appUseSys", "2")
                    connect()
                }
                // Body layout for key "file" and a file named a.m4a: "--*****\r\n", then
                // Content-Disposition: form-data; name="file"; filename="a.m4a"\r\n, a blank line,
                // the raw bytes, "\r\n", and finally "--*****--\r\n".
                outputStream = DataOutputStream(connection.outputStream)
                //分隔符
                outputStream.writeBytes(prefix + BOUNDARY + line)
                //这里实际是在写请求头
                outputStream.writeBytes(
                    "Content-Disposition: form-data; " +
                            "name=\"$key\"; filename=\"${mFile.name}\"" + line
                )
                //将本地音频文件读成一个二进制数组
                val file = FileIOUtils.readFile2BytesByStream(/* file = */ mFile)
                // This extra CRLF makes the blank line that ends the part headers; without it the
                // server would read the audio bytes as a header.
                outputStream.writeBytes(line)
                outputStream.write(file)
                outputStream.writeBytes(line)
                // A boundary followed by "--" marks the last part and closes the multipart body.
                outputStream.writeBytes(
                    prefix + BOUNDARY + prefix + line
                )
                outputStream.flush() //将流内容全部发送
                //获取返回数据
                val code = connection.responseCode
                if (code == HttpURLConnection.HTTP_OK) {
                    ThreadUtils.HANDLER.post {
                        onStart()
                    }
                    val reader =
                        BufferedReader(InputStreamReader(connection.inputStream))
                    var line: String? = null
                    // Parses the stream exactly as the text request does: blank lines are skipped,
                    // and each remaining line loses its first "data:" before Gson parses it.
                    while (reader.readLine()?.let { line = it } != null) {
                        if (line.isNullOrEmpty()) continue
                        val data = line!!.replaceFirst("data:", "")
                        if (data.isNotEmpty()) {
                            val gson = GsonUtils.fromJson<BaseInfo<ChatMessageSendBean?>>(
                                data,
                                GsonUtils.getType(BaseInfo::class.java, ChatMessageSendBean::class.java)
                            )
                            gson?.let {
                                ThreadUtils.HANDLER.post {
                                    onSuccess(gson)
                                }
                            }
                        }
                    }
                    LogUtils.error("line = null, finish!")
                    ThreadUtils.HANDLER.post {
                        onFinish(false, null, code)
                    }
                } else {
                    // The response message is logged along with the code to help explain failures;
                    // the callback itself receives only the code.
                    LogUtils.error("Failed : HTTP error code : $code, message=${connection.responseMessage}")
                    ThreadUtils.HANDLER.post {
                        onFinish(true, null, code)
                    }
                }
                httpURLConnection = null
                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
                openedConnection?.disconnect()
                httpURLConnection = null
                ThreadUtils.HANDLER.post {
                    onFinish(true, e, null)
                }
            } finally {
                // Runs on both the success and the failure path, so the request stream is closed
                // however the call ends.
                outputStream?.close()
            }
        }
    }

    /**
     * Can be called from any thread while a request is streaming; it ends the most recent
     * connection and leaves the field null, so calling it twice is harmless.
     */
    fun disConnect() {
        httpURLConnection?.disconnect()
        httpURLConnection = null
    }
}
