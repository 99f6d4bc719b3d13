/*
 * Asks the user to confirm deleting a book's learning data, showing its cover, a learned-word
 * count and delete and cancel actions. onCreateView inflates the binding and sizes the cover for
 * the current mode. onViewCreated then loads the cover with Glide and wires the two buttons. In
 * traditional mode the cover comes from Global.bookCovers by bookId, otherwise from bookUrl.
 * Delete runs onDelete and then dismisses, while cancel only dismisses.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogDeleteChsBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.dp

class DeleteChsDialog(
    private val isTraditionalMode: Boolean,
    private val bookId: String,
    private val bookName: String,
    private val count: String,
    private val bookUrl: String?,
    private val onDelete: () -> Unit = {}
) : MyBaseDialogFragment(
    width = 556.dp,
    height = WRAP_CONTENT,
    animation = R.style.dialog_down_slip_anim
) {
    private lateinit var viewBinding: DialogDeleteChsBinding

    // This view model is scoped to the fragment and is handed to the base class through
    // getBaseModel.
    private val model: CloseAbleModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogDeleteChsBinding.inflate(inflater, container, false)
        viewBinding.sivCover.apply {
            // The cast assumes the cover sits directly in a ConstraintLayout. The params are
            // assigned back at the end so that the changed width and ratio take effect.
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            if (isTraditionalMode) {
                layoutParams.matchConstraintPercentWidth = 0.21943574f
                // A 70:97 width to height ratio makes the cover taller than it is wide. The 120:80
                // ratio below makes it wider than it is tall.
                layoutParams.dimensionRatio = "70:97"
            } else {
                layoutParams.matchConstraintPercentWidth = 0.37617555f
                layoutParams.dimensionRatio = "120:80"
            }
            this.layoutParams = layoutParams
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load receives either an Int? resource id from Global.bookCovers or the String? url,
        // depending on the mode.
        Glide.with(view)
            .load(if (isTraditionalMode) getTraditionalCover() else bookUrl)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
            .into(viewBinding.sivCover)
        // The count string is inserted as given into a fixed label.
        viewBinding.count.text = "已学${count}个单词"
        viewBinding.tvDelete.setOnClickListener {
            onDelete.invoke()
            dismiss()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    // Returns null when bookId has no entry in Global.bookCovers.
    private fun getTraditionalCover(): Int? = Global.bookCovers[bookId]

    // Hands the fragment-scoped CloseAbleModel to the base dialog class.
    override fun getBaseModel(): BaseModel = model
}
