/*
 * Shows a single image, loaded by Glide from the "path" extra, with a back button and a button
 * that switches between landscape and portrait. Callers open it through loadPicture. The chosen
 * orientation is kept in the view model, so it survives the recreation that an orientation change
 * causes, and the button's selected state is restored from it.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.PreviewActivity3Container
import com.welvalor.qxb.model.PreviewActivity3Model
import com.welvalor.wrongbook.core.extension.select

class PreviewActivity3 : BaseActivity() {
    companion object {

        fun loadPicture(context: Context, path: String) {
            context.startActivity(
                Intent(context, PreviewActivity3::class.java).putExtra(
                    "path",
                    path
                ).apply {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // non-activity context. Here any context that is not a BaseActivity gets the
                    // flag.
                    if (context !is BaseActivity) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                }
            )
        }
    }

    val pageContainer by lazy { PreviewActivity3Container(this) }

    val model by viewModels<PreviewActivity3Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After an orientation change recreates the activity, this keeps the button in step with
        // the stored orientation.
        pageContainer.screen.isSelected = model.screenOrientation
        pageContainer.screen.setOnClickListener {
            if (it.select()) {
                model.screenOrientation = true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                model.screenOrientation = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        pageContainer.back.setOnClickListener { onBackPressed() }
        // When there is no path extra, no image is loaded.
        intent.getStringExtra("path")?.apply {
            Glide.with(pageContainer.content).load(
                this
            ).into(pageContainer.content)
        }
    }

    override fun getStatusBarView(): View = pageContainer.statusBar
    override fun getContainer(): View = pageContainer
    override fun getBaseModel(): PreviewActivity3Model = model
}
