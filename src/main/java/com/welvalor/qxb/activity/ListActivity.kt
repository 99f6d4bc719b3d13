/*
 * Lists the documents found in one fixed storage location, chosen by the title passed in the
 * intent, and opens the one the user taps. onCreate wires the view-model observers, then scans on
 * the IO dispatcher with findFolder stepping down folder names and searchPDF walking the tree to
 * fill contents. Entries go into contents newest first. The adapter is attached on the main thread
 * only after the scan ends, so the list never shows while it is still being filled. onResume asks
 * the model to recount so the remaining-uses text stays current.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter6
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Content3
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.container.ListActivityContainer
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.ListActivityModel
import com.evrorel.extension.getDateFormat
import java.text.NumberFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListActivity : BaseActivity() {
    private val listContainer by lazy { ListActivityContainer(this) }
    private val model by viewModels<ListActivityModel>()
    /**
     * Filled from the IO coroutine and read by the adapter only after the scan ends; kept sorted
     * by timestamp, newest first.
     */
    private val contents = ArrayList<Content3>()
    private val adapter by lazy {
        ContentAdapter6(contents) {
            // Entries of type 2 (doc or docx) go through model.word first, and the page opens with
            // the receiver its callback provides; other entries open their own uri directly. Both
            // paths run inside model.save.
            if (it.type == 2) {
                model.save {
                    model.word(it.uri) {
                        Goto.byUriGotoPaper(this@ListActivity, this, false)
                    }
                }
            } else {
                model.save {
                    Goto.byUriGotoPaper(this, it.uri, false)
                }
            }
        }
    }
    /**
     * An absent extra becomes an empty title, which matches no branch of the scan, so the list
     * stays empty.
     */
    private val titleText by lazy { intent.getStringExtra("title") ?: "" }

    private lateinit var phoneFileResult: ActivityResultLauncher<Intent>

    private val qqPackage = "com.tencent.mobileqq"
    private val wxPackage = "com.tencent.mm"
    private val dingTalkPackage = "com.alibaba.android.rimet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listContainer.title.text = titleText
        listContainer.back.setOnClickListener {
            onBackPressed()
        }
        // Each count update rewrites the hint: VIP users get a fixed line, others see the model's
        // sum and surplus values.
        model.count.observe(this) {
            // 刷新剩余次数
            listContainer.hint.vip.text =
                if (userVip) "您已是VIP用户，可无限使用" else "此功能为VIP功能，限时免费使用${model.sum}次，剩${model.surplus}次"
        }
        // A save event means the free uses are spent: a dialog offers a link to the VIP payment
        // screen.
        model.save.observe(this) {
            // 跳转VIP界面
            val dialog = HintDialog("免费次数已经使用完毕，请前往VIP充值界面进行充值。", sure = {
                startActivity(Intent(mActivity, PayVipActivity::class.java))
            })
            dialog.show(supportFragmentManager)
        }
        // Registered in onCreate, since result launchers must be registered before the activity
        // starts; a result without a uri is ignored.
        phoneFileResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val uri = it.data?.data
                if (uri != null) {
                    Goto.byUriGotoPaper(this, uri, false)
                }
            }
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                when (titleText) {
                    "来自微信", "来自QQ" -> {
                        // Both titles start from the same tree URI, built from qqPackage, and then
                        // walk different folder names inside it.
                        val targetFileFolder =
                            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F$qqPackage"
                        val fileFolder =
                            DocumentFile.fromTreeUri(mActivity, Uri.parse(targetFileFolder))
                        if (fileFolder != null) {
                            when (titleText) {
                                "来自微信" -> {
                                    // The branches differ only in the chain of folder names. Any
                                    // missing step ends that branch quietly and yields no entries.
                                    fileFolder.findFolder(wxPackage) {
                                        it.findFolder("MicroMsg") {
                                            it.findFolder("Download") {
                                                it.searchPDF()
                                            }
                                        }
                                    }
                                }
                                "来自QQ" -> {
                                    fileFolder.findFolder("Tencent") {
                                        it.findFolder("QQfile_recv") {
                                            it.searchPDF()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "来自钉钉" -> {
                        // Reads external storage as a plain file tree rather than through a
                        // granted document tree.
                        val file = DocumentFile.fromFile(Environment.getExternalStorageDirectory())
                        file.findFolder("DingTalk") {
                            it.searchPDF()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("xulindev", "scan failed", e)
                launch(Dispatchers.Main) {
                    Toast.makeText(mActivity, "读取文件失败", Toast.LENGTH_SHORT).show()
                }
            }
            // Runs whether or not the scan failed, so loading is always hidden and the adapter
            // always attached.
            launch(Dispatchers.Main) {
                listContainer.content.adapter = adapter
                hideLoading()
            }
        }
    }

    /**
     * Calls listener with the first direct child whose name matches, ignoring case, then stops.
     * The match may be a file as well as a folder. A receiver that is not a directory, or has no
     * match, never calls listener.
     */
    private fun DocumentFile.findFolder(name: String, listener: (DocumentFile) -> Unit) {
        if (isDirectory) {
            for (file in listFiles()) {
                if (file.isDirectory) {
                    Log.w("xulindev", "findFolder: ${file.name}")
                } else {
                    Log.i("xulindev", "findFolder: ${file.name}")
                }
                if (file.name.equals(name, true)) {
                    listener(file)
                    return
                }
            }
        }
    }

    /**
     * Recurses depth-first through folders. Each non-empty file with a recognised MIME type
     * becomes a Content3 inserted into contents.
     */
    private fun DocumentFile.searchPDF() {
        if (isDirectory) {
            Log.w("xulindev", "searchPDF: ${name}")
        } else {
            Log.i("xulindev", "searchPDF: type $type --- name $name")
        }
        if (isDirectory) {
            for (file in listFiles()) {
                file.searchPDF()
            }
        } else {
            val length = length()
            Log.d("xulindev", "searchPDF: length $length")
            // Empty files are skipped before any type check.
            if (length <= 0) return
            val extension: String
            val fileType: Int
            var iconId: Int
            when {
                // Any type containing "pdf" counts as PDF. The other types need an exact match,
                // and all unlisted types fall to the else branch.
                type?.contains("pdf") == true -> {
                    extension = "pdf"
                    fileType = 1
                    iconId = R.drawable.ic_camera_import_paper_list_pdf
                }
                type == "image/jpeg" -> {
                    extension = "jpg"
                    fileType = 0
                    iconId = R.drawable.ic_camera_import_paper_list_picture
                }
                type == "image/png" -> {
                    extension = "png"
                    fileType = 0
                    iconId = R.drawable.ic_camera_import_paper_list_picture
                }
                type == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                    extension = "docx"
                    fileType = 2
                    iconId = R.drawable.ic_camera_import_paper_list_word
                }
                type == "application/msword" -> {
                    extension = "doc"
                    fileType = 2
                    iconId = R.drawable.ic_camera_import_paper_list_word
                }
                else -> {
                    extension = ""
                    fileType = -1
                    iconId = -1
                }
            }
            // An empty extension marks an unsupported type, so nothing is added.
            if (extension.isNotEmpty()) {
                val lastModify = this.lastModified()
                val name = this.name ?: ("损坏文件.$extension")
                val numberFormat = NumberFormat.getInstance()
                numberFormat.maximumFractionDigits = 2
                numberFormat.minimumFractionDigits = 2
                // Bytes become megabytes with exactly two decimals in the default locale; for
                // example 1572864 bytes gives "1.50MB".
                val size = numberFormat.format(length / (1024.0 * 1024.0)) + "MB"
                val time = getDateFormat("-").format(Date(lastModify))
                val content = Content3(
                    type = fileType,
                    icon = iconId,
                    name = name,
                    size = size,
                    date = time,
                    timestamp = lastModify,
                    uri = uri,
                )
                // 按修改时间从新到旧插入
                if (contents.isNotEmpty()) {
                    // Scans from the tail while the new time is not older than each entry, then
                    // stops at the first newer one. With stored times [50, 30, 10] and a new time
                    // of 20, index ends at 2, giving [50, 30, 20, 10]. A new 60 gets index 0 and
                    // goes first. A new 5 leaves index at -1 and is appended. Equal times place
                    // the new entry ahead of the old one.
                    var index = -1
                    for (i in contents.size - 1 downTo 0) {
                        if (lastModify < contents[i].timestamp) {
                            break
                        } else {
                            index = i
                        }
                    }
                    if (index == -1) {
                        contents.add(content)
                    } else {
                        contents.add(index, content)
                    }
                } else {
                    contents.add(content)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recounts on every resume, such as returning from the payment screen, so the count
        // observer refreshes the hint.
        model.count()
    }

    override fun getStatusBarView() = listContainer.statusBar

    override fun getContainer(): View = listContainer

    override fun getBaseModel() = model
}
