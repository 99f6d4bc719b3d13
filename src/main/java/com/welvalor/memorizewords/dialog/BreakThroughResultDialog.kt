/*
 * Shows the outcome of a unit exam as a non-cancelable dialog. It plays a success or failure
 * sound, sets a matching background and confirm icon, and prints the user's name, the score, the
 * book, the unit and today's date. On failure every text turns grey and a retest button appears.
 * Confirm closes the dialog and opens MainActivity, while retest closes it and hands control back
 * through reTestListener.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.databinding.DialogBreakThroughResultBinding
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import java.util.Date

/**
 * scope is the score shown as "<scope>分", and isSuccess alone picks the sound, images, colors and
 * whether retest is offered.
 */
class BreakThroughResultDialog(
    context: Context,
    private val scope: Int,
    private val isSuccess: Boolean,
    private val bookName: String,
    private val gradeName: String,
    private val unitName: String,
    private val reTestListener: () -> Unit,
) : ViewBindingDialog<DialogBreakThroughResultBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //播放音频
        MediaPlayerUtils.getInstance().playRaw(
            if (isSuccess) {
                R.raw.break_through_success
            } else {
                R.raw.break_through_failure
            },
            null
        )

        // With cancel disabled, the confirm and retest buttons are the only ways out of the
        // dialog.
        setCancelAble(false)
        viewBinding.run {
            viewBg.setBackgroundResource(
                if (isSuccess) {
                    R.drawable.break_through_success_bg
                } else {
                    R.drawable.break_through_faild_bg
                }
            )
            // The avatar falls back to the launcher icon while loading and when the load fails.
            Glide.with(context).load(userAvatar)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(ivAvatar)

            tvCongratulateWord.text = "$userName  同学\n恭喜你在本单元考试中获得"
            // On failure each text line is switched to gray_666, one view at a time.
            if (!isSuccess) {
                tvCongratulateWord.setTextColor(ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_666))
            }

            // A score of 85 shows as "85分".
            tvScope.text = "${scope}分"
            if (!isSuccess) {
                tvScope.setTextColor(ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_666))
            }

            tvBookName.text = "教材名称：$bookName  $gradeName"
            if (!isSuccess) {
                tvBookName.setTextColor(ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_666))
            }
            tvUnitName.text = "单元名称：$unitName"
            if (!isSuccess) {
                tvUnitName.setTextColor(ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_666))
            }
            // The date is taken from the device clock when the dialog is created, in yyyy-MM-dd
            // form.
            tvExamTime.text = "考试日期：" + TimeUtils.date2String(Date(), "yyyy-MM-dd")
            if (!isSuccess) {
                tvExamTime.setTextColor(ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_666))
            }

            Glide.with(context)
                .load(if (isSuccess)
                    R.drawable.icon_btn_yes_gold
                else
                    R.drawable.icon_btn_yes_gray
                )
                .into(ivBtnYes)

            // Retest is offered only after a failed exam.
            tvReExam.visibility = if (isSuccess) View.GONE else View.VISIBLE

            ivBtnYes.setOnClickListener {
                dismiss()
                MainActivity.startActivity(context)
            }
            tvReExam.setOnClickListener {
                // The dialog is dismissed before the listener runs, so the retest flow starts with
                // this dialog already closed.
                dismiss()
                reTestListener()
            }
        }
    }

}
