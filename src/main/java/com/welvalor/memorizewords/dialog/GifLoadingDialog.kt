/*
 * A small loading popup that plays an animated GIF through Glide. The init block fixes its size,
 * makes it cancellable and removes the background dim, and onCreate starts the animation once the
 * view binding exists.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogGifLoadingBinding

class GifLoadingDialog(context: Context) : ViewBindingDialog<DialogGifLoadingBinding>(context) {
    init {
        setWidth(SizeUtils.dp2px(140f))
        setHeight(SizeUtils.dp2px(154f))
        setCancelAble(true)
        setDimAmount(0f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Glide.with(viewBinding.iv).asGif().load(R.drawable.ic_core_loading2).into(viewBinding.iv)
    }
}
