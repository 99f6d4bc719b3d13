/*
 * Shows the result of a round scored in stars: an image picked by starCount, the qxCoin reward,
 * and a brief coin animation with a sound when voice is enabled. There is no timer. The player
 * chooses to try again or to leave, and either choice closes the dialog before its callback runs.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogEnterNextBreakThrough3Binding
import com.welvalor.memorizewords.mmkv.getIsPlayVoice

class EnterNextBreakThroughDialog3(
    context: Context,
    starCount: Int,
    qxCoin: Int,
    stepOut: () -> Unit,
    onTryAgain: () -> Unit
) :
    ViewBindingDialog<DialogEnterNextBreakThrough3Binding>(context, false, null) {

    private val stepOut: () -> Unit
    private val starCount: Int
    private val qxCoin: Int
    private val onTryAgain: () -> Unit

    init {
        this.starCount = starCount
        this.qxCoin = qxCoin
        this.stepOut = stepOut
        this.onTryAgain = onTryAgain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Three or more stars show the 90 image, two show the 80 image, one shows the 70 image,
        // and zero or a negative count shows the 60 image.
        if (starCount >= 3) {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate90).into(viewBinding.iv)
        } else if (starCount >= 2) {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate80).into(viewBinding.iv)
        } else if (starCount >= 1) {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate70).into(viewBinding.iv)
        } else {
            Glide.with(viewBinding.iv).load(R.drawable.breakthrough_right_rate60).into(viewBinding.iv)
        }

        viewBinding.tvQxb.text = "巧学币+$qxCoin"

        Glide.with(viewBinding.ivGif).asGif().load(R.drawable.gif_gold_coins).into(viewBinding.ivGif)

        if (getIsPlayVoice()) MediaPlayerUtils.getInstance().playRaw(R.raw.voice_gold_coins, null)
        // Hides the animation after 400 ms, and the safe calls skip this if the binding is gone.
        viewBinding.ivGif.postDelayed({
            viewBinding?.ivGif?.visibility = View.GONE
        }, 400)

        viewBinding.tvTryAgain.setOnClickListener {
            // Dismissing first means the callback runs with this dialog already closed.
            dismiss()
            this.onTryAgain.invoke()
        }
        viewBinding.tvLeave.setOnClickListener {
            dismiss()
            this.stepOut.invoke()
        }
    }
}
