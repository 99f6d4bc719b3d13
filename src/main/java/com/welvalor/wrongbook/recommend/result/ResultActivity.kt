/*
 * Shows the result of a finished paper. onCreate reads the knowledge text, a master count and a
 * Paper from the launching intent into the view model, then fills the container's remark area and
 * content list from them. The extras must be stored in model before the views are built, because
 * every view reads its data from model. The remark shows the knowledge label and one star image
 * per master point. Each paper title becomes a TitleContentView whose counter, options, correct
 * answer and analysis come from that title, with getCount building the styled "n/total" counter.
 */
package com.welvalor.wrongbook.recommend.result

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Paper
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.result.adapter.ContentAdapter
import com.welvalor.wrongbook.recommend.result.view.TitleContentView
import com.evrorel.display.extension.dp

class ResultActivity: Activity() {
    /**
     * Built lazily on first access, so one Container instance backs getContainer, getStatusBarView
     * and the views filled in onCreate.
     */
    private val containerView: Container by lazy { Container(this) }
    private val model: Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty string and 0. A null paper leaves model.content
        // null, and the content loop below then adds nothing.
        model.knowledge = intent.getStringExtra("knowledge") ?: ""
        model.master = intent.getIntExtra("master", 0)
        model.content = intent.getParcelableExtra("paper")
        containerView.back.setOnClickListener {
            onBackPressed()
        }
        containerView.remark.apply {
            knowledge.text = "知识点：${model.knowledge}"
            star.apply {
                removeAllViewsInLayout()
                // Existing stars are cleared first. 1..master is empty when master is 0 or
                // negative, so no stars are added; with 3 it adds three 24dp stars, each with a
                // 10dp end margin.
                for (i in 1..model.master) {
                    val star = AppCompatImageView(context)
                    star.setImageResource(R.mipmap.ic_core_star)
                    star.layoutParams = LinearLayoutCompat.LayoutParams(24.dp, 24.dp).apply {
                        marginEnd = 10.dp
                    }
                    addView(star)
                }
            }
        }
        containerView.content.apply {
            model.content?.contents?.forEachIndexed { index, title ->
                addView(TitleContentView(context).apply {
                    count.text = getCount(index, title.bingo)
                    content.adapter = ContentAdapter(title)
                    answer.text = "${"正确答案  "}${title.correctAnswer}"
                    analysis.text = title.analysis
                })
            }
        }
    }

    /**
     * With c = 2 and 10 titles the text is "3/10" and both spans cover only "3". With c = 9 the
     * text is "10/10" and they cover "10". A null paper gives a total of 0. bingo picks the first
     * color and false picks the second.
     */
    private fun getCount(c: Int, bingo: Boolean): SpannableString {
        val index = "${c + 1}"
        val text = "$index/${model.content?.contents?.size ?: 0}"
        val spannableString = SpannableString(text)
        val color = if (bingo) 0xFF296CD6.toInt() else 0xffFF0000.toInt()
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            index.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(34.dp),
            0,
            index.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }

    override fun getStatusBarView(): View {
        return containerView.statusBar
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun getContainer(): View {
        return containerView
    }
}
