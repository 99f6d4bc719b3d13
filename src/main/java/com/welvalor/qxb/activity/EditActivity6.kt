/*
 * Screen for selecting materials and exporting, sharing, renaming or deleting them. The model
 * loads the filter options and the paged list, and the model's LiveData drives the view. refresh
 * re-selects the material passed in, editMaterial redraws the list, and export either shows the
 * export dialog or builds a PDF and shares it. Selection is stored on the material objects as
 * isSelected, so every action reads it back from model.materials. Export, share and rename need
 * exactly one selected material, while delete takes all selected ones.
 */
package com.welvalor.qxb.activity

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.ContentAdapter22
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.EditActivity6Container
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.dialog.export.ExportDialog
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.model.EditActivity6Model
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.response.MaterialDetail2
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.view.ItemSelectView5
import com.welvalor.wrongbook.core.extension.getDocumentsPath
import com.evrorel.display.extension.dp
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 素材编辑：多选素材后导出、分享、修改备注或删除
 */
class EditActivity6 : BaseActivity(), ContentAdapter22.Listener {

    private val editContainer by lazy { EditActivity6Container(this) }
    private val model: EditActivity6Model by viewModels()
    private val adapter by lazy {
        // The adapter shares model.materials itself, so list changes show after
        // notifyDataSetChanged. This lambda toggles selection the same way onContentClick does.
        ContentAdapter22(model.materials, this, {
            it.isSelected = !it.isSelected
            editContainer.content.adapter?.notifyDataSetChanged()
        })
    }

    override fun getStatusBarView(): View = editContainer.statusBar

    override fun getContainer(): View = editContainer

    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings. materialId goes into the request used by
        // getMaterialDetail, and selectedId is matched on every refresh.
        model.request.materialId = intent.getStringExtra("materialId") ?: ""
        model.selectedId = intent.getStringExtra("selectedId") ?: ""
        editContainer.title.text = intent.getStringExtra("materialName") ?: ""
        editContainer.back.setOnClickListener { onBackPressed() }

        model.refresh.observe(this) {
            // 进入时选中传入的素材
            model.materials.forEach { if (it.id == model.selectedId) it.isSelected = true }
            editContainer.empty.visibility = if (model.materials.isEmpty()) View.VISIBLE else View.INVISIBLE
            editContainer.content.adapter?.notifyDataSetChanged()
        }
        model.editMaterial.observe(this) { editContainer.content.adapter?.notifyDataSetChanged() }
        model.export.observe(this) {
            // Export and share both end in this event. The share flag is cleared before the PDF is
            // built, so the next export shows the dialog.
            if (model.share) {
                model.share = false
                savePdf { shareFile(model.pdfPath) }
            } else {
                ExportDialog.show(supportFragmentManager, it, model.papers)
            }
        }

        // Each filter writes its id into the request, and null removes that condition. The reload
        // happens in the popup's third callback.
        editContainer.theme.setOnClickListener { filter(editContainer.theme, "主题", model.theme) { model.request.themeId = it } }
        editContainer.genre.setOnClickListener { filter(editContainer.genre, "体裁", model.genre) { model.request.genreId = it } }
        editContainer.custom.setOnClickListener { filter(editContainer.custom, "自定义", model.custom) { model.request.customId = it } }
        editContainer.refresh.setOnRefreshListener {
            // The pull spinner is hidden at once, before the reload has finished.
            editContainer.refresh.isRefreshing = false
            model.getMaterialDetail()
        }
        editContainer.content.adapter = adapter
        editContainer.switch.setOnClickListener {
            // Selects every loaded material; pressing it again does not deselect them.
            model.materials.forEach { it.isSelected = true }
            editContainer.content.adapter?.notifyDataSetChanged()
        }

