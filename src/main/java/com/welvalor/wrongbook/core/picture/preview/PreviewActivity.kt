/*
 * Shows one picture, whose path comes in the intent, loaded by Glide into the container's content
 * view. A screen button switches between landscape and portrait and records the choice in the view
 * model, which onCreate reads back to set the button's selected state. loadPicture builds the
 * intent and starts the screen.
 */
package com.welvalor.wrongbook.core.picture.preview

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.select

class PreviewActivity : Activity() {

    val containerLayout: Container by lazy { Container(this) }

    val model: Model by viewModels()

    override fun getStatusBarView(): View = containerLayout.statusBar

    override fun getContainer(): View = containerLayout

    override fun getBaseModel(): Model = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the view model, which outlives a recreation, so the button keeps matching the
        // requested orientation.
        containerLayout.screen.isSelected = model.screenOrientation
        containerLayout.screen.setOnClickListener {
            requestedOrientation = if (it.select()) {
                model.screenOrientation = true
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                model.screenOrientation = false
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        containerLayout.back.setOnClickListener { onBackPressed() }
        // With no path extra, nothing is loaded and the content view stays empty.
        intent.getStringExtra("path")?.let {
            Glide.with(containerLayout.content).load(it).into(containerLayout.content)
        }
    }

    companion object {
        /**
         * The flag is added unless the context is this project's base Activity, because Android
         * needs a new task to start an activity from a non-activity context.
         */
        fun loadPicture(context: Context, path: String) {
            Intent(context, PreviewActivity::class.java).putExtra("path", path)
                .apply { if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                .apply { context.startActivity(this) }
        }
    }

}
