/*
 * Builds a document-viewer page entirely in code: a status-bar spacer, a title row with a back
 * button, a divider, two document views stacked in the same slot, a second divider, and a footer
 * with a label, a count and two rounded buttons that each carry a hidden badge. Every child is
 * created lazily but forced into existence by the addView calls in init. onMeasure gives most
 * children fixed dp sizes, measures them, then sizes both document views to the leftover height.
 * onLayout places each child from measured sizes, header top-down and footer bottom-up, often
 * relative to a sibling already laid out.
 */
package com.welvalor.wrongbook.word.practice.detail

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.github.barteksc.pdfviewer.PDFView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.word.R
import com.tencent.smtt.sdk.TbsReaderView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle().apply {
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val content by lazy {
        // The PDF view starts INVISIBLE while the reader starts VISIBLE; both get the same bounds
        // below the first divider, so callers pick one by toggling visibility.
        PDFView(context, null).apply {
            visibility = INVISIBLE
        }
    }

    val reader by lazy {
        // The reader's callback ignores every event it receives.
        TbsReaderView(context) { _, _, _ ->
        }.apply {
            visibility = VISIBLE
        }
    }

    /**
     * line and line2 are private dividers, sized to the full width with a 4dp height on every
     * measure pass.
     */
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)

            // Fixed label; count is laid out directly to its right and gets no text here.
            text = "剩余巧学点："
        }
    }

    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff296cd6.toInt())
        }
    }

    val print by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "打印"
        }
    }

    val printVip by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_word_print_vip)
            // printVip and downloadVip start GONE, so they stay hidden until a caller shows them.
            visibility = GONE
        }
    }

    val download by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "下载"
        }
    }

    val downloadVip by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_word_print_vip)
            visibility = GONE
        }
    }

    /**
     * addView order sets drawing order, so later children (the badges) draw over the buttons they
     * overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(content)
        addView(reader)
        addView(line2)
        addView(des)
        addView(count)
        addView(print)
        addView(printVip)
        addView(download)
        addView(downloadVip)
    }

    /**
     * super.onMeasure runs first so measuredWidth is known before the dividers are sized to it; -2
     * in these calls is WRAP_CONTENT.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.dp, 46.dp)
        title.setLayoutParams(460.dp, -2)
        line.setLayoutParams(measuredWidth, 4.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        print.setLayoutParams(140.dp, 60.dp)
        printVip.setLayoutParams(66.dp, -2)
        download.setLayoutParams(140.dp, 60.dp)
        downloadVip.setLayoutParams(66.dp, -2)

        // This pass also measures content and reader with their previous params, which are
        // replaced just below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The document views fill whatever height the header and footer leave over
        content.setLayoutParams(measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - download.measuredHeight - line.measuredHeight - line2.measuredHeight - 24.dp - 24.dp - 24.dp - 24.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
        // The reader gets the same height as content, and line2 is later placed under the reader,
        // so that divider's position follows this value.
        reader.setLayoutParams(measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - download.measuredHeight - line.measuredHeight - line2.measuredHeight - 24.dp - 24.dp - 24.dp - 24.dp
        ).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The l, t, r, b arguments are unused; every position comes from this view's measured size and
     * its children's measured sizes.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters below: each child reads the bounds of siblings laid out before it
        // (title.top, line.bottom, reader.bottom, download.left).
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        (statusBar.bottom + 24.dp).let { top ->
            (top + title.measuredHeight).let { bottom ->
                (((measuredWidth - title.measuredWidth) / 2)).let { left ->
                    (left + title.measuredWidth).let { right ->
                        title.layout(left, top, right, bottom)
                    }
                }
            }
        }
        (title.top + (title.measuredHeight - back.measuredHeight) / 2).let { top ->
            (top + back.measuredHeight).let { bottom ->
                38.dp.let { left ->
                    (left + back.measuredWidth).let { right ->
                        back.layout(left, top, right, bottom)
                    }
                }
            }
        }
        (title.bottom + 24.dp).let { top ->
            (top + line.measuredHeight).let { bottom ->
                (0 + line.measuredWidth).let { right ->
                    line.layout(0, top, right, bottom)
                }
            }
        }
        (line.bottom).let { top ->
            (top + content.measuredHeight).let { bottom ->
                (0 + content.measuredWidth).let { right ->
                    content.layout(0, top, right, bottom)
                }
            }
        }
        (line.bottom).let { top ->
            (top + reader.measuredHeight).let { bottom ->
                (0 + reader.measuredWidth).let { right ->
                    reader.layout(0, top, right, bottom)
                }
            }
        }
        (reader.bottom).let { top ->
            (top + line2.measuredHeight).let { bottom ->
                (0 + line2.measuredWidth).let { right ->
                    line2.layout(0, top, right, bottom)
                }
            }
        }
        ((measuredHeight - 24.dp)).let { bottom ->
            (bottom - download.measuredHeight).let { top ->
                (measuredWidth - 70.dp).let { right ->
                    (right - download.measuredWidth).let { left ->
                        download.layout(left, top, right, bottom)
                    }
                }
            }
        }
        (download.left - 60.dp).let { right ->
            (right - print.measuredWidth).let { left ->
                print.layout(left, download.top, right, download.bottom)
            }
        }
        (download.top - 10.dp).let { top ->
            (top + downloadVip.measuredHeight).let { bottom ->
                (download.right + 24.dp).let { right ->
                    (right - downloadVip.measuredWidth).let { left ->
                        downloadVip.layout(left, top, right, bottom)
                    }
                }
            }
        }
        (print.top - 10.dp).let { top ->
            (top + printVip.measuredHeight).let { bottom ->
                (print.right + 24.dp).let { right ->
                    (right - printVip.measuredWidth).let { left ->
                        printVip.layout(left, top, right, bottom)
                    }
                }
            }
        }
        (download.top + (download.measuredHeight - des.measuredHeight) / 2).let { top ->
            (top + des.measuredHeight).let { bottom ->
                36.dp.let { left ->
                    (left + des.measuredWidth).let { right ->
                        des.layout(left, top, right, bottom)
                    }
                }
            }
        }
        (download.top + (download.measuredHeight - count.measuredHeight) / 2).let { top ->
            (top + count.measuredHeight).let { bottom ->
                (des.right).let { left ->
                    (left + count.measuredWidth).let { right ->
                        count.layout(left, top, right, bottom)
                    }
                }
            }
        }
    }
}