        editContainer.function.export.setOnClickListener {
            single("导出")?.let {
                // pdfCanUse is cleared so savePdf builds a new file for this material instead of
                // reusing the previous PDF.
                HintDialog6("", "是否确认导出？", sure = { model.pdfCanUse = false; model.getMaterialDetail(it.id ?: "") })
                    .show(supportFragmentManager)
            }
        }
        editContainer.function.share.setOnClickListener {
            single("分享")?.let {
                HintDialog6("", "是否确认分享？", sure = {
                    model.pdfCanUse = false
                    model.share = true
                    model.getMaterialDetail(it.id ?: "")
                }).show(supportFragmentManager)
            }
        }
        editContainer.function.rename.setOnClickListener {
            single("修改")?.let { material ->
                InputDialog3("修改素材备注", material.remark ?: "", "请输入素材备注", sure = {
                    model.editMaterial(model.materials.indexOf(material), material, it)
                }).show(supportFragmentManager)
            }
        }
        editContainer.function.delete.setOnClickListener {
            // The ids are collected before the dialog opens, so the dialog deletes the selection
            // as it stood when delete was pressed.
            val ids = ArrayList<String>()
            model.materials.forEach { if (it.isSelected) ids.add(it.id ?: "") }
            if (ids.isEmpty()) {
                ToasterUtils.warning("请选中需要删除的素材")
                return@setOnClickListener
            }
            HintDialog6("是否确认删除？", "删除后素材将无法恢复", "确认删除", "取消", cancel = {
                model.delete(ids)
            }).show(supportFragmentManager)
        }

        // The three filter option lists are requested once by type number. The material list
        // itself loads in onResume, so it reloads every time the screen returns.
        model.getMaterial(1)
        model.getMaterial(2)
        model.getMaterial(3)
    }

    override fun onResume() {
        super.onResume()
        model.getMaterialDetail()
    }

    override fun onContentClick(problem: MaterialDetail2.Material) {
        problem.isSelected = !problem.isSelected
        editContainer.content.adapter?.notifyDataSetChanged()
    }

    override fun more() {
        // Called by the adapter to load the next page into the same shared list.
        model.getMaterialDetailMore()
    }

    /**
     * 筛选：重置时去掉条件，选中时按所选条件，确定后重新加载
     */
    private fun filter(view: ItemSelectView5, name: String, contents: ArrayList<Content>, setId: (String?) -> Unit) {
        SelectSinglePopup(name, contents, this, null, {
            // Reset puts the filter's own name back as its label and clears its id.
            view.name.setRequestLayoutText(name)
            setId(null)
        }, {
            view.name.setRequestLayoutText(des)
            setId(id)
        }, { model.getMaterialDetail() }).showAsDropDown(editContainer.line2)
    }

    /**
     * 导出、分享、修改只对一个选中的素材
     */
    private fun single(action: String): MaterialDetail2.Material? {
        // No selection gives a warning, two or more give the "only one" warning naming the action,
        // and exactly one returns that material.
        val selected = model.materials.filter { it.isSelected }
        when {
            selected.isEmpty() -> ToasterUtils.warning("请选择素材")
            selected.size > 1 -> ToasterUtils.warning("只能${action}一个素材")
            else -> return selected[0]
        }
        return null
    }

    /**
     * 把素材图片按 A4 比例逐页写进 pdf
     */
    private fun savePdf(success: () -> Unit) {
        // A PDF already built for the current material is reused and shared at once.
        if (model.pdfCanUse) {
            success()
            return
        }
        showLoading()
        // The file is built on an IO thread. Results go back through child coroutines on the main
        // dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            val document = PdfDocument()
            try {
                model.pdfPath = MyApplication.app.getDocumentsPath(".pdf")
                val width = 720.dp
                // Page height keeps the A4 ratio 210:297; if 720.dp were 1440 px, the height would
                // be 1440 / 210 × 297 = 2036.57, truncated to 2036.
                val height = (width / 210f * 297f).toInt()
                model.papers.forEachIndexed { index, paper ->
                    val page = document.startPage(PdfDocument.PageInfo.Builder(width, height, index + 1).create())
                    // A paper whose image can't be decoded still produces a blank page, so page
                    // numbers stay in step with model.papers.
                    BitmapFactory.decodeFile(paper.colorPath)?.let { bitmap ->
                        val scale = minOf(1f * width / bitmap.width, 1f * height / bitmap.height)
                        val matrix = Matrix().apply {
                            postScale(scale, scale)
                            postTranslate((width - bitmap.width * scale) / 2f, 0f)
                        }
                        page.canvas.drawBitmap(bitmap, matrix, Paint())
                    }
                    document.finishPage(page)
                }
                FileOutputStream(File(model.pdfPath)).use { document.writeTo(it) }
                document.close()
                launch(Dispatchers.Main) {
                    // The cache flag is set only after the file has been written completely.
                    model.pdfCanUse = true
                    hideLoading()
                    success()
                }
            } catch (e: Exception) {
                // On failure the document is closed and pdfCanUse stays false, so the next attempt
                // rebuilds the file.
                runCatching { document.close() }
                launch(Dispatchers.Main) {
                    hideLoading()
                    ToasterUtils.warning("获取失败,请重试")
                }
            }
        }
    }
}
