/*
 * Shows one wrong-word book's cover, correct and error counts, with a pager of fragments for that
 * book. The start-review button is marked selected, which blocks its click, until setNumbers
 * reports a positive error count. setNumbers also reloads the cover with the same rounded-corner
 * transform.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.adapter.WrongWordsBookDetailActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityWrongWordsBookDetailBinding
import com.welvalor.memorizewords.model.BaseModel

class WrongWordsBookDetailActivity : BaseActivity2<ActivityWrongWordsBookDetailBinding>() {

    override fun getBaseModel(): BaseModel? = null

    companion object {
        @JvmStatic
        fun startActivity(context: Context, bookId: String, bookImage: String?) {
            Intent(context, WrongWordsBookDetailActivity::class.java)
                .putExtra("bookId", bookId)
                .putExtra("bookImage", bookImage)
                .let(context::startActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookImage = intent.getStringExtra("bookImage")
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // Review starts out blocked, so tapping before any counts arrive does nothing.
        viewBinding.tvStartReview.isSelected = true
        Glide.with(mActivity).load(bookImage).transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(10f)))
            .into(viewBinding.sivCover)

        viewBinding.tvStartReview.setOnClickListener {
            if (!it.isSelected) {
                WrongTopicReCheckActivity.startActivity(mActivity, bookId)
            }
        }

        viewBinding.viewPager.adapter = WrongWordsBookDetailActivityAdapter(
            supportFragmentManager, bookId
        )
    }

    /**
     * Read lazily from the intent, so it is available to onCreate even though it is declared after
     * it; a missing extra becomes an empty id.
     */
    private val bookId: String by lazy { intent.getStringExtra("bookId").orEmpty() }

    fun setNumbers(bookImage: String?, reviewCorrect: Int?, totalErrors: Int?) {
        Glide.with(mActivity).load(bookImage).transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(10f)))
            .into(viewBinding.sivCover)
        viewBinding.tvCorrectCount.text = "$reviewCorrect"
        viewBinding.tvTotalError.text = "$totalErrors"
        // A null or zero error count marks the button selected, which blocks review. For example,
        // totalErrors 3 leaves it unselected, so a tap launches the re-check screen.
        viewBinding.tvStartReview.isSelected = (totalErrors ?: 0) <= 0
    }
}
