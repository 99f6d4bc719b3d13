/*
 * Shows one word across four pager pages that cannot be swiped and are switched by a radio group.
 * In onCreate the launch extras are copied into public fields before the adapter is attached,
 * because the adapter reads those fields from this activity each time it builds a page. A word
 * passed as JSON is parsed back into a bean, and its wordsCode pre-fills the input field.
 * Relearning launches request the home settings through the shared view model. Any speech still
 * playing is stopped when the activity is destroyed.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.AssetsUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityWordExpansionBinding
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.utils.TTSUtils

class WordExpansionActivity : BaseActivity2<ActivityWordExpansionBinding>() {

    /**
     * These fields are filled from the launch intent in onCreate and read by
     * WordExpansionPagerAdapter whenever it builds a page, so they must be set before the adapter
     * is attached.
     */
    var currentPosition: Int = 0
    var isFromTextbook: Boolean = false
    var isRelearning: Boolean = false
    var wordBean: ReciteVocabularyListGetWordBean? = null
    var wordJson: String? = null
    /**
     * These titles go to the pager adapter; their four entries line up with pager indexes 0 to 3
     * and the four radio buttons.
     */
    private val titles = arrayOf("单词", "自然拼读", "同类词缀", "音标联动")

    var modelId = ""
    var isSwitchNextPrevious = true

    /**
     * 设置标题
     *
     * @param str
     */
    fun setTitleForContent(str: String) {
        viewBinding.tvTitleWord.text = str
    }

    override fun getBaseModel(): BaseModel? = null
    private val model by viewModels<HomeFragmentModel>()
    override fun onBackPressed() {
        super.onBackPressed()
    }

    var unitId = ""

    /**
     * This is read from assets as a property initializer, so it runs when the activity object is
     * constructed, before onCreate.
     */
    val json = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")

    /**
     * The adapter is lazy so it is first created in onCreate, after the intent fields are filled;
     * it keeps a reference to this activity.
     */
    private val mAdapter by lazy {
        WordExpansionPagerAdapter(
            this,
            supportFragmentManager,
            titles,
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WordExpansionActivity::class.java))
        }

        /**
         * Each argument goes into an extra under the key that onCreate reads back; the word is
         * serialized to JSON with Gson, and a null word puts a null extra.
         */
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            word: ReciteVocabularyListGetWordBean? = null,
        ) {
            context.startActivity(
                Intent(
                    context, WordExpansionActivity::class.java
                ).putExtra("infoId", modelId).putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra(
                        "is_relearning", isRelearning
                    ).putExtra("is_from_textbook", isFromTextbook).putExtra(
                        "unit_id", unitId
                    ).putExtra("current_position", currentPosition).putExtra(
                        "word", word?.let { GsonUtils.toJson(it) })
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }

        switchMode(0)

        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        wordJson = intent.getStringExtra("word")
        // The input field is filled with wordsCode only when parsing the word extra yields a bean.
        wordBean = GsonUtils.fromJson(wordJson, ReciteVocabularyListGetWordBean::class.java)
        wordBean?.let { viewBinding.etInput.setText(it.wordsCode) }
        currentPosition = intent.getIntExtra("current_position", 0)
        // Only relearning launches send the settings request.
        if (isRelearning) {
            getHomeSetting(true)
        }

        // This is read before the adapter is attached, since every page takes modelId from this
        // activity.
        modelId = intent.getStringExtra("infoId") ?: ""

        viewBinding.viewPager.adapter = mAdapter
        viewBinding.viewPager.offscreenPageLimit = 0
        // 取消滑动
        viewBinding.viewPager.setHorizontalScrollable(false)
        // Every page change, whether it comes from the radio group or elsewhere, is passed to
        // switchMode with the new index.
        viewBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                switchMode(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Each radio button maps to a fixed page index, for example rb_affix selects page 2; an id
        // outside these four leaves the page as it is.
        viewBinding.rgWordExspansion.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_word -> {
                    with(viewBinding.viewPager) {
                        currentItem = 0
                    }
                }

                R.id.rb_zrpd -> {
                    with(viewBinding.viewPager) {
                        currentItem = 1
                    }
                }

                R.id.rb_affix -> {
                    with(viewBinding.viewPager) {
                        currentItem = 2
                    }
                }

                R.id.rb_ipa -> {
                    with(viewBinding.viewPager) {
                        currentItem = 3
                    }
                }
            }
        }
    }

    private fun selectedItem(pos: Int) {
    }

    private fun switchMode(position: Int) {
    }

    override fun onDestroy() {
        // Speech is stopped before the activity is torn down.
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    /**
     * The callback calls getIsSelectedNewWords with the non-null result as its receiver; a null
     * result does nothing.
     */
    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting {
            it?.run {
                getIsSelectedNewWords()
            }
        }
    }

    private val gradientColors = intArrayOf(
        "#FFFACC22".toColorInt(), "#FFFEA228".toColorInt()
    )
    private val solidColor = intArrayOf(
        "#FFFFF2E2".toColorInt(), "#FFFFF2E2".toColorInt()
    )

    var isShowZR = true
    var isShowCF = true
}
