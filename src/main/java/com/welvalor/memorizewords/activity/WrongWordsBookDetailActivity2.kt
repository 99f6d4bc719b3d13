/*
 * Shows one wrong-words book as two pages in a ViewPager: words not yet reviewed (page 0) and
 * words already reviewed (page 1). Both pages come from an adapter built with the book id. The two
 * tab labels switch pages when tapped, and every page change restyles them through updateState.
 * setNumbers writes the counts into the tab labels and stores the not-reviewed count. That stored
 * count decides whether the start-review button opens the re-check screen or only shows a warning.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WrongWordsBookDetailActivityAdapter2
import com.welvalor.memorizewords.databinding.ActivityWrongWordsBookDetail2Binding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

@SuppressLint("SetTextI18n")
class WrongWordsBookDetailActivity2 : BaseActivity2<ActivityWrongWordsBookDetail2Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, bookId: String, bookImage: String?) {
            context.startActivity(
                Intent(context, WrongWordsBookDetailActivity2::class.java)
                    .putExtra("bookId", bookId)
                    .putExtra("bookImage", bookImage)
            )
        }
    }

    /**
     * Starts at 0, so the start-review button only warns until setNumbers stores a positive count.
     */
    private var notReviewWordsCount = 0

    /**
     * Read from the launch intent on first use; a missing extra becomes an empty string, which is
     * then passed on to the adapter and the re-check screen.
     */
    private val bookId: String by lazy {
        return@lazy intent.getStringExtra("bookId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getStringExtra("bookImage")

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.stvStartReview.setOnClickListener {
            // A count of 0 means everything has been reviewed, so the re-check screen is not
            // opened.
            if (notReviewWordsCount > 0)
                WrongTopicReCheckActivity.startActivity(mActivity, bookId)
            else
                ToasterUtilsI.warning("已全部复习完成!")
        }

        viewBinding.tvUnReview.setOnClickListener {
            // Only moves the pager; the tab styling follows from onPageSelected calling
            // updateState.
            viewBinding.viewPager.currentItem = 0
        }

        viewBinding.tvAlreadyReview.setOnClickListener {
            viewBinding.viewPager.currentItem = 1
        }

        viewBinding.viewPager.let { viewPager ->
            viewPager.adapter = WrongWordsBookDetailActivityAdapter2(supportFragmentManager, bookId)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateState()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * On page 0 the not-reviewed tab gets the yellow bubble and dark text while the other tab gets
     * the blue background and white text. Any other page swaps the two styles.
     */
    private fun updateState() {
        if (viewBinding.viewPager.currentItem == 0) {
            viewBinding.tvUnReview.setBackgroundResource(R.drawable.icon_bubble_yellow_down)
            viewBinding.tvUnReview.setTextColor(0xFF333333.toInt())
            viewBinding.tvAlreadyReview.setBackgroundResource(R.drawable.icon_round_blue_bottom_extra_trans)
            viewBinding.tvAlreadyReview.setTextColor(0xFFFFFFFF.toInt())
        } else {
            viewBinding.tvUnReview.setBackgroundResource(R.drawable.icon_round_blue_bottom_extra_trans)
            viewBinding.tvUnReview.setTextColor(0xFFFFFFFF.toInt())
            viewBinding.tvAlreadyReview.setBackgroundResource(R.drawable.icon_bubble_yellow_down)
            viewBinding.tvAlreadyReview.setTextColor(0xFF333333.toInt())
        }
    }

    /**
     * A null count leaves its label, and for notReviewCount the stored count, unchanged. For
     * example, notReviewCount 5 sets the label to 5 and lets the start-review button open the
     * re-check screen.
     */
    fun setNumbers(bookImage: String?, notReviewCount: Int?, alreadyReviewCount: Int?) {
        notReviewCount?.let {
            viewBinding.tvUnReview.text = "未复习单词\n（${it}个）"
            notReviewWordsCount = it
        }
        alreadyReviewCount?.let {
            viewBinding.tvAlreadyReview.text = "复习完成单词\n（${it}个）"
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }
}
