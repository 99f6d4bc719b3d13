/*
 * Runs a phonetic quiz round. Questions are fetched for an ipaId and shown one at a time, each
 * with an audio prompt and three treasure-box options. Tapping a box compares its option text with
 * topicAnswer. A right pick counts a correct answer and starts the hero attack, and when that
 * finishes currentPosition advances after a delay. A wrong pick counts an error and keeps the same
 * question. The shared counters currentPosition, correctCount and errorCount feed the rating bars
 * and the end-of-round score, which is sent through the model before a dialog offers to leave or
 * restart from the first question.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityPhoneticSpellDetailBinding
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog3
import com.welvalor.memorizewords.dialog.TipsGameDialog_1_button
import com.welvalor.memorizewords.global.MyImageViewTarget
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PhoneticSpellDetailActivityModel
import com.welvalor.memorizewords.utils.AttackMonsterHelper

class PhoneticSpellDetailActivity :
    BaseActivity2<ActivityPhoneticSpellDetailBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, ipaId: String?) {
            // Returns without launching when ipaId is null or empty, so this entry point never
            // opens the screen without an id.
            if (ipaId.isNullOrEmpty()) return
            context.startActivity(
                Intent(
                    context,
                    PhoneticSpellDetailActivity::class.java
                )
                    .putExtra("ipaId", ipaId)
            )
        }
    }

    private val model by viewModels<PhoneticSpellDetailActivityModel>()
    /**
     * Lazy, so the intent is read only on first use, after the activity has its intent. A missing
     * extra becomes "", and that value is passed to both model requests.
     */
    private val ipaId by lazy { intent.getStringExtra("ipaId") ?: "" }

    // 当前题目的位置
    private var currentPosition = 0

    // 本轮答对的题数
    private var correctCount = 0

    // 本轮答错的题数
    private var errorCount = 0

    // 音频播放完成回调
    private val playerCallback = object : MediaPlayerCallback() {
        // Only logs, so the click sound's completion drives nothing else in the round.
        override fun onCompletion2(mp: MediaPlayer?) {
            LogUtils.info("sound: 播放完成")
        }
    }

    private val imageViewTarget0 by lazy {
        // Created on first use, after onCreate has bound the views. When the GIF animation ends,
        // the box is switched to the opened static image, and it stays that way until setContent
        // resets it to closed.
        MyImageViewTarget(viewBinding!!.ivTreasureBox0, 1, object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                viewBinding!!.ivTreasureBox0.setImageResource(R.drawable.icon_treasure_box_opened)
            }
        })
    }
    private val imageViewTarget1 by lazy {
        MyImageViewTarget(viewBinding!!.ivTreasureBox1, 1, object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                viewBinding!!.ivTreasureBox1.setImageResource(R.drawable.icon_treasure_box_opened)
            }
        })
    }
    private val imageViewTarget2 by lazy {
        MyImageViewTarget(viewBinding!!.ivTreasureBox2, 1, object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                viewBinding!!.ivTreasureBox2.setImageResource(R.drawable.icon_treasure_box_opened)
            }
        })
    }

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarVisibility(this, false) // 隐藏状态栏
        viewBinding!!.ivBack.setOnClickListener {
            finish()
        }
        viewBinding!!.ivQuestion.setOnClickListener {
            TipsGameDialog_1_button(
                this@PhoneticSpellDetailActivity,
                "共30题，每答对10题获得一颗星\n" +
                        "答错3题后闯关失败"
            )
                .show()
        }
        // 点击播放语音
        viewBinding!!.stvAudio.setOnClickListener {
            // 播放的是美式发音，还是英式发音
            model.datas?.getOrNull(currentPosition)?.let {
                // 根据设置选择，播放美式还是英式
                val playVoiceLink =
                    if (getIsPlayUsPhonetic()) it.phoneticUsAudio else it.phoneticEnAudio
                // No completion callback is passed for the prompt audio, unlike the click sound,
                // which uses playerCallback.
                MediaPlayerUtils.getInstance().play(playVoiceLink, null)
            }
        }
        viewBinding!!.ivTreasureBox0.setOnClickListener {
            // Only the tapped box is disabled. After a wrong pick the other two stay clickable, so
            // the player can try another box on the same question until errors reach 3.
            it.isClickable = false
            MediaPlayerUtils.getInstance().playRaw(R.raw.voice_click, playerCallback)
            // Box 0 is judged by optionA, box 1 by optionB and box 2 by optionC, using plain
            // equality of the option text with topicAnswer.
            if (model.datas?.getOrNull(currentPosition)?.grammarQuestions?.topicAnswer == model.datas?.getOrNull(currentPosition)?.grammarQuestions?.optionA) {
                // The memory cache is skipped so the GIF is loaded anew for each tap, and the
                // closed-box placeholder shows until it is ready.
                Glide.with(this@PhoneticSpellDetailActivity)
                    .asGif()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_treasure_box_closed)
                    .load(R.drawable.gif_treasure_box_right)
                    .into(imageViewTarget0)
                // attack disables all boxes and moves to the next question only after its
                // animation callback runs.
                attack()
            } else {
                Glide.with(this@PhoneticSpellDetailActivity)
                    .asGif()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_treasure_box_closed)
                    .load(R.drawable.gif_treasure_box_error)
                    .into(imageViewTarget0)
                // The box shows the error GIF and the question does not advance.
                dealAnswerWrong()
            }
        }
        viewBinding!!.ivTreasureBox1.setOnClickListener {
            it.isClickable = false
            MediaPlayerUtils.getInstance().playRaw(R.raw.voice_click, playerCallback)
            if (model.datas?.getOrNull(currentPosition)?.grammarQuestions?.topicAnswer == model.datas?.getOrNull(currentPosition)?.grammarQuestions?.optionB) {
                Glide.with(this@PhoneticSpellDetailActivity)
                    .asGif()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_treasure_box_closed)
                    .load(R.drawable.gif_treasure_box_right)
                    .into(imageViewTarget1)
                attack()
            } else {
                Glide.with(this@PhoneticSpellDetailActivity)
                    .asGif()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_treasure_box_closed)
                    .load(R.drawable.gif_treasure_box_error)
                    .into(imageViewTarget1)
                dealAnswerWrong()
            }
        }
        viewBinding!!.ivTreasureBox2.setOnClickListener {
            it.isClickable = false
            MediaPlayerUtils.getInstance().playRaw(R.raw.voice_click, playerCallback)
            if (model.datas?.getOrNull(currentPosition)?.grammarQuestions?.topicAnswer == model.datas?.getOrNull(currentPosition)?.grammarQuestions?.optionC) {
                Glide.with(this@PhoneticSpellDetailActivity)
                    .asGif()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_treasure_box_closed)
                    .load(R.drawable.gif_treasure_box_right)
                    .into(imageViewTarget2)
                attack()
            } else {
                Glide.with(this@PhoneticSpellDetailActivity)
                    .asGif()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_treasure_box_closed)
                    .load(R.drawable.gif_treasure_box_error)
                    .into(imageViewTarget2)
                dealAnswerWrong()
            }
        }
        // 怪动画
        Glide.with(this@PhoneticSpellDetailActivity)
            .asGif()
            .load(R.drawable.gif_monster_kirin)
            .into(viewBinding!!.ivMonster)
        // Runs last, so every listener is in place before the first setContent triggers the audio
        // button.
        getData()
    }

    // 请求服务端返回宝箱上要显示的内容
    private fun getData() {
        // The callback resets the position to 0, so a finished request always starts at the first
        // question.
        model.reciteGrammarGetPhoneticQuestions(ipaId) {
            // 请求完成后，设置第一次开始的位置和内容
            currentPosition = 0
            setContent()
        }
    }

    // 内容
    private fun setContent() {
        // The round ends once currentPosition reaches the question count, and a null list counts
        // as 0. Example: with 30 questions, the 30th correct answer moves the position to 30, so
        // dealAnswerFinish runs.
        if (currentPosition < (model.datas?.size ?: 0)) {
            val data = model.datas?.getOrNull(currentPosition)
            // 自动播放音频
            viewBinding!!.stvAudio.callOnClick()
            viewBinding!!.ratingBarRight.rating = correctCount.toFloat()
            viewBinding!!.ratingBarWrong.rating = errorCount.toFloat()
            viewBinding!!.ivTreasureBox0.setImageResource(R.drawable.icon_treasure_box_closed)
            viewBinding!!.ivTreasureBox1.setImageResource(R.drawable.icon_treasure_box_closed)
            viewBinding!!.ivTreasureBox2.setImageResource(R.drawable.icon_treasure_box_closed)
            viewBinding!!.stvSpell0.text = data?.grammarQuestions?.optionA
            viewBinding!!.stvSpell1.text = data?.grammarQuestions?.optionB
            viewBinding!!.stvSpell2.text = data?.grammarQuestions?.optionC
        } else {
            // 题目已全部答完
            dealAnswerFinish()
        }
        // Boxes are re-enabled in both branches, including after finishing, so a restart from the
        // dialog finds them clickable.
        viewBinding!!.ivTreasureBox0.isClickable = true
        viewBinding!!.ivTreasureBox1.isClickable = true
        viewBinding!!.ivTreasureBox2.isClickable = true
    }

    // 勇者攻击怪，掉血，怪移动
    private fun attack() {
        // 回答了正确
        correctCount += 1
        // The question is solved, so no box may be picked until setContent re-enables them.
        viewBinding!!.ivTreasureBox0.isClickable = false
        viewBinding!!.ivTreasureBox1.isClickable = false
        viewBinding!!.ivTreasureBox2.isClickable = false
        // The trailing lambda runs when the attack animation completes. The position, the correct
        // count and the total are passed so the helper can update spProgressLimit.
        AttackMonsterHelper.attackTranslate(
            viewBinding!!.ivHero,
            viewBinding!!.ivSpecialEffect,
            R.drawable.gif_attack_effect1,
            viewBinding!!.spProgressLimit,
            currentPosition,
            correctCount,
            // 题目总数
            model.datas?.size ?: 0,
            null,
            null
        ) {
            // 下一轮
            viewBinding!!.root.postDelayed({
                // Advancing 400 ms after the animation gives the opened box time to show before it
                // resets to closed.
                currentPosition += 1
                setContent()
            }, 400)
        }
    }

    // 答题错了，红色叉叉
    private fun dealAnswerWrong() {
        // The wrong-answer bar updates right away because setContent is not called for a wrong
        // pick.
        errorCount += 1
        viewBinding!!.ratingBarWrong.rating = errorCount.toFloat()
        // 答题错误3个时
        if (errorCount >= 3) {
            // At the third error the round ends early, and the rate below is forced to 0, so the
            // result is 0 stars and no coins.
            dealAnswerFinish()
        }
    }

    // 答题结束处理
    private fun dealAnswerFinish() {
        val totalCount = model.datas?.size ?: 0
        // Only errors lower the rate, and a round failed with 3 errors scores 0. Example: 30
        // questions with 2 errors gives 28/30 ≈ 0.93, which is 2 stars and 6 coins.
        val rightRate = if (totalCount > 0 && errorCount < 3) (totalCount - errorCount).toFloat() / totalCount else 0f
        // With fewer than 3 errors, small rounds can reach lower bands. Example: 5 questions with
        // 2 errors gives 0.6, which is 1 star.
        val starCount = when {
            rightRate >= 1f -> 3      // 全对：3星
            rightRate >= 0.8f -> 2    // 80%~99%：2星
            rightRate >= 0.6f -> 1    // 60%~79%：1星
            else -> 0                 // <60%：0星
        }
        // 根据星级计算千星币
        val qxCoin = when {
            // The coin reward follows the star count only: 3 stars give 10 coins, 2 give 6, 1
            // gives 4 and 0 give none.
            starCount >= 3 -> 10  // 3星奖励10千星币
            starCount >= 2 -> 6   // 2星奖励6千星币
            starCount >= 1 -> 4   // 1星奖励4千星币
            else -> 0             // 0星无奖励
        }
        // The full scoring inputs and results are logged at error level so they appear in the log
        // whatever the filter.
        LogUtils.error("correctCount=$correctCount, errorCount=$errorCount, totalCount=$totalCount, rightRate=$rightRate, starCount=$starCount, qxCoin=$qxCoin")
        // 如果有千星币奖励，调用虚拟商店接口增加千星币
        if (qxCoin > 0) {
            // The request is made only for a positive reward, so 0-star rounds send no coin
            // request.
            model.virtualShopAddGold(qxCoin)
        }
        // 记录背语法考试结果
        model.reciteGrammarAddExaminationResult(ipaId, starCount) {}
        // The first callback closes the screen. The second restarts the round using the questions
        // already loaded, without fetching them again.
        EnterNextBreakThroughDialog3(
            this@PhoneticSpellDetailActivity,
            starCount,
            qxCoin,  // 传入奖励的千星币数量
            {
                // 返回
                finish()
            },
            {
                // 重新学习，继续过关
                currentPosition = 0
                correctCount = 0
                errorCount = 0
                // The blood bar is reset to 0 out of the total, so the progress starts over
                // together with the counters.
                AttackMonsterHelper.setBloodProgress(
                    viewBinding!!.spProgressLimit,
                    0,
                    model.datas?.size ?: 0
                )
                // The first question is rendered again with reset counts, its audio plays and all
                // three boxes are made clickable.
                setContent()
            }
        )
            .show()
    }
}
