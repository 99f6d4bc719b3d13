/*
 * Hosts a three-page spelling practice screen for one word. start packs the flags, ids and the
 * word, serialized to JSON, into intent extras, and onCreate reads them back into fields before
 * the ViewPager is given its adapter. Each page fragment is built from those same fields, so they
 * must be set first. Page changes, whether from swipes or from the three step buttons, all pass
 * through switchMode, which marks the current step icon. Leaving through the back key or the back
 * icon reopens the word detail screen with the current word.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.AssetsUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.databinding.ActivitySpellPractice3Binding
import com.welvalor.memorizewords.fragment.LetterSpellFragment3
import com.welvalor.memorizewords.fragment.NatrualSpellFragment3
import com.welvalor.memorizewords.fragment.SplitSpellFragment3
import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

class SpellPracticeActivity3 : BaseActivity2<ActivitySpellPractice3Binding>() {
    /**
     * Decoded from the "word" extra in onCreate; it is passed back to the word detail screen on
     * exit.
     */
    var wordBean: ReciteVocabularyListGetWordBean? = null
    var wordJson: String? = null
    var isFromTextbook = false
    var isRelearning = false
    /**
     * Passed unchanged to whichever page fragment the adapter builds.
     */
    var currentPosition = 0
    private val titles = arrayOf("拆分拼写", "自然拼写", "字母拼写")
    var modelId = ""
    /**
     * Read from the "is_switch_spell_practice" extra, which defaults to true when it is absent.
     */
    var isSwitchNextPrevious = true


    companion object {
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            word: ReciteVocabularyListGetWordBean?
        ) {
            // Each argument becomes an extra whose key onCreate reads back. The word travels as a
            // Gson JSON string, and a null word leaves that extra null.
            context.startActivity(
                Intent(context, SpellPracticeActivity3::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word",word?.let{ GsonUtils.toJson(it)}))
        }

        /**
         * Passes no extras, so onCreate falls back to its defaults: switching on, not relearning,
         * not from a textbook, empty unit and model ids, position 0 and no word.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SpellPracticeActivity3::class.java)
            )
        }
    }

    private val model by viewModels<HomeFragmentModel>()
    var unitId: String = ""

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super has handled the back press. It reopens the detail screen with the word
        // and with search shown, passing the input view that holds the word code.
        WordsDetailActivity.start2(this,wordBean,isShowSearch = true,viewBinding.etInput,true)
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    val json = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
            WordsDetailActivity.start2(this,wordBean,isShowSearch = true,viewBinding.etInput,true)
        }
        // The page listener only fires when the page changes, so the first page's icon has to be
        // marked here.
        switchMode(0)
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        wordJson = intent.getStringExtra("word")
        wordBean = GsonUtils.fromJson(wordJson,ReciteVocabularyListGetWordBean::class.java)
        wordBean?.let {
            // Shows the word code in the input view, which is later handed to the detail screen on
            // exit.
            viewBinding.etInput.setText(it.wordsCode)
        }
        currentPosition = intent.getIntExtra("current_position", 0)
        if (isRelearning) {
            getHomeSetting(true)
        }
        modelId = intent.getStringExtra("infoId").orEmpty()
        // Every field the fragments need has been read by this point. The lazy adapter is created
        // here, and its getItem reads those fields at the moment each page is built.
        viewBinding.viewPager.apply {
            adapter = this@SpellPracticeActivity3.adapter
            // ViewPager treats any limit below 1 as 1, so the page next to the current one is
            // still created.
            offscreenPageLimit = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Fires for swipes and also for setCurrentItem calls from the step buttons, which
                // keeps the icons in step with the visible page.
                override fun onPageSelected(position: Int) {
                    switchMode(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
        // The three step buttons map to pages 0, 1 and 2, in the same order as titles.
        viewBinding.cfSp.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(0)
        }
        viewBinding.zrSp.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(1)
        }
        viewBinding.zmSp.setOnClickListener {
            viewBinding.viewPager.setCurrentItem(2)
        }
    }


    private val adapter by lazy {
        // Positions 0, 1 and 2 give the split, natural and letter fragments in the order of
        // titles. Any other position gets a letter fragment, the same as page 2. Every page
        // receives the same six values.
        object : BaseFragmentStatePagerAdapter2(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> SplitSpellFragment3.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )

                    1 -> NatrualSpellFragment3.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )

                    2 ->
                        LetterSpellFragment3.newInstance(
                            modelId,
                            isSwitchNextPrevious,
                            isRelearning,
                            isFromTextbook,
                            unitId,
                            currentPosition
                        )

                    else -> LetterSpellFragment3.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )
                }
            }
        }
    }


    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting { data ->
            data?.let {
                if (isSelectedNewWords) {
                }
            }
        }
    }

    private val gradientColors = intArrayOf(0xfffacc22.toInt(), 0xfffea228.toInt())
    private val solidColor = intArrayOf(0xfffff2e2.toInt(), 0xfffff2e2.toInt())
    private fun selectedItem(pos: Int) {

    }

    /**
     * Marks exactly one of the three step icons as current and sets the other two to not current.
     * For example, pos 1 marks zrSp and clears cfSp and zmSp. Any pos outside 0 to 2 leaves all
     * three icons as they were.
     */
    private fun switchMode(pos: Int) {
        when (pos) {
            0 -> {
               viewBinding.cfSp.setImageResource(R.drawable.icon_now_step)
                viewBinding.zrSp.setImageResource(R.drawable.icon_no_step)
                viewBinding.zmSp.setImageResource(R.drawable.icon_no_step)
            }

            1 -> {
                viewBinding.cfSp.setImageResource(R.drawable.icon_no_step)
                viewBinding.zrSp.setImageResource(R.drawable.icon_now_step)
                viewBinding.zmSp.setImageResource(R.drawable.icon_no_step)
            }

            2 -> {
                viewBinding.cfSp.setImageResource(R.drawable.icon_no_step)
                viewBinding.zrSp.setImageResource(R.drawable.icon_no_step)
                viewBinding.zmSp.setImageResource(R.drawable.icon_now_step)
            }
        }
    }
}
