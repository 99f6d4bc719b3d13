package com.welvalor.memorizewords.global

import android.app.Application
import android.content.Context
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechUtility
import com.welvalor.memorizewords.utils.EasyWindowActivityLifecycleCallbacks
import okhttp3.OkHttpClient

/**
 * Start-up of the words part. Not an Application: the program's MyApplication creates it and calls
 * onCreate(app); the HTTP client and the device headers are the program's.
 */
class MyApplication {

    fun onCreate(app: Application) {
        MyApplication.app = app
        easyWindowActivityLifecycleCallbacks = EasyWindowActivityLifecycleCallbacks()
        app.registerActivityLifecycleCallbacks(easyWindowActivityLifecycleCallbacks)
    }

    companion object {
        lateinit var app: Application
        lateinit var easyWindowActivityLifecycleCallbacks: EasyWindowActivityLifecycleCallbacks

        val okHttpClient: OkHttpClient
            get() = com.welvalor.qxb.utils.MyApplication.okHttpClient
        val channel: String
            get() = com.welvalor.qxb.utils.MyApplication.channel
        val brand: String
            get() = com.welvalor.qxb.utils.MyApplication.brand
        val model: String
            get() = com.welvalor.qxb.utils.MyApplication.model

        /**
         * Starts the speech evaluation SDK (MSC) before a screen creates its SpeechEvaluator.
         */
        fun initializeMsc(context: Context) {
            SpeechUtility.createUtility(context.applicationContext, SpeechConstant.APPID + "=YOUR_MSC_APP_ID")
        }
    }
}
