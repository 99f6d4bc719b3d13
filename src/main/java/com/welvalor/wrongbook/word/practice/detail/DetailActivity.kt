/*
 * Shows a downloaded document named by the launching intent's id, type and title, and gates
 * printing and downloading behind a purchase. onCreate copies the extras into the shared Model,
 * shows or hides the VIP badges by type, observes model.details and only then calls
 * model.getDetails(). When details arrive, the file at model.path opens in the reader view. Print
 * and download clicks check model.buy first. If it is false, by sends the user to byVip or
 * byPoint, whose success callback refreshes the point count and clicks the same button again so
 * the paid path runs.
 */
package com.welvalor.wrongbook.word.practice.detail

import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.shareFile
import com.welvalor.wrongbook.core.extension.startActivity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.model.userStudyPoint
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.print.adapter.PrintPaperAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailActivity : Activity() {

    private val containerView by lazy {
        Container(this)
    }
    val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be on the model before the type switch and before getDetails runs. A
        // missing extra becomes an empty string, so a missing type takes the point-priced branch.
        model.type = intent.getStringExtra("type") ?: ""
        model.id = intent.getStringExtra("id") ?: ""
        model.title = intent.getStringExtra("title") ?: ""
        // These three types are the same ones that by() sends to byVip, so the VIP badges match
        // the purchase path taken later.
        when (model.type) {
            "expand", "formula", "tips" -> {
                containerView.printVip.visibility = View.VISIBLE
                containerView.downloadVip.visibility = View.VISIBLE
            }
            else -> {
                containerView.printVip.visibility = View.GONE
                containerView.downloadVip.visibility = View.GONE
            }
        }
        containerView.title.text = model.title
        containerView.count.text = userStudyPoint.toString()
        containerView.back.setOnClickListener { onBackPressed() }
        // Empty or null details show a failure toast. In both cases the loading indicator is
        // hidden.
        model.details.observe(this) {
            if (it.isNullOrEmpty()) {
                Toast.warning("资源下载失败")
            } else {
                openReader()
            }
            hideLoading()
        }
        containerView.print.setOnClickListener {
            // Even after purchase, an empty model.path means the file is not yet available, so the
            // user is asked to retry instead of printing.
            if (model.buy) {
                if (model.path.isEmpty()) {
                    Toast.info("资源下载中，请稍后重试")
                    return@setOnClickListener
                }
                val systemService = getSystemService(PRINT_SERVICE)
                if (systemService is PrintManager) {
                    val builder = PrintAttributes.Builder()
                    systemService.print(
                        "qxb_paper_print",
                        PrintPaperAdapter(this, model.path),
                        builder.build()
                    )
                }
            } else {
                by(true)
            }
        }
        containerView.download.setOnClickListener {
            if (model.buy) {
                if (model.path.isEmpty()) {
                    Toast.info("资源下载中，请稍后重试")
                    return@setOnClickListener
                }
                shareFile(model.path)
            } else {
                by(false)
            }
        }
        model.getDetails()
    }

    override fun onDestroy() {
        // The reader is stopped before the base class tears down the activity.
        containerView.reader.onStop()
        super.onDestroy()
    }

    override fun getStatusBarView(): View {
        return containerView.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return containerView
    }

    /**
     * The print flag only decides which button is clicked again after a successful purchase. It
     * does not change which purchase path is used.
     */
    private fun by(print: Boolean) {
        when (model.type) {
            "expand", "formula", "tips" -> byVip(print)
            else -> byPoint(print)
        }
    }

    private fun byPoint(print: Boolean) {
        // The purchase runs only if the user confirms the dialog. The buy callback's boolean
        // decides between refreshing and re-clicking, or a failure toast.
        val hintDialog = HintDialog("打印此试卷需要${model.point}巧学点", confirm = {
            model.buy {
                if (it) {
                    containerView.count.text = userStudyPoint.toString()
                    if (print) {
                        // Re-clicking runs the print listener again, which checks model.buy and
                        // model.path once more rather than printing directly.
                        containerView.print.callOnClick()
                    } else {
                        containerView.download.callOnClick()
                    }
                } else {
                    Toast.warning("购买失败")
                }
            }
        })
        hintDialog.show(supportFragmentManager, HintDialog::class.java.name)
    }

    private fun byVip(print: Boolean) {
        if (userVip) {
            model.buy {
                if (it) {
                    containerView.count.text = userStudyPoint.toString()
                    if (print) {
                        containerView.print.callOnClick()
                    } else {
                        containerView.download.callOnClick()
                    }
                } else {
                    Toast.warning("购买失败")
                }
            }
        } else {
            // Non-VIP users are sent to the payment screen without a purchase, and nothing here
            // retries the action when they return.
            startActivity("com.welvalor.wrongbook.pay.vip.PayVipActivity")
        }
    }

    private fun openPdf() {
        containerView.content.visibility = View.VISIBLE
        containerView.reader.visibility = View.INVISIBLE
        containerView.content.fromFile(File(model.path)).load()
    }

    /**
     * count tracks retries while the reader is not ready. Calls with count 0 through 4 each wait
     * five seconds and retry. At count 5 a failure to open shows the waiting toast, so there are
     * at most five delayed retries.
     */
    private fun openReader(count: Int = 0) {
        try {
            containerView.content.visibility = View.INVISIBLE
            containerView.reader.visibility = View.VISIBLE
            // The format is the text after the last dot, e.g. "a/b/c.pdf" gives "pdf". With no
            // dot, lastIndexOf returns -1 and the whole path is used.
            val format = model.path.substring(model.path.lastIndexOf(".") + 1)
            if (containerView.reader.preOpen(format, false)) {
                containerView.reader.openFile(Bundle().apply {
                    putString("filePath", model.path)
                    putString("tempPath", model.dir + "TbsReaderCache")
                })
            } else if (count > 4) {
                Toast.warning("文档预览工具初始化中，请等待20秒后再次打开当前文档")
            } else {
                // Reader not ready yet: wait and retry on the main thread
                showLoading()
                // The delay runs off the main thread. The retry is relaunched on Main because it
                // touches views.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(5000)
                    launch(Dispatchers.Main) {
                        hideLoading()
                        openReader(count + 1)
                    }
                }
            }
        } catch (ex: Exception) {
            Toast.warning("文档打开失败")
        }
    }
}
