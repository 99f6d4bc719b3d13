/*
 * Builds the white rounded card for the home page's study-material entry: a bold title with five
 * icon-over-label buttons in one row below it. The public button views are exposed so callers can
 * attach click handlers. refresh() reads userGradeSelected and picks one of two sets of labels and
 * icons. onLayout reads the same value again to choose one of two row arrangements. Callers should
 * call refresh() after the selected grade changes, so that the texts and the row arrangement stay
 * in step. The background is painted in dispatchDraw beneath the children.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Description:首页(学习资料)
 */
class ItemMaterialView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val radius: Float = getDp(10f).toFloat()  //圆角半径,单位：px
    /**
     * Path.addRoundRect expects eight values, one x/y radius pair for each corner, so the same
     * radius repeated gives four equal circular corners.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)//左上，右上，右下，左下
    private val path = Path()    //定义绘制圆角矩形路径

    /**
     * The paint is only used to fill the card background, so it is created on first draw rather
     * than at construction.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    //学习资料说明
    private val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xFF333333.toInt())
            setFontBold(this)
            text = "学习资料"
        }
    }

    //历年真题
    val history: AppCompatTextView by lazy {
        // Bottom gravity plus the top compound drawable set in refresh() puts the icon above the
        // label, with both centred across the fixed button width.
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(0, getDp(8), 0, getDp(8))
        }
    }

    //易错专辑
    val error: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(0, getDp(8), 0, getDp(8))
        }
    }

    //常用公式
    val formula: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(0, getDp(8), 0, getDp(8))
        }
    }

    //思维拓展
    val expand: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(0, getDp(8), 0, getDp(8))
        }
    }

    //学霸秘籍
    val tips: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "学霸秘籍"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f).toFloat())
            setTextColor(0xFF333333.toInt())
            setPadding(0, getDp(8), 0, getDp(8))
            // The icon only appears if the drawable resolves; if it is null, the label shows
            // without an icon and without the extra drawable padding.
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_tips, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, 0, getDp(70), getDp(70))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    /**
     * Each lazy view is created here by its first access, and the add order fixes the child order.
     * refresh() runs last because it sets texts on views that must already exist.
     */
    init {
        addView(des)
        addView(history)
        addView(error)
        addView(formula)
        addView(expand)
        addView(tips)
        refresh()
    }

    /**
     * JIA_KAO is compared with userGradeSelected?.des. A null grade, or a null description, never
     * matches, so those cases fall to the default layout and labels.
     */
    companion object {
        //驾考年级的描述
        private const val JIA_KAO = "驾考"
    }

    /**
     * The card's width comes from the parent spec, while its height is always getDp(212), whatever
     * the children measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //设置View的宽和高
        setMeasuredDimension(
            View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(212)
        )
        // The five buttons get width getDp(112) and -2 for height, which is the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT. This must happen before measureChildren so that the
        // children are measured against these values. des keeps the default params from addView.
        setLayoutParams(history, getDp(112), -2)
        setLayoutParams(error, getDp(112), -2)
        setLayoutParams(formula, getDp(112), -2)
        setLayoutParams(expand, getDp(112), -2)
        setLayoutParams(tips, getDp(112), -2)
        //测量每个子View
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The title sits at a fixed inset from the top-left corner. The button row starts getDp(16)
     * below the title's bottom, and every button shares that row's top and bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var tt = getDp(26)
        var bb = tt + des.measuredHeight
        var ll = getDp(22)
        val rr = ll + des.measuredWidth
        des.layout(ll, tt, rr, bb)  //布局学习资料

        tt = des.bottom + getDp(16)
        bb = tt + history.measuredHeight
        // This branch lays out four buttons. Two are packed from the left and two from the right,
        // each pair separated by getDp(58).
        if (userGradeSelected?.des == JIA_KAO) {
            ll = getDp(28)
            history.layout(ll, tt, ll + history.measuredWidth, bb)  //布局易错题

            var left = history.right + getDp(58)
            var right = left + error.measuredWidth
            error.layout(left, tt, right, bb)    //布局图片题

            // expand is placed first from the right edge, because formula's right edge is derived
            // from expand's left.
            right = measuredWidth - getDp(28)
            left = right - expand.measuredWidth
            expand.layout(left, tt, right, bb)   //布局图标

            right = left - getDp(58)
            left = right - formula.measuredWidth
            formula.layout(left, tt, right, bb)    //布局文字题

            // In this arrangement tips gets zero-width bounds at the left edge, so it takes no
            // visible space in the row.
            left = 0
            right = 0
            tips.layout(left, tt, right, bb)  //布局学霸秘籍
        } else {
            // This branch places all five buttons. history and error go from the left edge, tips
            // and expand from the right edge, and formula is centred independently of its
            // neighbours.
            ll = getDp(20)
            history.layout(ll, tt, ll + history.measuredWidth, bb)  //布局历年真题

            var left = history.right + getDp(22)
            var right = left + error.measuredWidth
            error.layout(left, tt, right, bb)    //布局易错专辑

            // The row is centred by the card's width. For example, with measuredWidth 1000 and
            // formula width 200, left = 400 and right = 600.
            left = (measuredWidth - formula.measuredWidth) / 2
            right = left + formula.measuredWidth
            formula.layout(left, tt, right, bb)    //布局常用公式

            right = measuredWidth - getDp(20)
            left = right - tips.measuredWidth
            tips.layout(left, tt, right, bb)  //布局学霸秘籍

            // Here left holds expand's right edge, and right holds its left edge (tips.left minus
            // the gap, minus expand's width). That is why the layout arguments appear swapped.
            left = tips.left - getDp(22)
            right = left - expand.measuredWidth
            expand.layout(right, tt, left, bb)   //布局思维拓展
        }
    }

    /**
     * Each of the four switchable buttons gets the same setup. It receives one label and one icon
     * for the driving-test grade and a different pair otherwise, with the icon bounded to a
     * getDp(70) square above the text. tips keeps the label and icon it was created with.
     */
    fun refresh() {
        history.apply {
            if (userGradeSelected?.des == JIA_KAO) {
                text = "易错题"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_review_main_word_formula, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            } else {
                text = "历年真题"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_history, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            }
        }

        error.apply {
            if (userGradeSelected?.des == JIA_KAO) {
                text = "图片题"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_review_main_word_expand, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            } else {
                text = "易错专辑"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_error, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            }
        }

        formula.apply {
            if (userGradeSelected?.des == JIA_KAO) {
                text = "文字题"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_review_main_word_history, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            } else {
                text = "常用公式"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_formula, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            }
        }

        expand.apply {
            if (userGradeSelected?.des == JIA_KAO) {
                text = "图标"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_review_main_word_error, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            } else {
                text = "思维拓展"

                ResourcesCompat.getDrawable(resources, R.mipmap.ic_main_home_expand, null)?.let { icon ->
                    compoundDrawablePadding = getDp(8)
                    icon.setBounds(0, 0, getDp(70), getDp(70))
                    setCompoundDrawables(null, icon, null, null)
                }
            }
        }

        // A layout pass is requested so that onLayout re-runs with the current grade and
        // rearranges the row to match the new labels.
        requestLayout()
    }

    /**
     * A ViewGroup normally skips onDraw, but dispatchDraw always runs, so the background is drawn
     * here. The path is rebuilt on every pass, so a change in size is picked up.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        //清空上一次的路径
        path.reset()
        //圆角矩形路径(左，顶，右，底，圆角半径，方向)
        path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
        // The background must be drawn before super.dispatchDraw, which draws the children;
        // reversing the order would paint over them.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
