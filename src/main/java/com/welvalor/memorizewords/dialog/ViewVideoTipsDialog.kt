/*
 * Shows a video-course prompt dialog with a cover image, a close icon, a cancel text and a view
 * button. The view button first dismisses the dialog and then opens either a web video page for
 * webUrl and title, when reviewModeAndLatestVersion is true, or the native video material screen
 * otherwise.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.databinding.DialogViewVideoTipsBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.web.WebVideoActivity

class ViewVideoTipsDialog(context: Context, private val title: String, private val webUrl: String) : ViewBindingDialog<DialogViewVideoTipsBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        Glide.with(viewBinding.ivCover).load(R.drawable.bg_video_course).into(viewBinding.ivCover)

        // The dialog's context is still used to start the chosen activity after dismiss() has run.
        viewBinding.stvView.setOnClickListener {
            dismiss()

            if (reviewModeAndLatestVersion) {
                WebVideoActivity.loadUrl(context, webUrl, title)
            } else {
                VideoTeachMaterialActivity.start(context)
            }
        }

        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }

    }

}
