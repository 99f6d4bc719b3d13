/*
 * Takes a file opened in or shared to the app and starts a paper import from it. onCreate and
 * onNewIntent send first-run users to SplashActivity, then ask for login before calling save with
 * the screen's intent. Word files go through model.word before navigation, and other URIs go
 * straight to Goto.byUriGotoPaper. The model's save LiveData triggers the dialog shown when free
 * uses are exhausted.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.model.ListActivityModel

/**
 * 导入试卷
 */
class ImportActivity2 : BaseActivity() {

    private val model by viewModels<ListActivityModel>()
    override fun getBaseModel(): CoreModel = model
    /**
     * True until the first onResume, which is skipped because onCreate has already tried save;
     * later resumes, such as returning from LoginActivity or PayVipActivity, retry the import.
     */
    private var first = true
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the screen's intent, so a save retried in onResume uses this share.
        setIntent(intent)
        Log.i("xulindev", "onNewIntent ImportActivity app: ")
        intent ?: return
        if (isFirst()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }
        if (checkLogin()) {
            save(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("xulindev", "onCreate ImportActivity app: ")
        if (isFirst()) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }
        // Each value emitted by model.save shows this dialog. Confirming opens PayVipActivity, and
        // returning from it retries through onResume; cancelling finishes.
        model.save.observe(this) {
            HintDialog(
                "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                sure = {
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                },
                cancel = {
                    finish()
                }
            ).show(supportFragmentManager)
        }
        if (checkLogin()) {
            save(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("xulindev", "onResume ImportActivity app: first $first")
        if (first) {
            first = false
            return
        }
        // A user still logged out after returning, for example from LoginActivity, ends the import
        // here.
        if (isLogin()) {
            save(intent)
        } else {
            finish()
        }
    }

    /**
     * Returns false after launching LoginActivity, so the caller skips save and onResume retries
     * it later.
     */
    private fun checkLogin(): Boolean {
        return if (isLogin()) {
            true
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            false
        }
    }

    private fun save(intent: Intent) {
        Log.w("xulindev", "save: ")
        model.save {
            val uri = intent.data
            // This value is only logged: the branch below depends on intent.data alone, so a share
            // carrying only EXTRA_STREAM reaches the unsupported-file toast.
            val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            Log.i("xulindev", "save: uri $uri -- imageUri $imageUri")
            if (uri != null) {
                val scheme = uri.scheme
                val host = uri.host
                val port = uri.port
                val path = uri.path
                val query = uri.query
                val action = intent.action
                val type = intent.type
                Log.e("xulindev", "save: scheme $scheme --\n host $host --\n port $port")
                Log.e("xulindev", "save: path $path --\n query $query --\n action $action --\n type $type")
                // The resolver's MIME type is checked first, with the intent's declared type as a
                // fallback. If either names Word, the file is converted by model.word, and its
                // result is passed to Goto.byUriGotoPaper.
                if (isWord(contentResolver.getType(uri)) || isWord(intent.type)) {
                    model.save {
                        model.word(uri) {
                            Goto.byUriGotoPaper(this@ImportActivity2, this)
                        }
                    }
                } else {
                    Goto.byUriGotoPaper(this, uri)
                }
            } else {
                ToasterUtils.warning("暂时仅支持PDF和图片文件导入试卷")
                finish()
            }
        }
        Log.w("xulindev", "save: ------------------------------------")
    }

    /**
     * Matches the .docx and .doc MIME types exactly; null or any other type gives false.
     */
    private fun isWord(mimeType: String?): Boolean {
        return mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                ||
                mimeType == "application/msword"
    }

}
