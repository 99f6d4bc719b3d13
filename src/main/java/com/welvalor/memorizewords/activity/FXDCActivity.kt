/*
 * Shows a paged list of words for the learn time passed in the start intent, where each row opens
 * a detail screen or plays its audio. The adapter wraps the model's contents list, and every load
 * goes through reciteLearnDayCalendarReviewWords, which asks the model for a page and then copies
 * the model's contents and total back into the adapter. The sort popup and the explanation toggle
 * both change model state before the list is reloaded or redrawn.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ContentAdapter6
import com.welvalor.memorizewords.databinding.ActivityFxdcBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.FXDCActivityModel
import com.welvalor.memorizewords.popup_window.SortPopup
import com.welvalor.wrongbook.core.extension.select

class FXDCActivity : BaseActivity2<ActivityFxdcBinding>() {

    private val model: FXDCActivityModel by viewModels()

    /**
     * Built lazily on first use, which is the assignment in onCreate, so the model already exists
     * and the adapter holds the model's own contents list.
     */
    private val mAdapter: ContentAdapter6 by lazy {
        ContentAdapter6(model.contents,
            { content ->  // 单词点击
                DetailJDActivity3.start(mActivity, content.id)
            },
            { content ->  // 读音点击
                MediaPlayerUtils.getInstance().play(content.audio, null)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string instead of null, so the model always has a
        // value.
        model.learnTime = intent.getStringExtra("learnTime") ?: ""

        viewBinding.ivBack.setOnClickListener { finish() }

        viewBinding.recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // Load-more asks for the next page without clearing what is already shown.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            reciteLearnDayCalendarReviewWords(false)
        }

        viewBinding.zmpx.zmpx.setOnClickListener {
            SortPopup(
                this,
                model.zmpxContent,
            ) { c ->
                model.zmpxContent.forEach { it.selected = false }
                c.selected = true
                viewBinding.zmpx.zmpx.text = c.name
                // The sort id is stored before the refresh, so the reload's request uses the new
                // order.
                model.sort = c.id
                reciteLearnDayCalendarReviewWords(true)
            }.showAsDropDown(viewBinding.zmpx.zmpx)
        }
        viewBinding.zmpx.explain.setOnClickListener { view ->
            val select = view.select()
            // The toggle result is copied to every loaded item, and the full refresh redraws all
            // rows because each row may have changed.
            model.contents.forEach { c ->
                c.showExplain = select
            }
            mAdapter.notifyDataSetChanged()
        }
        model.sort

        reciteLearnDayCalendarReviewWords(true)
    }

    fun reciteLearnDayCalendarReviewWords(isRefresh: Boolean) {
        // The page number comes from the adapter, and a refresh starts over. On success the
        // adapter takes the model's list and decides whether more pages remain from the total,
        // which counts as 0 while it is unset. On failure the adapter's load-more is marked
        // failed.
        model.reciteLearnDayCalendarReviewWords(BRVUtils.getPage(mAdapter, isRefresh, model.SIZE), {
            mAdapter.setList(model.contents)
            BRVUtils.setLoadMoreStateByTotal(mAdapter, model.totalLiveData.value ?: 0)
        }, {
            BRVUtils.setLoadMoreFail(mAdapter)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players started by the audio clicks once the screen is gone.
        MediaPlayerUtils.getInstance().releaseAll()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun start(context: Context, learnTime: String) {
            context.startActivity(Intent(context, FXDCActivity::class.java)
                .putExtra("learnTime", learnTime))
        }
    }
}
