/*
 * Runs one word quiz level: it loads stem words for a unit, shows one word at a time with answer
 * options, and counts correct and wrong answers. onCreate inflates one of three layouts
 * (classical, pure or castle, depending on isGameMode and modeType) into the root view, then
 * requests the word list. Each load resets the counters and calls setContent. Each tap on an
 * option cancels the countdown, plays feedback, and moves on: after a delay for classical and
 * pure, after the attack effect for the game layouts, or after reportWord for a wrong answer. When
 * the position passes the end of the list, setContent asks the model for the checkpoint and shows
 * a next-level dialog whose restart callback resets the counters and replays the same list.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.BreakThrough1ActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThrough3Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughClassical3Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame3Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame3CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure3Binding
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog2
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.AttackMonsterHelper
import com.welvalor.memorizewords.utils.TTSUtils

class BreakThrough3Activity : BaseActivity2<ActivityBreakThrough3Binding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null) {
            // Both extras are always put, so an absent ids arrives as a null extra, which onCreate
            // reads as an empty string and then requests the whole unit instead of a group.
            context.startActivity(
                Intent(context, BreakThrough3Activity::class.java)
                    .putExtra("unitId", unitId)
                    .putExtra("ids", ids)
            )
        }
    }

    /**
     * After onCreate at most one layout binding is non-null, and it decides the UI. Every UI
     * update below goes through all four bindings with safe calls, so only the inflated layout is
     * changed.
     */
    private var viewBindingC: ActivityBreakThroughClassical3Binding? = null
    private var viewBindingP: ActivityBreakThroughPure3Binding? = null
    private var viewBindingG: ActivityBreakThroughGame3Binding? = null
    private var viewBindingG_Castle: ActivityBreakThroughGame3CastleBinding? = null

    /**
     * The activity-scoped model also serves as the base model through getBaseModel, so every
     * request below goes through the same instance.
     */
    internal val model by viewModels<BreakThrough1ActivityModel>()

    private val countDownTimer by lazy {
        // This picks the countdown view of whichever binding is non-null when it is first read. It
        // must not be read before onCreate has inflated a layout. If it were, every binding would
        // still be null and the timer would get a null view. Its first reads come from setContent,
        // the option click listener or onResume, which all run after the layout is inflated.
        return@lazy BreakThrough3CountDownTimer(
            this,
            viewBindingC?.tvCountDown ?: viewBindingP?.tvCountDown ?: viewBindingG?.tvCountDown ?: viewBindingG_Castle?.tvCountDown
        )/* 封装了CountDownTimer，使其能响应页面显示或者隐藏  */
    }

    /**
     * Holds the questions of the current round. It is refilled only by the two load methods.
     * Restarting keeps the same list and only resets currentPosition and the counters.
     */
    private var datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()

    /** 单元ID  */
    internal val unitId by lazy { intent.getStringExtra("unitId") ?: "" }

    /** 当前显示的问题位置  */
    internal var currentPosition = 0
    /**
     * Set to datas.size on each load and used as the denominator in the "n/total" labels and in
     * the attack effects. For example, 10 loaded words give totalCount 10.
     */
    private var totalCount = 0
    private var correctCount = 0
    private var errorCount = 0

    /**
     * The click flow is as follows. The countdown is cancelled first, and setContent restarts it
     * for the next question. Effects are played at once. Advancing is deferred, either by 800 ms
     * or until the game effect finishes, so the user sees the result before the options are
     * replaced.
     */
    private val mAdapter by lazy { BreakThrough1ActivityAdapter().apply {
        setOnItemClickListener { _, _, position ->
            countDownTimer.cancel()

            // The adapter's Boolean result is treated as whether the tapped option is the right
            // answer, and it drives every branch below.
            val okFlag = selectPos(position)
            // The GIFs and sounds only play when the music toggle is on. The delayed block further
            // down still runs either way, so the game's pace does not depend on the toggle.
            if (isShowGifEffectPlayMusic) {
                // 播放音效
                MediaPlayerUtils.getInstance().playRaw(if (okFlag) R.raw.success else R.raw.failure, null)

                viewBindingC?.ivAnswerEffect?.let {
                    it.visibility = View.VISIBLE
                    Glide.with(mActivity)
                        .asGif()
                        .load(if (okFlag) R.drawable.gif_firework else R.drawable.gif_bomb)
                        .into(it)
                }

                viewBindingP?.ivAnswerEffect?.let {
                    it.visibility = View.VISIBLE
                    Glide.with(mActivity)
                        .asGif()
                        .load(if (okFlag) R.drawable.gif_firework else R.drawable.gif_bomb)
                        .into(it)
                }

                viewBindingG?.ivAnswerEffect?.let {
                    it.visibility = View.VISIBLE
                    Glide.with(mActivity)
                        .asGif()
                        .load(if (okFlag) R.drawable.gif_firework else R.drawable.gif_bomb)
                        .into(it)
                }

                viewBindingG_Castle?.ivAnswerEffect?.let {
                    it.visibility = View.VISIBLE
                    Glide.with(mActivity)
                        .asGif()
                        .load(if (okFlag) R.drawable.gif_firework else R.drawable.gif_bomb)
                        .into(it)
                }
            }

            // Runs 800 ms after the tap. It hides the effect image whether or not it was shown, so
            // a GIF from this answer never stays over the next question.
            viewBinding.root.postDelayed({
                viewBindingC?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingP?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingG?.ivAnswerEffect?.visibility = View.INVISIBLE
                viewBindingG_Castle?.ivAnswerEffect?.visibility = View.INVISIBLE

                // On a correct answer only the classical and pure layouts advance here. The game
                // layouts advance in the attack effect's end callback instead, so doing it here
                // too would skip a question. A wrong answer in any layout goes to reportWord,
                // which does the advancing itself.
                if (okFlag) {
                    if (viewBindingC?.root != null) {
                        // 自动播放下一题
                        currentPosition++
                        setContent()
                    }

                    if (viewBindingP?.root != null) {
                        // 自动播放下一题
                        currentPosition++
                        setContent()
                    }

                } else {
                    // 添加到生词本
                    reportWord()
                }
            }, 800)

            // A correct answer plays the word's audio with the direct player, unlike the
            // question's auto-play, which follows the accent setting.
            if (okFlag) {
                // 读出该单词的音频
                playPhonetic(true)
                // This is incremented before the effect helpers are called, so they get the new
                // score. For example, a third right answer out of 10 passes 3 and 10.
                correctCount++

                viewBindingG?.let {
                    // The end-of-effect callback advances the question and reloads it. That is why
                    // the delayed block above skips advancing for this layout.
                    AttackMonsterHelper.playSpecialEffectCenter2(
                        it.ivSpecialEffectCenter, /* 中间动图 */
                        it.ivHero, /* 英雄 */
                        it.ivMonster, /* 怪物 */
                        it.ivSpecialEffect,
                        it.svBloodInner,
                        it.svBloodOuter,
                        3,
                        it.spProgressLimit,
                        correctCount, /* 正确数量 */
                        totalCount /* 总数量 */
                    ) {
                        // 特效结束后进入下一题
                        currentPosition++
                        setContent()
                    }
                }

                viewBindingG_Castle?.let {
                    AttackMonsterHelper.playSpecialEffectCenter2(
                        it.ivSpecialEffectCenter, /* 中间动图 */
                        it.ivHero, /* 英雄 */
                        it.ivMonster, /* 怪物 */
                        it.ivSpecialEffect,
                        it.svBloodInner,
                        it.svBloodOuter,
                        3,
                        it.spProgressLimit,
                        correctCount, /* 正确数量 */
                        totalCount /* 总数量 */
                    ) {
                        // 特效结束后进入下一题
                        currentPosition++
                        setContent()
                    }
                }
            }
        }
    } }

    /**
     * The raw JSON string is kept because it is forwarded as-is to the level dialogs and
     * Global.go2Level. idsA holds its parsed form, which selects the grouping request.
     */
    var ids: String = ""
    var idsA = ArrayList<String>()

    /** 是否播放答题特效和音效  */
    private var isShowGifEffectPlayMusic = isPlayVoice
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* # 知识点组题的分组 */
        ids = intent.getStringExtra("ids") ?: ""
        if (ids.isNotEmpty()) {
            // The string is parsed as a JSON array of strings. An empty string skips parsing,
            // which leaves idsA empty.
            idsA = GsonUtils.fromJson(ids, GsonUtils.getListType(String::class.java))
        }

        // 游戏模式视图
        if (isGameMode) {
            viewBindingC = null
            // The default children of the root are removed before a mode layout is inflated into
            // it with attachToRoot true. This leaves only the chosen layout on screen.
            viewBinding.root.removeAllViewsInLayout()

            // 城堡大作战
            if (modeType == 4) {
                // With modeType 4 the pure layout is inflated. With any other value in game mode,
                // the castle layout is used.
                viewBindingG = null
                viewBindingG_Castle = null
                viewBindingP = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingP = ActivityBreakThroughPure3Binding.inflate(layoutInflater, viewBinding.root, true)

            } else {
                // 发射子弹，保卫城堡
                viewBindingG = null
                viewBindingP = null
                viewBindingG_Castle = ActivityBreakThroughGame3CastleBinding.inflate(layoutInflater, viewBinding.root, true)
            }

            // 经典模式视图
        } else {
            viewBindingG = null
            viewBindingG_Castle = null
            viewBindingP = null
            viewBinding.root.removeAllViewsInLayout()
            // Classical mode is used whenever isGameMode is false, whatever modeType holds.
            viewBindingC = ActivityBreakThroughClassical3Binding.inflate(layoutInflater, viewBinding.root, true)
        }

        viewBindingC?.ivBack?.setOnClickListener { finish() }
        viewBindingP?.ivBack?.setOnClickListener { finish() }
        viewBindingG?.ivBack?.setOnClickListener { finish() }
        viewBindingG_Castle?.ivBack?.setOnClickListener { finish() }

        // 演示进入下一关
        if (breakThroughIsDemoMode == 1 && isGameMode || ConfigUtils.IS_APP_DEBUG) {
            // Because && binds tighter than ||, these shortcuts are wired when demo mode is 1 in
            // game mode, or in any mode on a debug build. Each shortcut finishes this screen
            // before opening the chosen level with the same unitId and ids.
            viewBindingG?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId, ids)
            }

            viewBindingG?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this, 2, unitId, ids)
            }

            // The level 3 shortcut does nothing. This screen passes 3 as the level in its own
            // model calls.
            viewBindingG?.viewGo2Level3?.setOnClickListener { }

            viewBindingG?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this, 4, unitId, ids)
            }

            viewBindingG?.viewGo2Level5?.setOnClickListener {
                finish()
                Global.go2Level(this, 5, unitId, ids)
            }

            viewBindingG?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId, ids)
            }

            viewBindingG?.viewGo2Level7?.setOnClickListener {
                finish()
                Global.go2Level(this, 7, unitId, ids)
            }

            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this, 1, unitId, ids)
            }

            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this, 2, unitId, ids)
            }

            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener { }

            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this, 4, unitId, ids)
            }

            viewBindingG_Castle?.viewGo2Level5?.setOnClickListener {
                finish()
                Global.go2Level(this, 5, unitId, ids)
            }

            viewBindingG_Castle?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId, ids)
            }

            viewBindingG_Castle?.viewGo2Level7?.setOnClickListener {
                finish()
                Global.go2Level(this, 7, unitId, ids)
            }
        }

        // Restart resets the position and both counters and re-shows the first question from the
        // list already loaded, without a new request. The blood bar is then redrawn from the reset
        // score, 0 out of totalCount.
        viewBindingG?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()

            viewBindingG?.spProgressLimit?.let { AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount) }
        }

        viewBindingG_Castle?.tvRestart?.setOnClickListener {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            setContent()

            viewBindingG_Castle?.spProgressLimit?.let { AttackMonsterHelper.setBloodProgress(it, correctCount, totalCount) }
        }

        // 音乐开关
        viewBindingC?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingP?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG_Castle?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic

        // Each toggle flips its own selected state and mirrors it into the in-memory flag, which
        // gates effects for later answers. It also writes it into isPlayVoice, which becomes the
        // starting state the next time this screen opens.
        viewBindingC?.ivMusicToggle?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            isShowGifEffectPlayMusic = view.isSelected

            // 同时记录默认发音开关
            isPlayVoice = isShowGifEffectPlayMusic
        }

        viewBindingP?.ivMusicToggle?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            isShowGifEffectPlayMusic = view.isSelected

            // 同时记录默认发音开关
            isPlayVoice = isShowGifEffectPlayMusic
        }

        viewBindingG?.ivMusicToggle?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            isShowGifEffectPlayMusic = view.isSelected

            // 同时记录默认发音开关
            isPlayVoice = isShowGifEffectPlayMusic
        }

        viewBindingG_Castle?.ivMusicToggle?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            isShowGifEffectPlayMusic = view.isSelected

            // 同时记录默认发音开关
            isPlayVoice = isShowGifEffectPlayMusic
        }

        // Whichever recycler exists shares the one adapter. Its click listener is therefore the
        // only path for answering, whatever the layout.
        viewBindingC?.recyclerView?.apply {
            adapter = mAdapter
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(15f)))
        }

        viewBindingP?.recyclerView?.apply {
            adapter = mAdapter
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(15f)))
        }

        viewBindingG?.recyclerView?.apply {
            adapter = mAdapter
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(15f)))
        }

        viewBindingG_Castle?.recyclerView?.apply {
            adapter = mAdapter
            addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(15f)))
        }

        // These listeners are also how each question's audio starts, because setContent calls
        // callOnClick on tvPhonetic. A layout without this listener would show words silently.
        viewBindingC?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingP?.tvPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG?.llPhonetic?.setOnClickListener { playPhonetic(false) }
        viewBindingG_Castle?.llPhonetic?.setOnClickListener { playPhonetic(false) }

        viewBindingG?.tvPhonetic?.setOnClickListener { playPhonetic(false) }

        viewBindingG_Castle?.tvPhonetic?.setOnClickListener { playPhonetic(false) }

        if (idsA.isNotEmpty()){
            // 请求数据
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        }else{
            // 请求数据
            wordEmigratedListGetWordEmigrated()
        }

        // 一些游戏相关初始化
        viewBindingG?.let {
            // The avatar is loaded with the launcher icon as placeholder and error image. The
            // fighting-power request sends its result through a progress updater built from the
            // same game binding.
            Glide.with(mActivity).load(userAvatar).placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round).circleCrop().into(it.ivAvatar)

            // 战力信息
            model.reciteUserFightingGetUser(BreakThrough3ProgressBarUpdater(it))
        }
    }

    /**
     * 知识点组题接口
     */

    private fun wordEmigratedListGetWordEmigratedForGrouping(ids:List<String>){
        // The grouped and ungrouped loads share the same callback logic. A null response or null
        // stemWordList leaves the list empty, which gives totalCount 0. setContent then goes
        // straight to the end-of-level branch.
        model.wordEmigratedListGetWordEmigratedForGrouping(3, unitId, ids) {
            datas.clear()
            currentPosition = 0

            it?.stemWordList?.let { list -> datas.addAll(list) }
            this.totalCount = datas.size
            this.correctCount = 0
            this.errorCount = 0

            setContent()
        }
    }
    /**
     * 请求数据
     */
    private fun wordEmigratedListGetWordEmigrated() {
        model.wordEmigratedListGetWordEmigrated(3, unitId) {
            datas.clear()
            currentPosition = 0

            it?.stemWordList?.let { list -> datas.addAll(list) }
            this.totalCount = datas.size
            this.correctCount = 0
            this.errorCount = 0

            setContent()
        }
    }

    /**
     * setContent first refreshes the counters and then picks a branch. If currentPosition is still
     * inside datas, it shows the question and restarts the timer. Otherwise it ends the round.
     * Every path that advances currentPosition ends by calling this method.
     */
    internal fun setContent() {
        // 更新正确与错误数量
        viewBindingC?.tvCorrectCount?.text = correctCount.toString()
        viewBindingC?.tvErrorCount?.text = errorCount.toString()
        viewBindingP?.tvCorrectCount?.text = correctCount.toString()
        viewBindingP?.tvErrorCount?.text = errorCount.toString()
        viewBindingG?.tvCorrectCount?.text = correctCount.toString()
        viewBindingG?.tvErrorCount?.text = errorCount.toString()
        // The castle layout shows the counters as colored spans: a grey label followed by a green
        // correct count or a red error count.
        viewBindingG_Castle?.tvCorrectCount?.let {
            SpanUtils.with(it)
                .append("正确：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${correctCount}个").setForegroundColor(Color.parseColor("#15CB33"))
                .create()
        }

        viewBindingG_Castle?.tvErrorCount?.let {
            SpanUtils.with(it)
                .append("错误：").setForegroundColor(Color.parseColor("#ff3d3d3d"))
                .append("${errorCount}个").setForegroundColor(Color.parseColor("#F60000"))
                .create()
        }

        // For example, with 10 words, positions 0 to 9 show questions and position 10 ends the
        // round.
        if (datas.size > currentPosition) {
            countDownTimer.start()

            // 更新内容
            datas.getOrNull(currentPosition)?.let { item ->
                viewBindingC?.tvWord?.text = item.english
                viewBindingC?.tvPhonetic?.text = item.phoneticUs
                viewBindingC?.tvNum?.text = "${(currentPosition + 1)}"
                viewBindingC?.tvTotal?.text = totalCount.toString()

                viewBindingP?.tvWord?.text = item.english
                viewBindingP?.tvPhonetic?.text = item.phoneticUs
                viewBindingP?.tvNum?.text = "${(currentPosition + 1)}"
                viewBindingP?.tvTotal?.text = totalCount.toString()

                viewBindingG?.tvWord?.text = item.english
                viewBindingG?.tvPhonetic?.text = item.phoneticUs
                viewBindingG?.tvNum?.text = "${(currentPosition + 1)}"
                viewBindingG?.tvTotal?.text = totalCount.toString()

                viewBindingG_Castle?.tvWord?.text = item.english
                viewBindingG_Castle?.tvPhonetic?.text = item.phoneticUs
                // The castle layout shows a single "current/total" label. For example, the first
                // of 10 questions shows 1/10, because the index is zero-based.
                viewBindingG_Castle?.tvNumTotal?.text = "题目：${(currentPosition + 1)}/$totalCount"

                // The options are copied into a new mutable list before being handed to the
                // adapter. A null option list leaves the previous question's options in place.
                item.optionsWordList?.let { list -> mAdapter.setNewInstance(list.toMutableList()) }
            }

            // 自动播放单词读音
            viewBindingC?.tvPhonetic?.callOnClick()
            // Simulated clicks trigger the tvPhonetic listeners from onCreate, so auto-play goes
            // through playPhonetic(false) and follows the accent setting.
            viewBindingP?.tvPhonetic?.callOnClick()
            viewBindingG?.tvPhonetic?.callOnClick()
            viewBindingG_Castle?.tvPhonetic?.callOnClick()

        }else {
            // The timer is cancelled so it cannot fire while the result dialog is open.
            countDownTimer.cancel()
            model.wordEmigratedGetCheckpoint(3, unitId) {
                // 城堡大作战
                if (modeType == 4) {
                    // If the checkpoint response or its type is null, the dialog falls back to
                    // type 4 in modeType 4 and to type 7 in the other branches.
                    EnterNextBreakThroughDialog(
                        mActivity, it?.emigratedType ?: 4, unitId,
                        {
                            currentPosition = 0
                            correctCount = 0
                            errorCount = 0
                            setContent()
                        },
                        { finish() },
                        ids
                    ).show()

                } else {
                    // 进入下一关 - 发射子弹，保卫城堡
                    if (isGameMode) {
                        // In game mode the centre panel is hidden before the score dialog shows
                        // correctCount out of totalCount.
                        viewBindingG?.clCenter?.visibility = View.INVISIBLE
                        viewBindingG_Castle?.clCenter?.visibility = View.INVISIBLE

                        EnterNextBreakThroughDialog2(
                            mActivity, it?.emigratedType ?: 7, unitId, correctCount, totalCount,
                            {
                                currentPosition = 0
                                correctCount = 0
                                errorCount = 0
                                setContent()
                            },
                            { finish() },
                            ids
                        ).show()

                    } else {
                        // 进入下一关 - 经典模式
                        EnterNextBreakThroughDialog(
                            mActivity, it?.emigratedType ?: 7, unitId,
                            {
                                currentPosition = 0
                                correctCount = 0
                                errorCount = 0
                                setContent()
                            },
                            { finish() },
                            ids
                        ).show()
                    }
                }
            }

            // 金币、战力+正确数量
            model.virtualShopAddGold(correctCount)
            // Gold and fighting power are both added by the number of correct answers. This
            // happens on every pass through this branch, including after a restart replays the
            // round.
            model.userFightingAdd(correctCount)
        }
    }

    /**
     * 添加到错题本
     */
    internal fun reportWord() {
        // The bounds check keeps a late call from reporting past the end of the list. A missing
        // infoId is sent as an empty string.
        if (currentPosition < datas.size) {
            val infoId = datas.getOrNull(currentPosition)?.infoId ?: ""
            // Both the error count and the advance happen only in the request's callback, so the
            // next question waits for this request.
            model.addBookErrors(infoId, unitId) {
                errorCount++
                currentPosition++
                setContent()
            }
        }
    }

    /** 播放单词读音  */
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        // The US audio is preferred, then the EN audio. If an item has neither, the English word
        // is spoken with TTS. If there is no current item, nothing is played.
        datas.getOrNull(currentPosition)?.let { item ->
            (item.phoneticUsAudio ?: item.phoneticEnAudio)?.let {
                // 强制使用SoundHepler
                if (isUseSoundHelper) {
                    // This plays whichever URL was found first, with no regard to the accent
                    // setting.
                    MediaPlayerUtils.getInstance().play(it, null)
                } else {
                    // The accent follows the user setting, falling back to the audio found above.
                    val phoneticAudioUrl = (if (isPlayUsPhonetic) item.phoneticUsAudio else item.phoneticEnAudio) ?: it
                    /* 播放音频 */
                    MediaPlayerUtils.getInstance().play(phoneticAudioUrl, null)
                }
            } ?: let {
                // 无录音，使用TTS发音
                TTSUtils.startSpeaking(item.english)
            }
        }
    }

    override fun getBaseModel(): BaseModel = model
    override fun onResume() {
        super.onResume()
        // The countdown is resumed on every resume and paused on every pause. This is also the
        // timer's first read if no question has loaded yet.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is torn down first, then all media players are released and TTS stops. No
        // audio started by this screen keeps playing after it is destroyed.
        countDownTimer.onDestroy()

        /* 销毁单词读音Helper */
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }
}
