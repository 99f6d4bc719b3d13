/*
 * Shows one saved material as a list of pictures with three display tabs, plus buttons to export,
 * add more pictures and delete the whole material. The material id and remark come from the
 * launching intent and go into the view model. Each time the screen resumes it asks the model for
 * details, and the model's refresh event redraws the list. The model's delete event closes the
 * screen. Tapping a picture joins its old material strings and moves on to MaterialActivity2 in
 * preview mode.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.PreviewAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PreviewActivity2Container
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.dialog.export.ExportDialog
import com.welvalor.qxb.model.PreviewActivity2Model

class PreviewActivity2 : BaseActivity() {
    private val pageContainer by lazy { PreviewActivity2Container(this) }
    internal val model by viewModels<PreviewActivity2Model>()
    private val adapter by lazy {
        // The click callback gets the tapped item, whose location, theme, genre, custom id and
        // index go into the extras. For oldMaterial values [null, "a", null, "b"] the fold yields
        // "", "a", "a," and then "a,,b".
        PreviewAdapter2(0, model.pictures) {
            // Joins the old material of every picture; a missing one while nothing is collected yet restarts the list
            val material = model.pictures.fold("") { value, item ->
                if (value.isEmpty()) {
                    item.oldMaterial ?: return@fold value
                } else {
                    "${value},${item.oldMaterial ?: ""}"
                }
            }
            Log.i("xulindev", "PreviewActivity material picture : $material")
            // When no picture has old material, the tap does nothing.
            if (material.isEmpty()) {
                return@PreviewAdapter2
            } else {
                startActivity(
                    Intent(mActivity, MaterialActivity2::class.java)
                        .putExtra("picture", material)
                        .putExtra("materialId", model.id)
                        .putExtra("preview", true)
                        .putExtra("locationId", it.materialId)
                        .putExtra("themeId", it.themeId)
                        .putExtra("genreId", it.genreId)
                        .putExtra("customId", it.customId)
                        .putExtra("remark", model.remark)
                        .putExtra("selectedIndex", it.index)
                )
                // The preview screen finishes, so going back from MaterialActivity2 skips it.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, not null.
        model.id = intent.getStringExtra("id") ?: ""
        model.remark = intent.getStringExtra("remark") ?: ""
        // The title is read only once, here; the refresh observer does not update it.
        pageContainer.title.text = model.paperName
        pageContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.refresh.observe(this) {
            pageContainer.content.adapter?.notifyDataSetChanged()
        }
        model.delete.observe(this) {
            onBackPressed()
        }
        // This first use builds the lazy adapter over model.pictures. Later loads reach the screen
        // through the refresh observer's notifyDataSetChanged.
        pageContainer.content.setAdapter(adapter)

        // The three tabs each highlight their own label in blue, grey the other two and set
        // adapter.mode: 0, 1 or 2. The list is then redrawn, because the adapter does not redraw
        // itself when the mode changes.
        pageContainer.colorPicture.setOnClickListener {
            pageContainer.colorPicture.setTextColor(0xff055ffd.toInt())
            pageContainer.binaryPicture.setTextColor(0xff666666.toInt())
            pageContainer.word.setTextColor(0xff666666.toInt())
            adapter.mode = 0
            pageContainer.content.adapter?.notifyDataSetChanged()
        }
        pageContainer.binaryPicture.setOnClickListener {
            pageContainer.colorPicture.setTextColor(0xff666666.toInt())
            pageContainer.binaryPicture.setTextColor(0xff055ffd.toInt())
            pageContainer.word.setTextColor(0xff666666.toInt())
            adapter.mode = 1
            pageContainer.content.adapter?.notifyDataSetChanged()
        }
        pageContainer.word.setOnClickListener {
            pageContainer.colorPicture.setTextColor(0xff666666.toInt())
            pageContainer.binaryPicture.setTextColor(0xff666666.toInt())
            pageContainer.word.setTextColor(0xff055ffd.toInt())
            adapter.mode = 2
            pageContainer.content.adapter?.notifyDataSetChanged()
        }

        with(pageContainer.function) {
            export.setOnClickListener {
                ExportDialog.show(supportFragmentManager, true, model.papers)
            }
            add.setOnClickListener {
                CameraActivity.start(
                    mActivity,
                    4,
                    materialId = model.id
                )
            }
            delete.setOnClickListener {
                // model.delete() is passed as the cancel callback.
                val dialog = HintDialog6(
                    title = "确认删除整份素材？",
                    text = "文档删除后将不可恢复",
                    cancelText = "确认删除",
                    sureText = "取消",
                    cancel = { model.delete() }
                )
                dialog.show(supportFragmentManager)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The details are reloaded on every resume, including on return from CameraActivity.
        model.getMaterialDetail()
    }

    override fun getStatusBarView(): View = pageContainer.statusBar
    override fun getContainer(): View = pageContainer
    override fun getBaseModel(): CoreModel = model
}
