/*
 * Drives a chat list with three row types: AI replies (type 0), the user's text (type 1) and the
 * user's voice messages (type 2). It tracks the position of the newest AI reply and whether a
 * reply is still arriving. The play and copy buttons appear only on that newest AI row, and only
 * once receiving has stopped. addData and setIsReceiving keep the tracked state current and rebind
 * the affected rows. Playback of AI text is handed to the onSpeakClick callback, while recorded
 * audio plays through MediaPlayerUtils.
 */
package com.welvalor.memorizewords.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ItemRecommendFragmentAudioMineBinding
import com.welvalor.memorizewords.databinding.ItemRecommendFragmentText0Binding
import com.welvalor.memorizewords.databinding.ItemRecommendFragmentTextMineBinding
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.response.ChatMessageSendBean
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI

class RecommendFragmentAdapter(
    private val onSpeakClick: (pos: Int, bean: ChatMessageSendBean) -> Unit,
    private val onReAnswerClick: (bean: ChatMessageSendBean) -> Unit,
) : BaseMultiItemQuickAdapter<ChatMessageSendBean, BaseViewHolder>(null) {
    /**
     * AI返回的文本的position
     */
    private var lastText0Pos = -1
    /**
     * While true, the newest AI row hides its play and copy buttons. The row is refreshed through
     * setIsReceiving.
     */
    private var isReceiving = false

    init {
        lastText0Pos = -1
        addItemType(0, R.layout.item_recommend_fragment_text0)//AI
        addItemType(1, R.layout.item_recommend_fragment_text_mine)//文字
        addItemType(2, R.layout.item_recommend_fragment_audio_mine)//语音
        addChildClickViewIds(R.id.sliv_play, R.id.tv_copy, R.id.sfl)
        setOnItemChildClickListener { adapter, view, position ->
            val bean = getItem(position)
            when (view.id) {
                R.id.sliv_play -> {
                    // A null isPlaying counts as not playing, so the first tap starts playback.
                    // The button's selected state is set directly on the view rather than through
                    // a rebind, and turning playback off stops TTS without calling the callback.
                    bean.isPlaying = !(bean.isPlaying == true)
                    view.isSelected = bean.isPlaying == true
                    if (bean.isPlaying == true) {
                        onSpeakClick.invoke(position, bean)
                    } else {
                        TTSUtils.stopSpeaking()
                    }
                }

                R.id.tv_copy -> {
                    ClipboardUtils.copyText(bean.receiveMessage)
                    ToasterUtilsI.success("复制成功!")
                }

                R.id.sfl -> {
                    MediaPlayerUtils.getInstance().play(bean.audioPath, null)
                }
            }
        }
    }

    fun setAiTtsVoiceType(type: Int) {
    }

    /**
     * The streaming reply is expected to be the last item, so only data.lastIndex is rebound to
     * show or hide its buttons.
     */
    fun setIsReceiving(isReceiving: Boolean) {
        this.isReceiving = isReceiving
        notifyItemChanged(data.lastIndex)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ChatMessageSendBean
    ) {
        val pos = holder.absoluteAdapterPosition
        when (holder.itemViewType) {
            0 -> {
                val binding = ItemRecommendFragmentText0Binding.bind(holder.itemView)
                binding.tv.text = item.receiveMessage
                Glide
                    .with(binding.ivAvatar)
                    .load(R.mipmap.ic_launcher_round)
                    .circleCrop()
                    .into(binding.ivAvatar)
                binding.slivPlay.isSelected = item.isPlaying == true
                // The buttons show only on the row recorded as the newest AI reply, and never at
                // position 0. Example: lastText0Pos = 4 and isReceiving = false gives visible
                // buttons at position 4 and hidden ones at every earlier AI row.
                val isOnlySend = !isReceiving && pos != 0 && pos == lastText0Pos
                binding.slivPlay.isVisible = isOnlySend
                binding.tvCopy.isVisible = isOnlySend
            }

            1 -> {
                val binding = ItemRecommendFragmentTextMineBinding.bind(holder.itemView)
                binding.tv.text = item.receiveMessage
                Glide
                    .with(binding.ivAvatar)
                    .load(userAvatar)
                    .circleCrop()
                    .into(binding.ivAvatar)
            }

            2 -> {
                val binding = ItemRecommendFragmentAudioMineBinding.bind(holder.itemView)
                // Integer division drops the fraction, so 5999 ms shows as 5, and a null duration
                // shows as 0.
                val sec = (item.durationMs ?: 0L) / 1000
                val lp = binding.sfl.layoutParams
                if (lp is ConstraintLayout.LayoutParams) {
                    // The bubble width grows by 0.02 of the parent for each second past five. For
                    // 30 s that is 25 × 0.02 = 0.5, giving a width of 0.6933. Anything up to 5 s
                    // stays at 0.1933. No upper limit is applied here, so at 46 s the value passes
                    // 1.
                    val increment = maxOf(sec, 5).minus(5).times(50f / 2500f)
                    lp.matchConstraintPercentWidth = 0.1933f.plus(increment)
                    binding.sfl.layoutParams = lp
                }
                binding.tv.text = "$sec″"
                Glide
                    .with(binding.ivAvatar)
                    .load(userAvatar)
                    .circleCrop()
                    .into(binding.ivAvatar)
            }
        }
    }

    /**
     * For partial refreshes with payloads, an AI row updates only its text, which lets a growing
     * reply change without reloading the avatar or button state.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ChatMessageSendBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (holder.itemViewType == 0) {
            holder.setText(R.id.tv, item.receiveMessage)
        }
    }

    /**
     * For an AI item, the new item's index is this.data.size before it is appended. The previous
     * newest AI row is then rebound so its buttons hide. Example: with 3 items and the last AI
     * reply at 1, a new AI item gets index 3, and row 1 is notified. Other item types leave
     * lastText0Pos unchanged.
     */
    override fun addData(data: ChatMessageSendBean) {
        val oldPos = if (data.itemType == 0) {
            val oldPos = lastText0Pos
            lastText0Pos = this.data.size
            oldPos
        } else {
            -1
        }
        super.addData(data)
        if (oldPos >= 0) {
            notifyItemChanged(oldPos)
        }
    }
}
