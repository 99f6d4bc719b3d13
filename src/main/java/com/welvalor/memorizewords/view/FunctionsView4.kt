/*
 * Inflates its layout into itself and turns each item's click into one integer code for a single
 * listener, with the practice item sending 7. The selected state of tvExpansion is the expanded
 * flag; toggling it shows or hides four text items, while practice, write-from-memory and setting
 * keep their own visibility. The icon and text mark-skilled views are shown or hidden together
 * through setSkilledVis. Every constructor calls init, whose first binding access inflates the
 * layout, and XML attributes are applied last.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ViewFunctions4Binding

class FunctionsView4 : LinearLayoutCompat {

  /**
   * Codes passed to the click listener; 7 comes from tvPractice and 0 from both mark-skilled
   * views.
   */
  companion object {
    const val ITEM_SKILLED_0 = 0
    const val ITEM_ERROR_CORRECT_1 = 1
    const val ITEM_COLLECTOR_2 = 2
    const val ITEM_WRONG_BOOK_3 = 3
    const val ITEM_WRITE_FROM_MEMORY_4 = 4
    const val ITEM_MAKE_NOTE_5 = 5
    const val ITEM_SETTING_6 = 6
    const val ITEM_PRACTICE_7 = 7
  }

  val ivMarkSkilled by lazy { viewBinding.ivMarkSkilled }
  /**
   * Inflated on first access, which happens inside init; attaching to this view makes the layout's
   * children its own.
   */
  private val viewBinding: ViewFunctions4Binding by lazy {
    ViewFunctions4Binding.inflate(
      LayoutInflater.from(context),
      this,
      true
    )
  }
  /**
   * Starts as a no-op, so clicks before setItemClickListener are dropped.
   */
  private var clickListener: (Int) -> Unit = {}

  /**
   * Stored by setMakeSkillAble and passed back to it on each expand or collapse.
   */
  private var showMakeSkillAble = true
  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    init(context, attrs)
  }


  private fun init(context: Context, attrs: AttributeSet?) {
    viewBinding.tvExpansion.setOnClickListener {
      // Only four items follow the expanded flag; tvWriteFromMemory, tvPractice and tvSetting keep
      // whatever visibility they have.
      it.isSelected = !it.isSelected
      viewBinding.tvExpansion.text = if (it.isSelected) "" else "点此展开"
      viewBinding.tvErrorCorrect.visibility = if (it.isSelected) View.VISIBLE else View.GONE
      viewBinding.tvCollector.visibility = if (it.isSelected) View.VISIBLE else View.GONE
      viewBinding.tvWrongBook.visibility = if (it.isSelected) View.VISIBLE else View.GONE
      viewBinding.tvMakeNote.visibility = if (it.isSelected) View.VISIBLE else View.GONE
      setMakeSkillAble(showMakeSkillAble)
    }
    ivMarkSkilled.setOnClickListener {
      clickListener.invoke(ITEM_SKILLED_0)
    }

    viewBinding.tvMarkSkilled.setOnClickListener {
      clickListener.invoke(ITEM_SKILLED_0)
    }
    viewBinding.tvErrorCorrect.setOnClickListener {
      clickListener.invoke(ITEM_ERROR_CORRECT_1)
    }
    viewBinding.tvCollector.setOnClickListener {
      clickListener.invoke(ITEM_COLLECTOR_2)
    }
    viewBinding.tvWrongBook.setOnClickListener {
      clickListener.invoke(ITEM_WRONG_BOOK_3)
    }
    viewBinding.tvPractice.setOnClickListener {
      clickListener.invoke(ITEM_PRACTICE_7)
    }
    viewBinding.tvMakeNote.setOnClickListener {
      clickListener.invoke(ITEM_MAKE_NOTE_5)
    }
    viewBinding.tvSetting.setOnClickListener {
      clickListener.invoke(ITEM_SETTING_6)
    }
    viewBinding.tvWriteFromMemory.setOnClickListener {
      clickListener.invoke(ITEM_WRITE_FROM_MEMORY_4)
    }
    // Only XML inflation supplies attrs; a missing attribute reads as true, and the TypedArray is
    // recycled once both values are applied.
    attrs?.also { attributeSet ->
      context.obtainStyledAttributes(
        attributeSet, R.styleable.FunctionsView
      ).also { typedArray ->
        val isShowSettingAble = typedArray.getBoolean(
          R.styleable.FunctionsView_fv_showSettingAble, true
        )
        val isShowMarkSkilledAble = typedArray.getBoolean(
          R.styleable.FunctionsView_fv_showMarkSkilledAble, true
        )
        setShowSettingAble(isShowSettingAble)
        setMakeSkillAble(isShowMarkSkilledAble)
        typedArray.recycle()
      }
    }

  }

  fun setShowSettingAble(isShowSettingAble: Boolean) {
    viewBinding.tvSetting.isVisible = isShowSettingAble
  }

  fun setMakeSkillAble(showMakeSkillAble: Boolean) {
    this.showMakeSkillAble = showMakeSkillAble
    if (viewBinding.tvExpansion.isSelected) {
    } else {
    }
  }

  /**
   * Shows or hides the icon and text mark-skilled views as a pair, regardless of the expanded
   * flag.
   */
  fun setSkilledVis(isSkilled: Boolean) {
    if (isSkilled) {
      ivMarkSkilled.visibility = View.VISIBLE
      viewBinding.tvMarkSkilled.visibility = View.VISIBLE
    } else {
      ivMarkSkilled.visibility = View.GONE
      viewBinding.tvMarkSkilled.visibility = View.GONE
    }
  }
  /**
   * Selection marks the skilled state on both forms, independent of whether setSkilledVis has
   * hidden them.
   */
  fun setIsSkilled(isSkilled: Boolean) {
    ivMarkSkilled.isSelected = isSkilled
    viewBinding.tvMarkSkilled.isSelected = isSkilled
  }

  /**
   * Replaces any earlier listener; one listener receives every item code.
   */
  fun setItemClickListener(clickListener: (Int) -> Unit) {
    this.clickListener = clickListener
  }
}
