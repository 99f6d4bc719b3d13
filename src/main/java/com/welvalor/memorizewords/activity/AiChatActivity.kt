/*
 * Runs a chat screen where the user sends typed text or a voice recording and receives a streamed
 * AI reply, which can be read aloud sentence by sentence while it arrives. Sending adds the user's
 * item at once. The reply item is added only when the model's start callback fires, and its index
 * is kept in msgPos. Each streamed chunk overwrites that item's text and calls readWords.
 * readWords and the media completion callback share readingMessage, receiveMessage, playingItemPos
 * and isPlaying: readWords speaks the unread complete sentences, and each finished speech calls
 * back into readWords to read what arrived meanwhile. When the stream ends, msgPos returns to -1,
 * which lets a final piece without a terminator be read.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import com.actor.chat_layout.OnListener
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.RecommendFragmentAdapter
import com.welvalor.memorizewords.databinding.ActivityAiChatBinding
import com.welvalor.memorizewords.dialog.AiChatTipsDialog
import com.welvalor.memorizewords.dialog.TipsDialog2
import com.welvalor.memorizewords.model.AiChatActivityModel
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.response.ChatMessageSendBean
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI

class AiChatActivity : BaseActivity2<ActivityAiChatBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, word: String? = null, title: String? = null) {
            // Both extras may be null; onCreate treats a null or empty word as general chat mode
            // and keeps the layout's own title when title is null or empty.
            val intent = Intent(context, AiChatActivity::class.java)
                .putExtra("word", word)
                .putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the connection used by chatMessageSendStream and chatMessageSendVoice; disConnect is
     * called both when the send button is pressed during a reply and in onDestroy.
     */
    private val model: AiChatActivityModel by viewModels()

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * 是否允许自动朗读
     */
    private var isAutoPronounce = true

    /**
     * 正在朗读的item下标, 当前仅有一个item能被播放
     */
    private var playingItemPos = -1

    /**
     * 接收到的全部消息
     */
    private var receiveMessage = ""

    /**
     * 正在朗读的内容
     */
    private var readingMessage = ""

    /**
     * 是否处于播放状态
     */
    private var isPlaying = false

    /**
     * 通用播放完成回调
     */
    private val mediaPlayerCallback: MediaPlayerCallback = object : MediaPlayerCallback() {
        // Manual replays and automatic reading share this callback, so isPlayFromItemPlayBtn tells
        // them apart. A manual replay ends here and clears the item's state. An automatic read
        // loops back into readWords to speak sentences that arrived during playback.
        override fun onCompletion2(mp: MediaPlayer?) {
            if (isPlayFromItemPlayBtn) {
                //来自播放键的播放完成
                isPlayFromItemPlayBtn = false
                mAdapter.data.getOrNull(playingItemPos)?.let {
                    it.isPlaying = false
                    mAdapter.notifyItemChanged(playingItemPos)
                }
                playingItemPos = -1
                //视频正常播放
                playVideo(true)
            } else {
                //自动播放完成
                isPlaying = false
                // playingItemPos is passed back unchanged, and readWords strips readingMessage
                // from the latest text, so only the not-yet-spoken remainder is read.
                readWords(playingItemPos, receiveMessage)
            }
        }
    }

    /**
     * True only between onResume and onPause; while it is false, readWords speaks nothing and ends
     * the current reading instead.
     */
    private var isVisibleToUser = false

    /**
     * 是否播放消息Item的播放按钮
     */
    private var isPlayFromItemPlayBtn = false

    /**
     * The first callback replays an item from its play button and speaks its whole text, even when
     * isAutoPronounce is off. The second resends an item, choosing the text path for itemType 1
     * and the voice path for itemType 2; this adds new items rather than reusing the old ones.
     */
    private val mAdapter =
        RecommendFragmentAdapter({ position, tryMsg: ChatMessageSendBean ->
            isPlayFromItemPlayBtn = true
            playingItemPos = position
            TTSUtils.startSpeaking(tryMsg.receiveMessage, mediaPlayerCallback)
            //视频正常播放
            playVideo(false)
        }, {
            //重新发送此条消息
            if (it.itemType == 1) {
                sendMsg(it.receiveMessage)
            } else if (it.itemType == 2) {
                sendVoice(it.audioPath, it.durationMs)
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val word = intent.getStringExtra("word")
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) {
            viewBinding.tvTitle.text = title
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.stvTips.setOnClickListener {
            AiChatTipsDialog(mActivity).show()
        }

        // Each option chip builds a question from the word and the chip's own label, then clicks
        // the send button, so the text goes through the same onBtnSendClick checks as typed input.
        // The chip row is shown only when word is non-empty.
        viewBinding.stvUsageTip0.setOnClickListener {
            viewBinding.chatLayout.editText.setText("帮我介绍一下单词\"${word}\"的${viewBinding.stvUsageTip0.text}")
            viewBinding.chatLayout.btnSend.callOnClick()
        }

        viewBinding.stvUsageTip1.setOnClickListener {
            viewBinding.chatLayout.editText.setText("帮我介绍一下单词\"${word}\"的${viewBinding.stvUsageTip1.text}")
            viewBinding.chatLayout.btnSend.callOnClick()
        }

        viewBinding.stvUsageTip2.setOnClickListener {
            viewBinding.chatLayout.editText.setText("帮我介绍一下单词\"${word}\"的${viewBinding.stvUsageTip2.text}")
            viewBinding.chatLayout.btnSend.callOnClick()
        }

        viewBinding.stvUsageTip3.setOnClickListener {
            viewBinding.chatLayout.editText.setText("帮我介绍一下单词\"${word}\"的${viewBinding.stvUsageTip3.text}")
            viewBinding.chatLayout.btnSend.callOnClick()
        }

        //注册对话组件
        viewBinding.chatLayout.init(viewBinding.recyclerView, null)
        //对话组件的回调接口
        viewBinding.chatLayout.setOnListener(object : OnListener {
            // The send button doubles as a stop button. Its selected state is set when a reply
            // starts and cleared when it ends, so a press while it is selected cuts the connection
            // instead of sending.
            override fun onBtnSendClick(etMsg: EditText?) {
                //发送按钮点击事件
                if (viewBinding.chatLayout.btnSend.isSelected) {
                    model.disConnect()
                    viewBinding.chatLayout.btnSend.isSelected = false
                    return
                }
                // Whitespace-only input trims to empty and is rejected with a warning; the field
                // is cleared only after sendMsg has been called.
                val str = etMsg?.text?.toString()?.trim()
                if (str.isNullOrEmpty()) {
                    ToasterUtilsI.warning("请输入内容!")
                    return
                }
                sendMsg(str)
                etMsg?.setText("")
            }

            override fun onNoPermission(permission: String?) {
                super.onNoPermission(permission)
                // Called when the chat layout cannot record for lack of permission; the dialog and
                // request flow live in hasPermissionAndRequest.
                hasPermissionAndRequest()
            }

            override fun onVoiceRecordSuccess(audioPath: String, durationMs: Long) {
                super.onVoiceRecordSuccess(audioPath, durationMs)
                sendVoice(audioPath, durationMs)
            }

            override fun onVoiceRecordError(e: Exception?) {
                super.onVoiceRecordError(e)
                e?.printStackTrace()
            }
        })
        val recyclerView = viewBinding.recyclerView
        // 指定分隔线
        recyclerView.addItemDecoration(BaseItemDecoration(0F, SizeUtils.dp2px(10F)))
        recyclerView.adapter = mAdapter
        // Footer height in pixels. The listener below sizes the spacer under the chat layout to
        // the soft keyboard height, minus this footer only when the hosting activity is
        // MainActivity.
        val bottomMargin = resources.getDimension(R.dimen.footer_view_height).toInt()
        //动态设置ChatLayout的底部间距
        KeyboardUtils.registerSoftInputChangedListener(mActivity) { height ->
            val llp: ViewGroup.LayoutParams? = viewBinding.viewBottom.layoutParams
            if (llp != null) {
                if (mActivity is MainActivity) {
                    //主界面底部有一定高度占位
                    llp.height = height - bottomMargin
                } else {
                    llp.height = height
                }
                // Clamped to at least 1 pixel. With the keyboard closed the height is 0, and in
                // MainActivity subtracting the footer would go negative, e.g. 0 - 150 = -150
                // becomes 1.
                llp.height = llp.height.coerceAtLeast(1)
                viewBinding.viewBottom.layoutParams = llp
            }
        }
        // The greeting uses itemType 0, the same type as streamed replies, and is not marked as
        // playing.
        if (word.isNullOrEmpty()) {
            viewBinding.llFunctions.visibility = View.GONE
            val tryMsg = ChatMessageSendBean(null, "同学你好，有什么问题可以问我哦~")
            tryMsg.isPlaying = false
            tryMsg.itemType = 0
            mAdapter.addData(tryMsg)
        } else {
            viewBinding.llFunctions.visibility = View.VISIBLE
            //根据word添加一条对话
            val tryMsg = ChatMessageSendBean(
                null,
                "同学你好，针对单词\"${word}\"还有什么想要了解的，我可以为你详细讲解哦~\n你也可以点击对话框上方的选项来进行提问。"
            )
            tryMsg.isPlaying = false
            tryMsg.itemType = 0
            mAdapter.addData(tryMsg)
        }
        if (ConfigUtils.IS_APP_DEBUG) {
            viewBinding.chatLayout.editText.setText("你好啊!")
        }
    }

    /**
     * 正在接收消息的item下标
     */
    private var msgPos = -1

    /**
     * A null or empty string adds nothing and sends nothing. Otherwise the user's item is added
     * immediately, while the reply item is appended only in the model's start callback.
     */
    private fun sendMsg(str: String?) {
        if (str.isNullOrEmpty()) return
        val mMsg = ChatMessageSendBean(null, str)
        mMsg.itemType = 1
        mAdapter.addData(mMsg)
        //预加载一条空对话 TODO 问题, 如果用户发送了多条对话未收到回复, 则这里无法支持
        val tryMsg = ChatMessageSendBean(null, null)
        tryMsg.itemType = 0
        // The reply item starts in the playing state only when auto reading is enabled.
        tryMsg.isPlaying = isAutoPronounce
        model.chatMessageSendStream(this, str, {
            //标记发送状态并预加载item
            viewBinding.chatLayout.btnSend.isSelected = true
            // Both are reset so the new reply is read from its first sentence; a stale
            // readingMessage would otherwise be stripped from the new reply's text.
            isPlaying = false
            readingMessage = ""
            //停止正在播放的内容
            mAdapter.getItemOrNull(playingItemPos)?.let {
                it.isPlaying = false
            }
            // Read before addData, so it equals the reply item's index; e.g. with 3 items present,
            // msgPos becomes 3 and the reply lands at index 3.
            msgPos = mAdapter.data.size
            mAdapter.setIsReceiving(true)
            mAdapter.addData(tryMsg)
            //视频正常播放
            playVideo(false)
            scrollToLast()
        }, {
            //流式回调
            isPlayFromItemPlayBtn = false
            // Each chunk replaces the item's whole text, and readWords strips already-read text
            // from it, so the chunk is handled as the full reply so far; a null chunk becomes an
            // empty string. Clearing isPlayFromItemPlayBtn hands the completion callback back to
            // automatic reading.
            val replaceKeyWords = replaceKeyWords(it.data?.receiveMessage)
            mAdapter.data.getOrNull(msgPos)?.let { msgEnt ->
                msgEnt.receiveMessage = replaceKeyWords
            }
            mAdapter.notifyItemChanged(msgPos, replaceKeyWords)
            scrollToLast()
            //自动播放语音
            readWords(msgPos, replaceKeyWords)
        }, { _, _, _ ->
            viewBinding?.chatLayout?.btnSend?.isSelected = false
            //停止接收消息动画并重置参数
            mAdapter.setIsReceiving(false)
            // msgPos is reset before readWords is called so that readWords' streaming guard no
            // longer holds back text. The read happens only if this reply is still the item being
            // read.
            val endedPos = msgPos
            msgPos = -1
            // The reply is complete, so an unread tail without a terminator is read now.
            if (endedPos != -1 && endedPos == playingItemPos) readWords(endedPos, receiveMessage)
        })
    }

    /**
     * Same flow as sendMsg for a recorded file: the user item is itemType 2 carrying the path and
     * duration, and the model receives the path together with the string "file". An empty path
     * sends nothing.
     */
    private fun sendVoice(audioPath: String?, durationMs: Long?) {
        //发送音频
        if (audioPath.isNullOrEmpty()) return
        val mMsg = ChatMessageSendBean(null, null)
        mMsg.itemType = 2
        mMsg.audioPath = audioPath
        mMsg.durationMs = durationMs
        mAdapter.addData(mMsg)
        //预加载一条空对话 TODO 问题, 如果用户发送了多条对话未收到回复, 则这里无法支持
        val tryMsg = ChatMessageSendBean(null, null)
        tryMsg.itemType = 0
        tryMsg.isPlaying = isAutoPronounce
        model.chatMessageSendVoice(this, audioPath, "file", {
            //标记发送状态并预加载item
            viewBinding.chatLayout.btnSend.isSelected = true
            isPlaying = false
            readingMessage = ""
            //停止正在播放的内容
            mAdapter.getItemOrNull(playingItemPos)?.let {
                it.isPlaying = false
            }
            // As in sendMsg, the index is read before the reply item is added.
            msgPos = mAdapter.data.size
            mAdapter.setIsReceiving(true)
            mAdapter.addData(tryMsg)
            //视频正常播放
            playVideo(false)
            scrollToLast()
        }, {
            //流式回调
            isPlayFromItemPlayBtn = false
            val replaceKeyWords = replaceKeyWords(it.data?.receiveMessage)
            mAdapter.data.getOrNull(msgPos)?.let { msgEnt ->
                msgEnt.receiveMessage = replaceKeyWords
            }
            mAdapter.notifyItemChanged(msgPos, replaceKeyWords)
            scrollToLast()
            //自动播放语音
            readWords(msgPos, replaceKeyWords)
        }, { _, _, _ ->
            viewBinding?.let { binding ->
                binding.chatLayout.btnSend?.isSelected = false
                //停止接收消息动画并重置参数
                mAdapter.setIsReceiving(false)
                // Unlike in sendMsg, this end handling, including the msgPos reset, is skipped
                // entirely when viewBinding is null.
                val endedPos = msgPos
                msgPos = -1
                // The reply is complete, so an unread tail without a terminator is read now.
                if (endedPos != -1 && endedPos == playingItemPos) readWords(endedPos, receiveMessage)
            }
        })
    }

    //上次滚动时间(ms)
    private var scrollTime = System.currentTimeMillis()

    /**
     * 定位至底部
     */
    private fun scrollToLast() {
        // Scrolls only when the list has more than one item, and at most once per 800 ms, counting
        // from construction at first. A call inside the window is dropped, not deferred: calls at
        // 0, 300 and 900 ms scroll at 0 and 900 only.
        val lastIndex = mAdapter.data.lastIndex
        if (lastIndex > 0) {
            val current = System.currentTimeMillis()
            if (current - scrollTime > 800) {
                viewBinding.nestedScrollView.fullScroll(
                    View.FOCUS_DOWN
                )
                scrollTime = current
            }
        }
    }

    //标记是否显示过无录音权限弹框
    private var isShowNoPermissionDialog = false

    /**
     * 音频权限判断
     */
    fun hasPermissionAndRequest() {
        // Returns at once if recording is already granted. isShowNoPermissionDialog keeps repeated
        // calls from stacking dialogs; both dialog callbacks clear it, and only the first one goes
        // on to request the permission.
        if (XXPermissions.isGranted(mActivity, Permission.RECORD_AUDIO)) {
            return
        }
        //如果未显示拒绝权限框, 直接显示
        if (!isShowNoPermissionDialog) {
            //显示无权限框
            isShowNoPermissionDialog = true
            val tipStr = StringUtils.format(
                "《%s》需要录音权限, 用于发送语音, 否则该功能将不能正常使用!",
                AppUtils.getAppName()
            )
            TipsDialog2(mActivity, tipStr, "取消", "确定", {
                isShowNoPermissionDialog = false
                //去请求授权
                XXPermissions.with(mActivity).permission(Permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        }

                        // Any denial, including one with doNotAskAgain set, only shows a toast.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            //授权失败提示一下
                            ToasterUtilsI.error("您拒绝了录音权限.")
                        }
                    })
            }, {
                isShowNoPermissionDialog = false
            }).show()
        }
    }

    /**
     * 播放视频, 当前为空实现
     */
    private fun playVideo(isFree: Boolean) {
    }

    /**
     * 朗读词语部分并截取显示
     */
    private fun readWords(position: Int, receiveMsg: String?) {
        // With auto reading off, nothing changes, not even playingItemPos. playingItemPos is set
        // before the null check, so a null text still moves it.
        if (!isAutoPronounce) return
        playingItemPos = position
        if (receiveMsg == null) return
        this.receiveMessage = receiveMsg
        // While the reply is still streaming, nothing is read until the unread tail holds at least
        // one sentence terminator, so partial sentences are not spoken. playingItemPos and
        // receiveMessage are already updated at this point.
        val tail = receiveMsg.replaceFirst(readingMessage, "")
        // For example, with nothing read yet, the chunk "Hi there" returns here, while "Hello. How
        // are" contains a period and goes on. When readingMessage is empty, replaceFirst leaves
        // the text unchanged.
        if (msgPos != -1 && tail.isNotEmpty() && tail.findLastAnyOf(symbols) == null) return
        // While speech is running, a call only updates receiveMessage, and the completion callback
        // later reads from it.
        if (!isPlaying) {
            isPlaying = true
            // Worked example: with readingMessage "" and text "Hello. How are", the last
            // terminator is "." at index 5, so "Hello" is spoken and readingMessage becomes
            // "Hello.". The next text, "Hello. How are you?", gives the tail " How are you?",
            // which ends with "?" and is spoken whole; readingMessage then becomes the full text.
            var reading = tail
            //播放当前消息
            if (isVisibleToUser && reading.isNotEmpty()) {
                //提取出可以播放的部分, 可能是空
                if (symbols.any { o ->
                        reading.endsWith(o)
                    }) {
                    //如果结尾是句号, 则直接播放
                    readingMessage = receiveMessage
                } else {
                    //如果结尾不是句号, 则找出离结尾最近的句号
                    val pair = reading.findLastAnyOf(symbols)
                    //此时的reading为要播放的全部内容
                    reading = reading.substring(0, pair?.first ?: reading.length)
                    LogUtils.error("pair2=${pair?.first}, ${pair?.second}")
                    LogUtils.error("reading=${reading}")
                    //添加部分完整的句子, 并注意最后一个句号
                    readingMessage += reading + (pair?.second ?: "")
                }
                // The cut branch leaves the terminator out of the speech but adds it to
                // readingMessage, so the next tail starts after it. pair can be null only once the
                // stream has ended, since the guard returns earlier while streaming; the whole
                // tail is then spoken and recorded.
                TTSUtils.startSpeaking(reading, mediaPlayerCallback)
            } else {
                //播放已经完成
                mAdapter.data.getOrNull(playingItemPos)?.let {
                    it.isPlaying = false
                    mAdapter.notifyItemChanged(playingItemPos)
                }
                playingItemPos = -1
                isPlaying = false
                //视频正常播放
                playVideo(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    override fun onDestroy() {
        // The connection is closed first, so no more chunks reach readWords; after that, speech is
        // stopped and the keyboard listener from onCreate is removed.
        model.disConnect()
        super.onDestroy()
        isVisibleToUser = false
        TTSUtils.stopSpeaking()
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
    }

    /**
     * 关键字处理
     */
    private fun replaceKeyWords(receiveMessage: String?): String {
        // Turns a null reply into an empty string, so readWords and the item text never receive
        // null on the streaming path.
        return receiveMessage ?: ""
    }

    /**
     * Sentence terminators in full-width and ASCII forms. readWords uses them both to decide
     * whether an unread tail may be spoken during streaming and to find where to cut it.
     */
    private val symbols = arrayListOf("。", "！", "？", ".", "!", "?")

}
