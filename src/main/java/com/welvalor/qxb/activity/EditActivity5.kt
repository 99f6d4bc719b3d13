/*
 * Shows the papers of one type, grade and subject, and lets the user export, share, move or rename
 * one selected paper, or delete all selected ones. onCreate copies the intent extras into the view
 * model, then wires the model's LiveData and the action buttons. The list refreshes when
 * paperSuccess or updatePaper fires. Export and share both call model.export, and the share flag
 * set beforehand decides whether the export observer builds and shares a PDF or opens
 * ExportDialog. savePdf draws model.papers onto fixed-size pages on an IO coroutine and marks the
 * result reusable through pdfCanUse, while onResume reloads the list each time the screen returns.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.PaperAdapter4
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Paper
import com.welvalor.qxb.container.EditActivity5Container
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.dialog.export.ExportDialog
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.model.EditActivity5Model
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.response.GetPaperList
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDocumentsPath
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class EditActivity5 : BaseActivity(), PaperAdapter4.Listener {

    /**
     * Built lazily because it needs the activity as its context; getContainer and getStatusBarView
     * hand its views to the base class.
     */
    private val containerLayout by lazy { EditActivity5Container(this) }
    private val model: EditActivity5Model by viewModels()
    /**
     * The adapter is given model.paper itself, so isSelected flags set on the items are the same
     * ones the button handlers below read.
     */
    private val adapter by lazy { PaperAdapter4(model.paper, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the extra is absent; the value feeds Paper.getName in every message
        // and takeType when moving.
        model.type = intent.getIntExtra("type", 0)
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        // Clearing before adding leaves exactly one subject id, an empty string if the extra is
        // missing, even when the view model survives a recreation with an old entry.
        model.subjectId.clear()
        model.subjectId.add(intent.getStringExtra("subjectId") ?: "")
        model.subjectName = intent.getStringExtra("subjectName") ?: ""

        containerLayout.title.text = model.subjectName
        containerLayout.back.setOnClickListener { onBackPressed() }

        // Both observers only redraw; the items have already been changed in model.paper.
        model.paperSuccess.observe(this) { containerLayout.content.adapter?.notifyDataSetChanged() }
        model.updatePaper.observe(this) { containerLayout.content.adapter?.notifyDataSetChanged() }
        // The emitted value goes to ExportDialog together with model.papers; in the share branch
        // it is not used and the PDF is built from model.papers.
        model.export.observe(this) {
            if (model.share) {
                // Reset before building the PDF so that the next export opens the dialog again.
                model.share = false
                savePdf {
                    shareFile(model.pdfPath)
                }
            } else {
                ExportDialog.show(supportFragmentManager, it, model.papers)
            }
        }

        containerLayout.content.adapter = adapter
        // Only ever selects every item; nothing here clears selections.
        containerLayout.switch.setOnClickListener {
            model.paper.forEach {
                it.isSelected = true
            }
            containerLayout.content.adapter?.notifyDataSetChanged()
        }

        containerLayout.function.export.setOnClickListener {
            // Single-selection check: for items A(selected), B, C(selected), the loop warns on C
            // and stops; with no selection id stays empty and the warning below fires.
            var id = ""
            var data: GetPaperList.GetPaperListItem? = null
            for (item in model.paper) {
                if (item.isSelected) {
                    if (id.isNotEmpty()) {
                        ToasterUtils.warning("只能导出一张${Paper.getName(model.type)}")
                        return@setOnClickListener
                    }
                    id = item.id ?: ""
                    data = item
                }
            }

            if (id.isEmpty()) {
                ToasterUtils.warning("请选择${Paper.getName(model.type)}")
                return@setOnClickListener
            }

            // Arguments are title, message, left button text and right button text; only the
            // confirm callback starts the export.
            HintDialog6(
                "",
                "是否确认导出？",
                "取消",
                "确认",
                sure = {
                    data?.let {
                        model.export(it)
                    }
                }
            ).show(supportFragmentManager)
        }
        containerLayout.function.share.setOnClickListener {
            // Same one-item check as export, and the same message is reused.
            var id = ""
            var data: GetPaperList.GetPaperListItem? = null
            for (item in model.paper) {
                if (item.isSelected) {
                    if (id.isNotEmpty()) {
                        ToasterUtils.warning("只能导出一张${Paper.getName(model.type)}")
                        return@setOnClickListener
                    }
                    id = item.id ?: ""
                    data = item
                }
            }

            if (id.isEmpty()) {
                ToasterUtils.warning("请选择${Paper.getName(model.type)}")
                return@setOnClickListener
            }

            HintDialog6(
                "",
                "是否确认分享？",
                "取消",
                "确认",
                sure = {
                    data?.let {
                        // Must be set before export so the export observer takes the PDF-and-share
                        // branch.
                        model.share = true
                        model.export(it)
                    }
                }
            ).show(supportFragmentManager)
        }
        containerLayout.function.move.setOnClickListener {
            // Same one-item check as export, but with the move wording.
            var id = ""
            var data: GetPaperList.GetPaperListItem? = null
            for (item in model.paper) {
                if (item.isSelected) {
                    if (id.isNotEmpty()) {
                        ToasterUtils.warning("只能移动一张${Paper.getName(model.type)}")
                        return@setOnClickListener
                    }
                    id = item.id ?: ""
                    data = item
                }
            }

            if (id.isEmpty()) {
                ToasterUtils.warning("请选择${Paper.getName(model.type)}")
                return@setOnClickListener
            }
            HintDialog6(
                "",
                "是否确认移动？",
                "取消",
                "确认",
                sure = {
                    data?.let {
                        // Sends a copy of the selected item's fields, plus model.type as takeType,
                        // to PaperSubjectActivity; onResume reloads the list on return.
                        startActivity(
                            Intent(mActivity, PaperSubjectActivity::class.java)
                                .putExtra("type", model.type)
                                .putExtra(
                                    "paper", AddPaperRequest(
                                        subjectId = it.subjectId,
                                        paperWidth = it.paperWidth,
                                        paperHeight = it.paperHeight,
                                        paperName = it.paperName,
                                        paperPath = it.paperPath,
                                        gradeId = it.gradeId,
                                        takeType = model.type,
                                        id = it.id,
                                        oldPaperIsShow = it.oldPaperIsShow,
                                        oldPaperWidth = it.oldPaperWidth,
                                        oldPaperHeight = it.oldPaperHeight,
                                        oldPaperPath = it.oldPaperPath,
                                    )
                                )
                        )
                    }
                }
            ).show(supportFragmentManager)
        }
        containerLayout.function.rename.setOnClickListener {
            // Same one-item check as the other single-item actions.
            var id = ""
            var data: GetPaperList.GetPaperListItem? = null
            for (item in model.paper) {
                if (item.isSelected) {
                    if (id.isNotEmpty()) {
                        ToasterUtils.warning("只能重名一张${Paper.getName(model.type)}")
                        return@setOnClickListener
                    }
                    id = item.id ?: ""
                    data = item
                }
            }

            if (id.isEmpty()) {
                ToasterUtils.warning("请选择${Paper.getName(model.type)}")
                return@setOnClickListener
            }

            // The dialog opens with the current name filled in, or empty if the item has none.
            InputDialog3(
                title = "修改${Paper.getName(model.type)}名称",
                text = data?.paperName ?: "",
                hint = "请输入${Paper.getName(model.type)}名称",
                sure = { name ->
                    data?.let {
                        // Inside the listener, name is the entered text; the item is changed in
                        // place before the update is sent.
                        it.paperName = name
                        model.updatePaper(it)
                    }
                }
            ).show(supportFragmentManager)
        }
        containerLayout.function.delete.setOnClickListener {
            // Unlike the other actions, delete accepts several selected items; null ids are
            // collected as empty strings.
            val id = ArrayList<String>()
            for (item in model.paper) {
                if (item.isSelected) {
                    id.add(item.id ?: "")
                }
            }
            // If nothing is selected, the user is warned and no dialog is shown.
            if (id.isEmpty()) {
                ToasterUtils.warning("请选中需要删除的${Paper.getName(model.type)}")
                hideLoading()
                return@setOnClickListener
            }

            // The destructive action sits on the cancel-side button, so it uses the cancel callback
            HintDialog6(
                "是否确认删除？",
                "删除整份文档后，文档中包含的错题将同时删除，文档和错题将无法恢复",
                "确认删除",
                "取消",
                cancel = {
                    model.deletePaper()
                }
            ).show(supportFragmentManager)
        }
    }

    /**
     * Gives the base activity the view model it works with.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }

    override fun getContainer(): View {
        return containerLayout
    }

    /**
     * Reloads on every resume, including the first start and returns from the move screen.
     */
    override fun onResume() {
        super.onResume()
        model.getPaperList()
    }

    /**
     * Item taps need no action on this screen.
     */
    override fun onPaperClick(paper: GetPaperList.GetPaperListItem) {

    }

    /**
     * Edit taps need no action on this screen.
     */
    override fun onPaperEditClick(paper: GetPaperList.GetPaperListItem) {

    }

    /**
     * Called by the adapter to load the next page into the same list.
     */
    override fun more() {
        model.getPaperListMore()
    }

    /**
     * Runs success right away if an earlier PDF is still valid; otherwise builds the file on an IO
     * coroutine, calls success on the main thread and then hides the loading indicator.
     */
    private fun savePdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
                return
            }
            showLoading()
            lifecycleScope.launch(Dispatchers.IO) {
                // The old file at the path is deleted and a new one created, so the output starts
                // empty.
                model.pdfPath = MyApplication.app.getDocumentsPath(".pdf")
                val file = File(model.pdfPath)
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()

                // All pages share one size, so a PDF of n papers has n equal pages numbered 0 to
                // n-1.
                val printWidth = getPrintPaperWidth()
                val printHeight = getPrintPaperHeight()
                val pageCount = model.papers.size
                val document = PdfDocument()
                (0 until pageCount).forEach {
                    val pageInfo = PdfDocument.PageInfo.Builder(
                        printWidth,
                        printHeight,
                        it
                    ).create()
                    val page = document.startPage(pageInfo)
                    val canvas = page.canvas
                    // If any image fails to decode, the document is closed, a warning is shown on
                    // the main thread and the whole coroutine returns, so nothing is written and
                    // pdfCanUse stays false.
                    val bitmap = BitmapFactory.decodeFile(model.papers[it].colorPath)
                    if (bitmap == null) {
                        document.close()
                        launch(Dispatchers.Main) {
                            hideLoading()
                            ToasterUtils.warning("获取失败,请重试")
                        }
                        return@launch
                    }
                    // Fit the image into the page; when height limits, centre it horizontally
                    val scaleX = 1f * printWidth / bitmap.width
                    // Example with a 720×1018 page: a 1000×2000 image gives scaleX 0.72 and scaleY
                    // 0.509, so scale 0.509 and dx (720−509)/2 ≈ 105.5; a 2000×1000 image gives
                    // scale 0.36, dx 0, and is drawn at the top.
                    val scaleY = 1f * printHeight / bitmap.height
                    // Both branches overwrite these starting values.
                    var newScaleX = 0f
                    var newScaleY = 0f
                    var dx = 0f
                    if (scaleY < scaleX) {
                        newScaleX = scaleY
                        newScaleY = scaleY
                        dx = (printWidth - bitmap.width * scaleY) / 2f
                    } else {
                        newScaleX = scaleX
                        newScaleY = scaleX
                    }

                    val matrix = Matrix()
                    // Scaling about the origin first means dx is in page units when the
                    // translation is applied after it.
                    matrix.postScale(newScaleX, newScaleY, 0f, 0f)
                    matrix.postTranslate(dx, 0f)
                    canvas.drawBitmap(bitmap, matrix, Paint())
                    document.finishPage(page)
                }
                // The document is closed even if writing to the stream throws.
                try {
                    FileOutputStream(file).use { fileOutputStream ->
                        document.writeTo(fileOutputStream)
                    }
                } finally {
                    document.close()
                }

                // pdfCanUse is set on the main thread before success, so a later share reuses this
                // file.
                launch(Dispatchers.Main) {
                    model.pdfCanUse = true
                    success()
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            hideLoading()
            ToasterUtils.warning("获取失败,请重试")
        }
    }

    /**
     * Fixed page width of 720 dp, converted to pixels by the dp extension.
     */
    private fun getPrintPaperWidth() = 720.dp

    /**
     * The height keeps the 210:297 proportion of the width, truncated to an int; for example, a
     * width of 720 gives 1018.285…, which becomes 1018.
     */
    private fun getPrintPaperHeight() = (getPrintPaperWidth() / 210f * 297f).toInt()
}
