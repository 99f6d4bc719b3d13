/*
 * A second toolbar view with the same behaviour as FunctionsView, built on a different generated
 * layout binding. It reads its XML attributes through the FunctionsView styleable. The expand
 * toggle and setMakeSkillAble share the cached flag that decides whether the mark-skilled control
 * shows as an icon or a text row.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ViewFunctions2Binding

class FunctionsView2 : LinearLayoutCompat {
    
    /**
     * Ids passed to the listener; both forms of the mark-skilled control report 0.
     */
    companion object {
        const val ITEM_SKILLED_0: Int = 0// 是否掌握
        const val ITEM_ERROR_CORRECT_1: Int = 1// 错题纠正
        const val ITEM_COLLECTOR_2: Int = 2// 收藏
        const val ITEM_WRONG_BOOK_3: Int = 3// 错题本
        const val ITEM_WRITE_FROM_MEMORY_4: Int = 4// 默写测试
        const val ITEM_MAKE_NOTE_5: Int = 5// 创建笔记
        const val ITEM_SETTING_6: Int = 6// 设置
    }
    
    
    /**
     * Inflated once, lazily, and attached to this view; init's first use creates the children.
     */
    internal val viewBinding: ViewFunctions2Binding by lazy {
        ViewFunctions2Binding.inflate(LayoutInflater.from(context), this, true)
    }
    val ivMarkSkilled: AppCompatImageView by lazy {
        viewBinding.ivMarkSkilled
    }
    
    
    /**
     * Stays a no-op until setItemClickListener supplies a callback.
     */
    private var clickListener: (Int) -> Unit = {}
    /**
     * Cached so that each expand toggle can reapply the last requested choice.
     */
    private var showMakeSkillAble: Boolean = true// 控制是否可以选择掌握
    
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
        // Expansion is tracked only by this toggle's selected state; setMakeSkillAble reads it.
        viewBinding.tvExpansion.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.tvExpansion.text = if (it.isSelected)"" else "点此展开"
            viewBinding.tvErrorCorrect.visibility = if (it.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.tvCollector.visibility = if (it.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.tvWrongBook.visibility = if (it.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.tvWriteFromMemory.visibility = if (it.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.tvMakeNote.visibility = if (it.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Must follow the flip. For example, expanding with the flag true hides the icon and
            // shows the text row.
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
        viewBinding.tvWriteFromMemory.setOnClickListener {
            clickListener.invoke(ITEM_WRITE_FROM_MEMORY_4)
        }
        viewBinding.tvMakeNote.setOnClickListener {
            clickListener.invoke(ITEM_MAKE_NOTE_5)
        }
        viewBinding.tvSetting.setOnClickListener {
            clickListener.invoke(ITEM_SETTING_6)
        }
        // Only XML-built views run this block, and both attributes default to true. The
        // one-argument constructor leaves the layout's own visibility in place.
        attrs?.let {
            // The attribute ids come from the FunctionsView styleable, so both views accept the
            // same fv_ attributes.
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.FunctionsView)
            val showSettingAble = typedArray.getBoolean(
                R.styleable.FunctionsView_fv_showSettingAble,
                true
            )
            val showMarkSkilledAble = typedArray.getBoolean(
                R.styleable.FunctionsView_fv_showMarkSkilledAble,
                true
            )
            
            setShowSettingAble(showSettingAble)
            setMakeSkillAble(showMarkSkilledAble)
            
            // The array must not be used after it is recycled.
            typedArray.recycle()
        }
        
    }
    
    fun setShowSettingAble(isShowSettingAble: Boolean) {
        viewBinding.tvSetting.visibility = if (isShowSettingAble) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    
    /**
     * Shows at most one form. Expanded with true shows the text row, collapsed with true shows the
     * icon, and false hides both.
     */
    fun setMakeSkillAble(showMakeSkillAble: Boolean) {
        this.showMakeSkillAble = showMakeSkillAble
        
        if (viewBinding.tvExpansion.isSelected) {
            ivMarkSkilled.visibility = View.GONE
            viewBinding.tvMarkSkilled.visibility =
                if (showMakeSkillAble) View.VISIBLE else View.GONE
        } else {
            ivMarkSkilled.visibility = if (showMakeSkillAble) View.VISIBLE else View.GONE
            viewBinding.tvMarkSkilled.visibility = View.GONE
        }
    }
    
    /**
     * Sets both forms, so the state holds across the icon and text-row swap.
     */
    fun setIsSkilled(isSkilled: Boolean) {
        ivMarkSkilled.isSelected = isSkilled
        viewBinding.tvMarkSkilled.isSelected = isSkilled
    }
    
    /**
     * Keeps only the latest listener.
     */
    fun setItemClickListener(clickListener: (Int) -> Unit) {
        this.clickListener = clickListener
    }
}
