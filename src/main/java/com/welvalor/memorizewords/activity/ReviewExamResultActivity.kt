/*
 * Shows the result of a review exam for one book and stage. It restores the answered items cached
 * under an id-and-stage key into the list and the model's answer details. It fills the profile and
 * book title directly. The score figures arrive later through the contentSuccess observer, after
 * getContent runs at the end of onCreate.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ContentAdapter13
import com.welvalor.memorizewords.bean.Content10
import com.welvalor.memorizewords.databinding.ActivityReviewExamResultBinding
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.ResultActivityModel
import com.welvalor.memorizewords.request.ResultRequest
import com.evrorel.drawable.CirclePictureDrawable

/**
 * 复习考试结果
 */
class ReviewExamResultActivity : BaseActivity2<ActivityReviewExamResultBinding>() {

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            englishBooksId: String,
            stage: Int,
            bookName: String?
        ) {
            // The extras "id", "stage" and "name" are the keys onCreate reads back.
            context.startActivity(
                Intent(
                    context,
                    ReviewExamResultActivity::class.java
                ).putExtra("id", englishBooksId)
                    .putExtra("stage", stage)
                    .putExtra("name", bookName)
            )
        }
    }

    private val model: ResultActivityModel by viewModels()

    /**
     * Built lazily on first use, and the same circular launcher drawable serves as both the
     * placeholder and the error image.
     */
    private val circleOptions: RequestOptions by lazy {
        val drawable: Drawable = CirclePictureDrawable(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_launcher_rect
            )
        )
        RequestOptions()
            .priority(Priority.HIGH)
            .placeholder(drawable)
            .error(drawable)
            .circleCrop()
    }

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.id = intent.getStringExtra("id") ?: ""
        // A missing stage defaults to 1, which also changes the cache key built below.
        model.stage = intent.getIntExtra("stage", 1)
        // Cached items are found only under this exact id and stage key. When none exist, the list
        // gets no adapter and dcxx is left untouched.
        MMKVUtils.getParcelable("cache_fxcy_${model.id}_${model.stage}", Content10::class.java)?.let {
            model.contents.clear()
            model.contents.addAll(it.contents)
            model.dcxx.clear()
            // Each cached item becomes one QuizDetail of its state and id, so dcxx matches
            // contents one to one and in the same order.
            model.contents.forEach { value ->
                model.dcxx.add(value.let { content ->
                    ResultRequest.QuizDetail(content.state, content.id)
                })
            }

            viewBinding.recyclerView.adapter = ContentAdapter13(model.contents)
            //清空缓存
            MMKVUtils.putParcelable("cache_fxcy_${model.id}_${model.stage}", Content10(arrayListOf()))
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        Glide.with(this)
            .load(userAvatar)
            .apply(this.circleOptions)
            .into(viewBinding.infoView.picture)
        // Falls back to the phone number when the stored user name is empty.
        viewBinding.infoView.name.text = userName.ifEmpty { userPhone }
        viewBinding.infoView.book.text = intent.getStringExtra("name") ?: ""

        //获取返回结果
        model.contentSuccess.observe(this@ReviewExamResultActivity) { response ->
            viewBinding.infoView.apply {
                zqCount.text = (response.correctNum ?: 0).toString()
                cwCount.text = (response.errorsNum ?: 0).toString()
                // The percentage is truncated toward zero, e.g. 7 correct out of 12 gives 58.33
                // and shows 58%.
                zqlCount.text = (100f * (response.correctNum ?: 0) / (response.totalNum ?: 0)).toInt().toString() + "%"
                // A level outside A, B, C, D and S leaves the badge image unchanged.
                when (response.levelType) {
                    "A" -> xz.setImageResource(R.drawable.ic_core_book_xz_a)
                    "B" -> xz.setImageResource(R.drawable.ic_core_book_xz_b)
                    "C" -> xz.setImageResource(R.drawable.ic_core_book_xz_c)
                    "D" -> xz.setImageResource(R.drawable.ic_core_book_xz_d)
                    "S" -> xz.setImageResource(R.drawable.ic_core_book_xz_s)
                }
            }
        }

        // Restarts the exam for the same book and stage, then finishes this screen so it does not
        // stay on the back stack.
        viewBinding.stvCancel.setOnClickListener {
            //内容复习
            ReviewExamActivity.start(mActivity,model.id,model.stage)
            finish()
        }

        viewBinding.stvSure.setOnClickListener {
            finish()
        }

        // Requested last, after id, stage, contents and dcxx are set and the result observer is
        // registered.
        model.getContent()
    }

}
