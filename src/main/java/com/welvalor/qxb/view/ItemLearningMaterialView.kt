/*
 * Shows four text entries with top icons, plus an icon and a tips view, and switches their labels,
 * icons and visibility by two global values: the selected grade and `reviewMode`. Every
 * constructor inflates the same layout into this frame, binds six child views and then calls
 * `refresh`. The `lateinit` fields are therefore set before `refresh` reads them. `refresh` reads
 * `userGradeSelected` and `reviewMode` only when it is called, and nothing here watches them.
 * Callers must call it again after either value changes.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.evrorel.display.extension.dp

class ItemLearningMaterialView : FrameLayout {

    private lateinit var ivDesIcon: AppCompatImageView
    /**
     * These public `lateinit` fields throw `UninitializedPropertyAccessException` if read before a
     * constructor has bound them.
     */
    lateinit var tvHistory: AppCompatTextView
    lateinit var tvError: AppCompatTextView
    lateinit var tvFormula: AppCompatTextView
    lateinit var tvExpand: AppCompatTextView
    lateinit var tvTips: AppCompatTextView

    /**
     * All four constructors repeat the same inflate, bind and refresh steps, so a changed layout
     * id must be edited in each. Passing `true` attaches the inflated children directly under this
     * `FrameLayout`.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_learning_material, this, true)
        ivDesIcon = findViewById(R.id.iv_des_icon)
        tvHistory = findViewById(R.id.tv_history)
        tvError = findViewById(R.id.tv_error)
        tvFormula = findViewById(R.id.tv_formula)
        tvExpand = findViewById(R.id.tv_expand)
        tvTips = findViewById(R.id.tv_tips)
        // `refresh` must run after binding, because it touches every bound field.
        refresh()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_learning_material, this, true)
        ivDesIcon = findViewById(R.id.iv_des_icon)
        tvHistory = findViewById(R.id.tv_history)
        tvError = findViewById(R.id.tv_error)
        tvFormula = findViewById(R.id.tv_formula)
        tvExpand = findViewById(R.id.tv_expand)
        tvTips = findViewById(R.id.tv_tips)
        refresh()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.item_learning_material, this, true)
        ivDesIcon = findViewById(R.id.iv_des_icon)
        tvHistory = findViewById(R.id.tv_history)
        tvError = findViewById(R.id.tv_error)
        tvFormula = findViewById(R.id.tv_formula)
        tvExpand = findViewById(R.id.tv_expand)
        tvTips = findViewById(R.id.tv_tips)
        refresh()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.item_learning_material, this, true)
        ivDesIcon = findViewById(R.id.iv_des_icon)
        tvHistory = findViewById(R.id.tv_history)
        tvError = findViewById(R.id.tv_error)
        tvFormula = findViewById(R.id.tv_formula)
        tvExpand = findViewById(R.id.tv_expand)
        tvTips = findViewById(R.id.tv_tips)
        refresh()
    }

    /**
     * When `userGradeSelected` is null, the safe call gives null, the comparison is false, and the
     * home set of labels and icons is shown.
     */
    fun refresh() {
        // The driving-test grade shows its own entries and icons instead of the home ones
        val isDC = userGradeSelected?.des == "驾考"
        // The icon is hidden in review mode or for the driving-test grade. `INVISIBLE` keeps its
        // space, so the other entries do not move.
        ivDesIcon.visibility = if (!(reviewMode || isDC)) View.VISIBLE else View.INVISIBLE
        tvHistory.apply {
            if (isDC) {
                text = "易错题"
                // `setCompoundDrawables` draws with the drawable's own bounds, which stay empty
                // unless set, so `setBounds` is needed for the icon to show. Driving-test icons
                // are 46dp square and home icons are 92dp square. If `getDrawable` returns null,
                // the `?.` chain skips and the previous top icon stays.
                ResourcesCompat.getDrawable(resources, R.drawable.ic_review_main_word_formula, null)?.apply {
                    setBounds(0, 0, 46.dp, 46.dp)
                }?.let {
                    // The second argument is the top slot, which puts the icon above the text. The
                    // other three slots are cleared.
                    setCompoundDrawables(null, it, null, null)
                }
            } else {
                text = "名师精选"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_main_home_history, null)?.apply {
                    setBounds(0, 0, 92.dp, 92.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            }
        }
        tvError.apply {
            if (isDC) {
                text = "图片题"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_review_main_word_expand, null)?.apply {
                    setBounds(0, 0, 46.dp, 46.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            } else {
                text = "易错专辑"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_main_home_error, null)?.apply {
                    setBounds(0, 0, 92.dp, 92.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            }
        }
        tvFormula.apply {
            if (isDC) {
                text = "文字题"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_review_main_word_history, null)?.apply {
                    setBounds(0, 0, 46.dp, 46.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            } else {
                text = "常用公式"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_main_home_formula, null)?.apply {
                    setBounds(0, 0, 92.dp, 92.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            }
        }
        tvExpand.apply {
            if (isDC) {
                text = "图标"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_review_main_word_error, null)?.apply {
                    setBounds(0, 0, 46.dp, 46.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            } else {
                text = "思维拓展"
                ResourcesCompat.getDrawable(resources, R.drawable.ic_main_home_expand, null)?.apply {
                    setBounds(0, 0, 92.dp, 92.dp)
                }?.let {
                    setCompoundDrawables(null, it, null, null)
                }
            }
        }
        // This is the same condition as the icon above, written as `!isDC && !reviewMode`, so the
        // tips view and the icon always show or hide together.
        tvTips.visibility = if (!isDC && !reviewMode) View.VISIBLE else View.INVISIBLE
    }
}
