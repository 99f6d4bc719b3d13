/*
 * Dialog that shows the image at picPath with rounded corners and closes from ivClose.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.databinding.DialogPreviewBinding

/**
 * 预览dialog
 * @param context Context
 */
class PreviewDialog(context: Context, private val picPath: String?) :
    ViewBindingDialog<DialogPreviewBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Glide.with(view) ties the request to that view's lifecycle; the corner radius is 6dp
        // converted to pixels.
        Glide.with(viewBinding.iv)
            .load(picPath)
            .transform(RoundedCorners(SizeUtils.dp2px(6f)))
            .into(viewBinding.iv)

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
