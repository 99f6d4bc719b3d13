/*
 * Shows a single document and lets the user download, print or share it. onCreate copies type, id
 * and title from the intent into the view model, registers the downloadFilePath observer and then
 * calls getDetails, so the observer is in place before the result arrives. When the result
 * arrives, the document is shown either from the local file in a PDF view or from downloadUrl in a
 * web view. The download and print buttons act only when model.buy is true; otherwise a purchase
 * flow runs and, on success, clicks the same button again so the action carries on. Sharing starts
 * a separate activity for a result and, on RESULT_OK, reports the share through the model.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.databinding.ActivityDocumentDetailBinding
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.ShareSuccessDialog
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.mmkv.userStudyPoint
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.DocumentDetailActivityModel
import com.welvalor.qxb.print.adapter.PrintPaperAdapter
import java.io.File

class DocumentDetailActivity : BaseActivity2<ActivityDocumentDetailBinding>() {

    // 网络模型类，里面有操作接口接口
    val model: DocumentDetailActivityModel by viewModels()

    // 分享成功时会返回
    private var REQUEST_SHARE = 0

    override fun getStatusBarView(): View {
        return viewBinding.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 文档类型
        model.type = intent.getStringExtra("type") ?: ""
        // 文档id
        model.id = intent.getStringExtra("id") ?: ""
        // 文档标题
        model.title = intent.getStringExtra("title") ?: ""

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        viewBinding.tvTitle.text = model.title

        // 分享得学点
        val stvShare = viewBinding.stvShare
        // The reward comes from the MMKV key share_reward and falls back to 2 when the key is
        // absent, so the label reads "分享得\n2巧学点" in that case.
        stvShare.text = "分享得\n" + MMKVUtils.getInt("share_reward", 2) + "巧学点"
        stvShare.setOnClickListener {
            startActivityForResult(Intent(mActivity, TJQXBActivity::class.java), REQUEST_SHARE)
        }

        // 点击了下载
        viewBinding.stvDownload.setOnClickListener {
            // Purchased but with an empty path means the local file is not ready yet, so the user
            // gets a hint and nothing is shared.
            if (model.buy) {
                // 下载中
                if (model.path.isEmpty()) {
                    ToasterUtils.info("资源下载中，请稍后重试")
                    return@setOnClickListener
                }
                // After the file is shared, userRegressFinishTask submits any pending daily task.
                shareFile(model.path)

                // 完成任务(每日任务)
                userRegressFinishTask()
            } else {
                purchaseDocument(false)
            }
        }

        // 点击了打印
        viewBinding.stvPrint.setOnClickListener {
            if (model.buy) {
                // 下载中
                if (model.path.isEmpty()) {
                    ToasterUtils.info("资源下载中，请稍后重试")
                    return@setOnClickListener
                }
                val printManager = getSystemService(PRINT_SERVICE)
                // getSystemService can return something other than a PrintManager; the is-check
                // smart-casts it, and when the check fails the tap does nothing.
                if (printManager is PrintManager) {
                    // 读取打印配置
                    val printAttributes: PrintAttributes =
                        PrintAttributes.Builder().build()
                    // 自定义打印适配器
                    val printDocumentAdapter: PrintDocumentAdapter =
                        PrintPaperAdapter(
                            mActivity,
                            model.path
                        )
                    // 打开系统打印界面
                    printManager.print(
                        "qxb_paper_print",
                        printDocumentAdapter,
                        printAttributes
                    )
                }
            } else {
                purchaseDocument(true)
            }
        }

        // 判断是否要显示vip标记
        when (model.type) {
            "formula","expand","tips" -> {
                // These three types are the same ones purchaseDocument sends to the VIP path, so
                // the badges mark VIP-only actions.
                viewBinding.ivPrintVip.visibility = View.VISIBLE
                viewBinding.ivDownloadVip.visibility = View.VISIBLE
            }

            else -> {
                viewBinding.ivPrintVip.visibility = View.GONE
                viewBinding.ivDownloadVip.visibility = View.GONE
            }
        }

        viewBinding.tvQxd.text = userStudyPoint.toString()

        model.downloadFilePath.observe(this) {
            // Runs each time the download result is emitted: the mask follows model.mask, and a
            // null or empty path shows a failure toast instead of opening the reader. Either way,
            // hideLoading is called.
            if (model.mask) {
                viewBinding.maskView.visibility = View.VISIBLE
            } else {
                viewBinding.maskView.visibility = View.INVISIBLE
            }
            // 默认显示预览
            if (it.isNullOrEmpty()) ToasterUtils.warning("资源下载失败") else openReader()
            hideLoading()
        }
        // 请求接口获取详情
        model.getDetails()
    }

    // 购买文章
    private fun purchaseDocument(print: Boolean) {
        // The type list matches the VIP badge check in onCreate; every other type is paid for with
        // study points.
        when (model.type) {
            "tips", "expand", "formula" -> {
                byVip(print)
            }

            else -> {
                byPoint(print)
            }
        }
    }

    // 积分购买
    private fun byPoint(print: Boolean) {
        // The confirmation dialog shows the price from model.point, and model.buy runs only after
        // the user confirms. On success, the balance label is refreshed and callOnClick re-runs
        // the tapped button's listener, so the download or print continues without a second tap.
        HintDialog("打印此试卷需要${model.point}巧学点", sure = {
            model.buy {
                if (it) {
                    // 成功
                    viewBinding.maskView.visibility = View.INVISIBLE
                    viewBinding.tvQxd.text = userStudyPoint.toString()
                    if (print) viewBinding.stvPrint.callOnClick()
                    else viewBinding.stvDownload.callOnClick()
                } else {
                    // 失败
                    ToasterUtils.warning("购买失败")
                }
            }
        }).show(supportFragmentManager)
    }

    // 会员购买
    private fun byVip(print: Boolean) {
        // A non-VIP user is sent to PayVipActivity without any buy request, and the original
        // download or print is not resumed afterwards.
        if (userVip) {
            // 是会员
            model.buy {
                if (it) {
                    // 成功
                    viewBinding.maskView.visibility = View.INVISIBLE
                    viewBinding.tvQxd.text = userStudyPoint.toString()
                    if (print) viewBinding.stvPrint.callOnClick()
                    else viewBinding.stvDownload.callOnClick()
                } else {
                    // 失败
                    ToasterUtils.warning("购买失败")
                }
            }
        } else {
            // 不是会员
            startActivity(Intent(mActivity, PayVipActivity::class.java))
        }
    }

    // 打开pdf阅读器
    private fun openReader() {
        // An empty downloadUrl means the document is read from the local model.path with the PDF
        // view. Otherwise the web view loads the URL, and only one of the two views is left
        // visible.
        if (model.downloadUrl.isEmpty()) {
            viewBinding.pdfView.visibility = View.VISIBLE
            viewBinding.pdfView.fromFile(File(model.path))
                .onError { t ->
                    t.printStackTrace()
                    ToasterUtils.warning("文档打开失败")
                }
                .onPageError { page, t ->
                    //页面加载出错时候
                    LogUtils.error("PDF page $page 加载发生错误!")
                    t.printStackTrace()
                }
                .enableSwipe(true)
                .load()
            viewBinding.webView.visibility = View.INVISIBLE
        } else {
            viewBinding.pdfView.visibility = View.INVISIBLE
            viewBinding.webView.visibility = View.VISIBLE
            viewBinding.webView.loadDocumentUrl(model.downloadUrl)
        }


    }

    // 分享成功回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the share request code is handled here; any other request code is ignored.
        when (requestCode) {
            REQUEST_SHARE -> {
                if (resultCode == RESULT_OK) {
                    // 上传分享
                    model.shareApply {
                        // The when has a single branch, so a null dictValue does nothing. An
                        // isPrompt of "1" shows the dialog and refreshes the balance, and any
                        // other value shows dictValue as a toast.
                        when {
                            // 内容不为空，isPrompt代表要不要弹窗
                            it.dictValue != null -> if (it.isPrompt == "1") {
                                // 弹窗
                                ShareSuccessDialog(it.dictValue).show(supportFragmentManager)
                                // 重新请求
                                refreshStudyPoint()
                            } else {
                                // 不弹窗
                                ToasterUtils.warning(it.dictValue)
                            }
                        }
                    }
                }
            }
        }
    }

    // 刷新 学点
    private fun refreshStudyPoint() {
        // The label is set from userStudyPoint inside the getUser callback, so it is read only
        // after that request completes.
        model.getUser {
            viewBinding.tvQxd.text = userStudyPoint.toString()
        }
    }

    // 完成任务
    private fun userRegressFinishTask() {
        // The pending task id is used at most once: it is cleared right after the request is sent,
        // not in the callback, so a later download sends nothing even if this request fails.
        Global.taskId?.let {
            model.userRegressFinishTask(it) {
            }
            Global.taskId = null
        }
    }
}
