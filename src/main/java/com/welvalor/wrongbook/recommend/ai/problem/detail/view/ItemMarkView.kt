/*
 * Lays out a mark block: a divider, a title, a question-type label above one option and a category
 * label above another, each inset 38 units from the left. Both options are built by helper methods
 * that put a 28-unit selector drawable left of the text, and both start selected. Height is fixed
 * at 620 units whatever the children measure, so the offsets in onLayout must fit inside it.
 */
package com.welvalor.wrongbook.recommend.ai.problem.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/*
* 标记
* */
class ItemMarkView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    //标题
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            text = "标记"
        }
    }

    //题型
    val type by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            text = "题型："
        }
    }

    //题型内容
    val typeContent by lazy {
        getTypeView("选择题").apply {
            // The option starts in the selected state, and its compound drawable follows the
            // view's drawable state.
            isSelected = true
        }
    }

    //题类
    val category by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            text = "题类："
        }
    }

    //题类内容
    val categoryContent by lazy {
        getCategoryView("选择题").apply {
            isSelected = true
        }
    }

    //分割线
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE0E0E0.toInt())
        }
    }

    init {
        addView(title)
        addView(type)
        addView(typeContent)
        addView(category)
        addView(categoryContent)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        line.setLayoutParams(getDp(720), getDp(8))
        // Only the divider gets explicit params here; the other children are measured with their
        // own params against this view's specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is a constant 620 rather than a sum of the children, so longer text or larger
        // fonts do not make the view taller.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(620)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        line.layout(0, 0, line.measuredWidth + 0, line.measuredHeight + 0)
        title.layout(
            getDp(38),
            line.bottom + getDp(20),
            title.measuredWidth + getDp(38),
            line.bottom + getDp(20) + title.measuredHeight
        )
        type.layout(
            getDp(38),
            title.bottom + getDp(62),
            getDp(38) + type.measuredWidth,
            title.bottom + getDp(62) + type.measuredHeight
        )
        typeContent.layout(
            getDp(38),
            type.bottom + getDp(20),
            getDp(38) + typeContent.measuredWidth,
            type.bottom + getDp(20) + typeContent.measuredHeight
        )
        // Category is placed relative to type, not typeContent, so the 220 gap must exceed
        // typeContent's height plus 20 or the rows overlap.
        category.layout(
            getDp(38),
            type.bottom + getDp(220),
            getDp(38) + category.measuredWidth,
            type.bottom + getDp(220) + category.measuredHeight
        )
        categoryContent.layout(
            getDp(38),
            category.bottom + getDp(20),
            getDp(38) + categoryContent.measuredWidth,
            category.bottom + getDp(20) + categoryContent.measuredHeight
        )

    }

    /**
     * 获取选择view
     *
     * @param content 内容
     * @return 返回
     */
    private fun getTypeView(content: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            //选择图标
            ResourcesCompat.getDrawable(
                resources, com.welvalor.wrongbook.core.R.drawable.ic_core_circle_point_selector, null
            )?.let {
                // The padding is set only when the drawable resolves; with a null drawable the
                // text gets no icon gap.
                compoundDrawablePadding = getDp(16)
                // The bounds are 28 wide and 28 tall, shifted down 1 unit. setCompoundDrawables
                // uses these bounds as given, unlike the WithIntrinsicBounds variant.
                it.setBounds(
                    0,
                    getDp(1),
                    getDp(28),
                    getDp(29)
                )
                setCompoundDrawables(it, null, null, null)
            }
            text = content
        }
    }

    /**
     * 获取选择view
     *
     * @param content 内容
     * @return 返回
     */
    private fun getCategoryView(content: String): AppCompatTextView {
        // Built the same way as getTypeView except for the drawable resource, so any size or
        // padding change must be made in both.
        return AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER_VERTICAL
            //选择图标
            ResourcesCompat.getDrawable(
                resources, com.welvalor.wrongbook.core.R.drawable.ic_core_rect_selector, null
            )?.let {
                compoundDrawablePadding = getDp(16)
                it.setBounds(
                    0,
                    getDp(1),
                    getDp(28),
                    getDp(29)
                )
                setCompoundDrawables(it, null, null, null)
            }
            text = content
        }
    }

}
