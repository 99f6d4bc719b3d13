/*
 * Shows a dialog with the selected count, an animated GIF, and cancel, confirm and hint controls.
 * view() hands the lazily built container to the base fragment, and onViewCreated then fills it in
 * and wires up the clicks.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.HintDialog7Container
import com.welvalor.qxb.model.BaseModel
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.getDp

class HintDialog7(
    val count: Int = 0, val sure: () -> Unit = {}
) : MyBaseDialogFragment(getDp(522), getDp(662), R.style.dialog_down_slip_anim) {
    private val model by viewModels<BaseModel>()
    // Built on first access with requireActivity(), so it must not be touched before the fragment
    // is attached.
    private val container by lazy {
        HintDialog7Container(requireActivity())
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.title.text = "您框选了${count}道错题\n已自动收集至错题本"
        // The GIF loads with both memory and disk caching turned off, and content must be an
        // ImageView or the cast throws.
        Glide.with(this).asGif().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .load(R.drawable.ic_core_kxctts).into(container.content as ImageView)
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
        container.hint.setOnClickListener {
            // Saves the negation of what select() returns for the clicked view under this key, so
            // each click overwrites the stored flag.
            MMKVUtils.putBoolean("paper_preview_book_hint", !it.select())
        }
    }
}
