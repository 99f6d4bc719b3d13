/*
 * Bottom sheet offering close, take photo and select photo. Each photo choice first dismisses the
 * sheet, then runs the matching callback the caller supplied; closing runs neither callback.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.actor.myandroidframework.action.AnimAction
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogWordsImportOptionsBinding

class WordsImportOptionsDialog(
    context: Context,
    private val onTakePhotoClick: () -> Unit,
    private val onSelectPhotoClick: () -> Unit,
) : ViewBindingDialog<DialogWordsImportOptionsBinding>(context) {
    init {
        setGravityAndAnimation(Gravity.BOTTOM, AnimAction.ANIM_BOTTOM_SLIDE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.tvTakePhoto.setOnClickListener {
            // Dismissing first means the sheet is already closing when the callback opens a camera
            // or picker screen.
            dismiss()
            onTakePhotoClick()
        }
        viewBinding.tvSelectPhoto.setOnClickListener {
            dismiss()
            onSelectPhotoClick()
        }
    }
}
