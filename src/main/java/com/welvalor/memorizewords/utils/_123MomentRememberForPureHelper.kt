package com.welvalor.memorizewords.utils

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.welvalor.memorizewords.databinding.ItemCleverRemember123MomentRemember2Binding
import com.welvalor.memorizewords.databinding.ItemCleverRemember123MomentRemember2ForPureBinding
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord

/**
 * The pure screens' panel (item_clever_remember_123_moment_remember2_for_pure) holds the same views
 * under the same ids as item_clever_remember_123_moment_remember2, so _123MomentRememberHelper drives it.
 */
typealias _123MomentRememberForPureHelper = _123MomentRememberHelper

fun _123MomentRememberHelper.init(
    lifecycleOwner: LifecycleOwner,
    viewBinding: ItemCleverRemember123MomentRemember2ForPureBinding,
    onItemWordClick: (StemWord.WordInfoSplit) -> Unit,
    onIvPicClick: View.OnClickListener
) = init(lifecycleOwner, ItemCleverRemember123MomentRemember2Binding.bind(viewBinding.root), onItemWordClick, onIvPicClick)
