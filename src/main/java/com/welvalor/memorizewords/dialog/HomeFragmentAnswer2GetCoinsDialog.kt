/*
 * Runs a non-cancellable quiz over the given word items, one at a time. setContent shows the item
 * at currentPosition: its word, an "n/total" counter, the phonetic and the option list. Tapping
 * any option highlights it and moves to the next item 800 ms later. Once the index passes the last
 * item, the same method posts the harvest request; success closes the dialog, shows the success
 * dialog and calls onAnswerFinished. The close icon asks for confirmation in a two-button dialog
 * before dismissing.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.welvalor.memorizewords.adapter.BreakThrough1ActivityAdapter
import com.welvalor.memorizewords.databinding.DialogHomeFragmentAnswer2GetCoinsBinding
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.easy_http.ReciteHomeLearnHarvestFruitRequest
import com.welvalor.memorizewords.response.ReciteHomeLearnGetFruitTopicBean
import com.welvalor.memorizewords.utils.ToasterUtilsI

class HomeFragmentAnswer2GetCoinsDialog(
    private val context: Context,
    val datas: ArrayList<ReciteHomeLearnGetFruitTopicBean>,
    val onAnswerFinished: () -> Unit
) : ViewBindingDialog<DialogHomeFragmentAnswer2GetCoinsBinding>(context) {
    /**
     * Index into datas of the item on screen; when it reaches datas.size, the next setContent call
     * sends the harvest request instead of showing a word.
     */
    private var currentPosition = 0
    /**
     * Set from a tap until the delayed advance runs, so extra taps in the 800 ms window are
     * ignored instead of each incrementing currentPosition and skipping items.
     */
    private var isWaitingNext = false

    /**
     * Built on first access, which happens in onCreate when it is attached to the RecyclerView.
     */
    private val mAdapter by lazy {
        BreakThrough1ActivityAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (isWaitingNext) return@setOnItemClickListener
                isWaitingNext = true
                this.selectPos(position)
                // The delay keeps the highlighted choice visible before the list is replaced by
                // the next item's options.
                viewBinding.root.postDelayed({
                    isWaitingNext = false
                    currentPosition++
                    setContent()
                }, 800)
            }
        }
    }

    init {
        setCancelAble(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            TipsGameDialog_2_button(
                context,
                "答完单词才能获得奖励哦，\n确定要退出吗？"
            ) { this.dismiss() }.show()
        }
        viewBinding.tvPhonetic.setOnClickListener {
            // getOrNull covers the finished state, where currentPosition equals datas.size and
            // there is no item to play.
            datas.getOrNull(currentPosition)?.let {
                it.phoneticUsAudio?.let { playPath ->
                    MediaPlayerUtils.getInstance().play(playPath, null)
                }
            }
        }
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.addItemDecoration(
            BaseItemDecoration(0f, SizeUtils.dp2px(10f).toFloat())
        )

        // With an empty datas, 0 is not less than size 0, so the harvest request goes out
        // immediately.
        setContent()
    }

    private fun setContent() {
        // With 3 items, positions 0 to 2 show counters 1/3 to 3/3, and position 3 takes the
        // harvest branch.
        if (currentPosition < datas.size) {
            datas.getOrNull(currentPosition)?.let {
                viewBinding.tvWord.text = it.english
                viewBinding.tvCounter.text = "${currentPosition + 1}/${datas.size}"
                viewBinding.tvPhonetic.text =
                    if (it.phoneticUs.isNullOrEmpty()) "" else "/${it.phoneticUs}/"
                mAdapter.setList(it.optionsWordList)
            }
        } else {
            //收获果子
            EasyHttp.post(this)
                .api(ReciteHomeLearnHarvestFruitRequest())
                .request(object : OnHttpListener<BaseInfo<Any>> {
                    override fun onHttpSuccess(result: BaseInfo<Any>) {
                        if (result.success) {
                            // Only a successful result closes this dialog; a failed result or
                            // network error leaves it open with a warning toast.
                            this@HomeFragmentAnswer2GetCoinsDialog.dismiss()
                            HomeFragmentAnswer2GetCoinsSuccessDialog(context).show()
                            onAnswerFinished()
                        } else {
                            ToasterUtilsI.warning(result.message)
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        ToasterUtilsI.warning("网络异常！请退出后重试")
                    }
                })
        }
    }
}
