/*
 * Shows math text in a MathView, with MathJax set up at construction to break long formulas
 * automatically. The only working way to set content is setText2. It prepends a fixed stylesheet,
 * turns a few characters of the text into HTML entities, and passes the result to the parent
 * setText. The inherited setText is overridden with an empty body and marked as a compile error.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.actor.myandroidframework.utils.LogUtils
import io.github.kexanie.library.MathView
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

class MathCssView(context: Context, attrs: AttributeSet?) : MathView(context, attrs) {
    init {
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setEngine(1)
        // Turns on automatic line breaking for all three MathJax output renderers, so wide
        // formulas wrap instead of running off the side.
        config(
            "MathJax.Hub.Config({\n" +
                    "  CommonHTML: { linebreaks: { automatic: true } },\n" +
                    "  \"HTML-CSS\": { linebreaks: { automatic: true } },\n" +
                    "         SVG: { linebreaks: { automatic: true } }\n" +
                    "});"
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so this is built after the init block above,
     * which must not read it. The result is one style block that setText2 puts in front of the
     * content. The .MathJye rules reset spacing and borders for formula markup. The .selectoption,
     * .td100, .td25 and .tde classes share one rule set: block display, pre-wrapped whitespace and
     * full viewport width.
     */
    private val MathJyeCss = buildString {
        append("<style>\n")
        append(".MathJye {\n")
        append("    border: 0 none;\n")
        append("    direction: ltr;\n")
        append("    line-height: normal;\n")
        append("    display: inline-block;\n")
        append("    float: none;\n")
        append("    font-family: 'Times New Roman', '宋体';\n")
        append("    font-size: 15px;\n")
        append("    font-style: normal;\n")
        append("    font-weight: normal;\n")
        append("    letter-spacing: 1px;\n")
        append("    line-height: normal;\n")
        append("    margin: 0;\n")
        append("    padding: 0;\n")
        append("    text-align: left;\n")
        append("    text-indent: 0;\n")
        append("    text-transform: none;\n")
        append("    white-space: nowrap;\n")
        append("    word-spacing: normal;\n")
        append("    word-wrap: normal;\n")
        append("    -webkit-text-size-adjust: none;\n")
        append("}\n\n")

        append(".MathJye div, .MathJye span {\n")
        append("    border: 0 none;\n")
        append("    margin: 0;\n")
        append("    padding: 0;\n")
        append("    line-height: normal;\n")
        append("    text-align: left;\n")
        append("    height: auto;\n")
        append("    _height: auto;\n")
        append("    white-space: normal;\n")
        append("}\n\n")

        append(".MathJye table {\n")
        append("    border-collapse: collapse;\n")
        append("    margin: 0;\n")
        append("    padding: 0;\n")
        append("    text-align: center;\n")
        append("    vertical-align: middle;\n")
        append("    line-height: normal;\n")
        append("    font-size: inherit;\n")
        append("    *font-size: 100%;\n")
        append("    _font-size: 100%;\n")
        append("    font-style: normal;\n")
        append("    font-weight: normal;\n")
        append("    border: 0;\n")
        append("    float: none;\n")
        append("    display: inline-block;\n")
        append("    *display: inline;\n")
        append("    zoom: 0;\n")
        append("}\n\n")

        append(".MathJye table td {\n")
        append("    padding: 0;\n")
        append("    font-size: inherit;\n")
        append("    line-height: normal;\n")
        append("    white-space: nowrap;\n")
        append("    border: 0 none;\n")
        append("    width: auto;\n")
        append("    _height: auto;\n")
        append("}\n\n")

        append(".MathJye_mi {\n")
        append("    font-style: italic;\n")
        append("}\n\n")

        append("/* 根号显示不正确问题 & ABCD选项内换行问题 */\n")
        append(".selectoption {\n")
        append("    vertical-align: middle;\n")
        append("    font-size: 14px;\n")
        append("    /*BD选项屏幕稍微宽一点, 换行有问题*/\n")
        append("    /*float: left;*/\n")
        append("    /*窄屏BD选项也换行*/\n")
        append("    display: block;\n")
        append("    white-space:pre-wrap;\n")
        append("    /* ABCD长度过长显示不全问题 */\n")
        append("    width: 100vw !important;\n")
        append("}\n")

        append("""/*化学公式*/
.td100 {
    vertical-align: middle;
    font-size: 14px;
    /*BD选项屏幕稍微宽一点, 换行有问题*/
    /*float: left;*/
    /*窄屏BD选项也换行*/
    display: block;
    white-space:pre-wrap;
    /* ABCD长度过长显示不全问题 */
    width: 100vw !important;
}
""")

        append("""/*化学公式*/
.td25 {
    vertical-align: middle;
    font-size: 14px;
    /*BD选项屏幕稍微宽一点, 换行有问题*/
    /*float: left;*/
    /*窄屏BD选项也换行*/
    display: block;
    white-space:pre-wrap;
    /* ABCD长度过长显示不全问题 */
    width: 100vw !important;
}
""")

        append("""/*化学公式*/
.tde {
    vertical-align: middle;
    font-size: 14px;
    /*BD选项屏幕稍微宽一点, 换行有问题*/
    /*float: left;*/
    /*窄屏BD选项也换行*/
    display: block;
    white-space:pre-wrap;
    /* ABCD长度过长显示不全问题 */
    width: 100vw !important;
}
""")

        append("</style>")
    }

    override fun isInEditMode(): Boolean {
        return true
    }

    /**
     * With ERROR level, a call to setText through a MathCssView-typed reference does not compile.
     * A call through a MathView-typed reference still compiles, and it reaches this empty body,
     * which drops the text.
     */
    @Deprecated(
        "Use -> ",
        replaceWith = ReplaceWith("setText2", imports = ["String?"]),
        level = DeprecationLevel.ERROR
    )
    override fun setText(text: String?) {
    }

    /**
     * Returns true when the parent setText accepts the text. If that call throws, the exception is
     * printed and false is returned instead.
     */
    fun setText2(text:String?):Boolean{
        // Because of operator precedence, the replace chain applies to text only and never to the
        // stylesheet, so -webkit keeps its hyphen. The replacements are literal, not regex. For
        // example, a^2-b+c becomes a&Hat;2&#45;b&#43;c. Null or blank text passes through with no
        // stylesheet added.
        LogUtils.error(text)
        // Non-blank text gets the stylesheet prepended and a few characters turned into HTML entities
        val finText =
            if (text.isNullOrBlank()) text else MathJyeCss + text
                .replace(
                    "\\(\\rm{.}\\)",
                    "。"
                ).replace("^", "&Hat;").replace("-","&#45;").replace("+","&#43;")
        try {
            super.setText(finText)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
