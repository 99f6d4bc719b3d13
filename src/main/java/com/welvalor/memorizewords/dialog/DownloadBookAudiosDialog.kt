/*
 * Shows a bottom-sliding dialog that either offers to download a book's audio or starts the
 * download immediately, and tracks its progress. The DownloadDialogModel carries the state: it
 * sets download counts and the target folder, its progressRefresh and downloadSuccess streams
 * drive the view, and it holds the job that cancelling stops. When the model invokes the callback
 * passed to reciteVocabularyPageList, this dialog passes the work to a ContinueDownloadBookDialog
 * and closes. That hand-off needs the FragmentManager saved by show, so show must run before the
 * callback fires.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.DialogDownloadBookAudiosBinding
import com.welvalor.memorizewords.extension.safetyDelete
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DownloadDialogModel
import com.welvalor.memorizewords.mmkv.previousDownloadBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import java.io.File

/**
 * The two callbacks default to doing nothing, and content is also changed in place when the
 * download succeeds.
 */
class DownloadBookAudiosDialog(
    val isTipsBeforeDownload: Boolean = false,
    val content: Content,
    val downloadSuccess: (Content) -> Unit = {},
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(MATCH_PARENT, WRAP_CONTENT, R.style.dialog_down_slip_anim) {
    private val model: DownloadDialogModel by viewModels()
    private lateinit var viewBinding: DialogDownloadBookAudiosBinding
    private val TIPS_BEFORE_DOWNLOAD = "为了让您拥有更好的使用体验，我们正在为您下载词库，您可以点击换书按钮更换词库"
    private val TIPS_DOWNLOAD_ING = "正在下载词书以提高背单词时响应速度\n预计1-5分钟不等，感谢耐心等待。"
    private val TEXT_DOWNLOAD = "下载"
    private val TEXT_CANCEL = "取消"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogDownloadBookAudiosBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog only blocks dismissal when reviewModeAndLatestVersion is false; otherwise the
        // default cancel behaviour stays.
        if (!reviewModeAndLatestVersion) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Consume the back key so the dialog cannot be dismissed
            dialog.setOnKeyListener { dialog, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In tips mode the progress widgets stay hidden and the button offers a download.
        // Otherwise the download starts at once, so the button offers cancelling.
        if (isTipsBeforeDownload) {
            viewBinding.progressView.visibility = View.GONE
            viewBinding.ivDownload.visibility = View.GONE
            viewBinding.tvProgress.visibility = View.GONE
            viewBinding.tvTips.text = TIPS_BEFORE_DOWNLOAD
            viewBinding.tvDownload.text = TEXT_DOWNLOAD
        } else {
            viewBinding.tvTips.text = TIPS_DOWNLOAD_ING
            viewBinding.tvDownload.text = TEXT_CANCEL
        }

        viewBinding.progressView.progress = 0
        model.progressRefresh.observe(viewLifecycleOwner) {
            // The max is reset only when downloadSum changes. For example, index 30 of sum 120
            // sets progress to 30 and shows "25%  Downloading".
            if (viewBinding.progressView.max != model.downloadSum) {
                viewBinding.progressView.max = model.downloadSum
            }
            viewBinding.progressView.progress = model.downloadIndex

            // The guard keeps a zero or negative sum from dividing into NaN or Infinity. With a
            // zero sum the label reads 0%.
            val progress = if (model.downloadSum <= 0) 0F else model.downloadIndex.toFloat() /
                    model.downloadSum * 100
            viewBinding.tvProgress.text = "${progress.toInt()}%  Downloading"
        }

        model.downloadSuccess.observe(viewLifecycleOwner) {
            // The flag is set on the shared Content before the callback, so the callback already
            // sees it marked as downloaded.
            content.isDownload = true
            downloadSuccess.invoke(content)
            dismissAllowingStateLoss()
        }

        viewBinding.tvDownload.setOnClickListener {
            // The button's label is the only record of which mode the dialog is in.
            if (viewBinding.tvDownload.text == TEXT_CANCEL) {
                // Confirming stops the job and deletes the whole book folder, so partial files are
                // not left behind. It then reports the cancel and closes.
                val dialog = HintDialog(
                    text = "确认取消下载吗？", cancelText = "取消", sureText = "确认",
                    sure = {
                        model.downloadJob?.cancel()
                        File(model.localAudioParentPath).safetyDelete()
                        cancel.invoke()
                        dismissAllowingStateLoss()
                    })
                dialog.show(childFragmentManager)
            } else {
                // This switches the dialog to download mode, so a later click on the same button
                // goes to the cancel branch.
                viewBinding.tvTips.text = TIPS_DOWNLOAD_ING
                viewBinding.tvDownload.text = TEXT_CANCEL
                viewBinding.progressView.visibility = View.VISIBLE
                viewBinding.ivDownload.visibility = View.VISIBLE
                viewBinding.tvProgress.visibility = View.VISIBLE
                model.reciteVocabularyPageList(content) {
                    // If show was never called, manager is null and the callback does nothing.
                    // This dialog then stays open.
                    manager?.let {
                        ContinueDownloadBookDialog(
                            activity
                                ?: ActivityUtils.getTopActivity(),
                            isTipsBeforeDownload, content, it, downloadSuccess, cancel
                        ).show()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        // The path is set even in tips mode, because a download started by a click and the cancel
        // delete both read it.
        model.localAudioParentPath = Global.getDownloadsDirectoryBookPath(content.eid)
        // In tips mode the download waits for a button click.
        if (isTipsBeforeDownload) return
        model.reciteVocabularyPageList(content) {
            manager?.let {
                ContinueDownloadBookDialog(
                    activity
                        ?: ActivityUtils.getTopActivity(),
                    isTipsBeforeDownload, content, it, downloadSuccess, cancel
                ).show()
                dismissAllowingStateLoss()
            }
        }
    }

    // Gives the base dialog this fragment's own model instance.
    override fun getBaseModel(): BaseModel {
        return model
    }

    private var manager: FragmentManager? = null
    override fun show(manager: FragmentManager) {
        // Only show when the book differs from the previously downloaded one
        if (previousDownloadBook == null || previousDownloadBook?.eid != content.eid) {
            super.show(manager)
        }
        // Both values are stored even when super.show was skipped. A repeat call for the same eid
        // keeps the dialog hidden but still records the manager for the hand-off.
        this.manager = manager
        previousDownloadBook = content
    }
}
