/*
 * Shows a non-cancelable dialog sized by width percentage that lists the video tutorials held in
 * Global.videoTeachesList2. The close button only dismisses it. The next button dismisses it and
 * opens a video page, choosing between a web page at Global.VIDEO_COURSE_URL and
 * VideoTeachMaterialActivity according to getReviewModeAndLatestVersion().
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.adapter.MemorizeUsageSkill2DialogAdapter
import com.welvalor.memorizewords.databinding.DialogMemorizeUsageSkill2Binding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.web.WebVideoActivity

internal class MemorizeUsageSkill2Dialog (private val context:Context): ViewBindingDialog<DialogMemorizeUsageSkill2Binding>(context) {
    init {
        setCancelAble(false)
        setWidthPercent(0.8647F, SizeUtils.dp2px(308F))
    }
    private val mAdapter = MemorizeUsageSkill2DialogAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.ivNext.setOnClickListener {
            // The activity is started with the constructor's context after dismiss, so it does not
            // depend on the dialog still being shown.
            dismiss()
            if (getReviewModeAndLatestVersion()) {
                WebVideoActivity.loadUrl(context, Global.VIDEO_COURSE_URL,"视频教程")
            } else {
                VideoTeachMaterialActivity.start(context)
            }
        }
        // The shared list is handed to the adapter each time the dialog is created.
        mAdapter.setList(Global.videoTeachesList2)
        viewBinding.recyclerView.adapter = mAdapter
    }
}
