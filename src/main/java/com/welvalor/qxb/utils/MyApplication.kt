/*
 * Application subclass that sets up process-wide state at startup. It publishes itself as app,
 * starts an application object from another module, builds the shared OkHttpClient, loads a font,
 * and runs InitHelper unless isFirst() is true. The companion holds that shared state along with
 * device and channel strings. Each string is computed on first read and cached in its backing
 * field.
 */
package com.welvalor.qxb.utils

import android.graphics.Typeface
import android.os.Build
import com.actor.myandroidframework.application.ActorApplication
import com.actor.myandroidframework.utils.okhttputils.OkHttpConfigUtils
import com.bytedance.hume.readapk.HumeSDK
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.network.AddHeaderRefreshTokenInterceper
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

open class MyApplication : ActorApplication() {

    private lateinit var memorizeWordsApplication: com.welvalor.memorizewords.global.MyApplication
    var fzssFont: Typeface? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first because InitHelper and ShortcutActivity read it. Reading it before this
        // point throws UninitializedPropertyAccessException.
        app = this
        // This object is created directly and given this application as its context; Android does
        // not register it.
        memorizeWordsApplication = com.welvalor.memorizewords.global.MyApplication()
        memorizeWordsApplication.onCreate(this)
        // Connect, read and write timeouts are each 120 seconds. The pool keeps up to 8 idle
        // connections for 15 seconds, and every request passes through
        // AddHeaderRefreshTokenInterceper.
        okHttpClient = OkHttpConfigUtils.addLogInterceptor(
            OkHttpConfigUtils.initOkHttp(isAppDebug())
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
                .addInterceptor(AddHeaderRefreshTokenInterceper()),
            isAppDebug()
        )
        initFZSSFont()
        // When isFirst() returns true, InitHelper is not touched here, so none of its setup runs
        // during this startup.
        if (!isFirst()) {
            InitHelper.instance
        }
    }

    private fun initFZSSFont() {
        // createFromAsset throws if the asset is missing, which would fail onCreate.
        fzssFont = Typeface.createFromAsset(assets, "fonts/FZSSJW.TTF")
    }

    override fun onUncaughtException(e: Throwable) {
        super.onUncaughtException(e)
    }

    companion object {
        private const val ID = "com.welvalor.qxb"
        lateinit var okHttpClient: OkHttpClient
        const val PAPER_FILE_PROVIDER = "$ID.PaperFileProvider"
        lateinit var app: MyApplication
        var statusBarHeight = 0

        // Derived from the device brand on first read, mapping sub-brands to their parent store
        var channel = ""
            get() {
                // An empty string means "not yet computed", and listed brands are remapped. For
                // example, "redmi" becomes "xiaomi", while unlisted brands pass through unchanged.
                if (field.isEmpty()) {
                    field = brand
                    when (field) {
                        "honor" -> field = "douyin"
                        "hinova" -> field = "huawei"
                        "redmi" -> field = "xiaomi"
                        "oneplus" -> field = "oppo"
                        "realme" -> field = "oppo"
                    }
                }
                return field
            }
        /**
         * The channel reported by HumeSDK wins, and the brand-derived channel is used only when
         * that is empty.
         */
        var byteChannel = ""
            get() {
                if (field.isEmpty()) {
                    field = HumeSDK.getChannel(app)
                }
                if (field.isEmpty()) {
                    field = channel
                }
                return field
            }
        var brand = ""
            get() {
                if (field.isEmpty()) {
                    // Lowercased so that the string matches in channel work regardless of the
                    // casing in Build.BRAND.
                    field = Build.BRAND.lowercase()
                }
                return field
            }
        var model = ""
            get() {
                if (field.isEmpty()) {
                    field = Build.MODEL.lowercase()
                }
                return field
            }

        /**
         * Compares the derived channel, so the brand remapping applies first. For example, a
         * "redmi" device counts as a match.
         */
        fun isMiVoYybChannel(): Boolean {
            return channel == "xiaomi"
                || channel == "vivo"
                || channel == "yingyongbao"
        }
    }
}
