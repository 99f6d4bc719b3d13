/*
 * Hosts three spelling-practice pages in a ViewPager, with three step icons above them showing
 * which page is active. The companion start methods pack the launch settings into Intent extras.
 * onCreate copies those extras into the activity's fields, then attaches a lazily built adapter
 * that passes the fields to each new fragment. Page changes from swiping or from tapping an icon
 * go through onPageSelected to switchMode, which repaints the icons. Leaving by back press or by
 * the back icon opens DetailJDActivity2 with the current isRelearning value.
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
import com.welvalor.memorizewords.databinding.ActivitySpellPracticeBinding
import com.welvalor.memorizewords.fragment.LetterSpellFragment2
import com.welvalor.memorizewords.fragment.NatrualSpellFragment2
import com.welvalor.memorizewords.fragment.SplitSpellFragment2
import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean

class SpellPracticeActivity2 : BaseActivity2<ActivitySpellPracticeBinding>() {
    /**
     * These launch settings keep their defaults until onCreate reads the Intent extras, and every
     * fragment the adapter creates receives their values at that moment.
     */
    var currentPosition = 0
    var isFromTextbook: Boolean = false
    var isRelearning: Boolean = false
    /**
     * Supplies one title per page, in the same order as the pages built by getItem.
     */
    private val titles = arrayOf("拆分拼写", "自然拼写", "字母拼写")
    var modelId: String = ""
    var isSwitchNextPrevious = true
    private val model: HomeFragmentModel by viewModels()
    var unitId: String = ""

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SpellPracticeActivity2::class.java))
        }

        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0
        ) {
            // Each extra key here must match the key that onCreate reads; a mismatch silently
            // falls back to that field's default.
            context.startActivity(
                Intent(context, SpellPracticeActivity2::class.java).putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
            )
        }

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
            // The word is serialized to a JSON string with GsonUtils; a null word stores a null
            // String extra under the word key.
            context.startActivity(
                Intent(context, SpellPracticeActivity2::class.java).putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word", word?.let{GsonUtils.toJson(word)})
            )
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onBackPressed() {
        // The superclass call finishes this activity first, and DetailJDActivity2 is then started
        // in its place.
        super.onBackPressed()
        DetailJDActivity2.start(mActivity,null,isRelearning)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
            DetailJDActivity2.start(mActivity,null,isRelearning)
        }
        // ViewPager does not call onPageSelected for the page shown at start, so the icons are set
        // for page 0 here.
        switchMode(0)
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        currentPosition = intent.getIntExtra("current_position", 0)
        // Only relearning sessions fetch the home setting.
        if (isRelearning) {
            getHomeSetting(true)
        }
        modelId = intent.getStringExtra("infoId") ?: ""

        val viewPager = viewBinding.viewPager
        // This line is the first access to the lazy adapter, so all extras must be copied into the
        // fields before it; otherwise the first fragments would get default values.
        viewPager.adapter = mAdapter
        // ViewPager treats any limit below 1 as 1, so the pages on each side of the current one
        // are still created and kept.
        viewPager.offscreenPageLimit = 0
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                switchMode(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // setCurrentItem fires onPageSelected, so the icons update through switchMode without a
        // direct call here.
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

    /**
     * Sends the request through the shared HomeFragmentModel; the callback does anything only when
     * the result is non-null.
     */
    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting {
            if (it != null) {
                // Only reads the stored new-words selection; the value is not used here
                isSelectedNewWords
            }
        }
    }

    /**
     * getItem runs each time the state adapter needs a fragment that does not exist yet, including
     * after it has discarded one. Each new fragment receives the field values current at that
     * time. Position 0 builds SplitSpellFragment2, 1 builds NatrualSpellFragment2, and any other
     * position builds LetterSpellFragment2.
     */
    private val mAdapter by lazy {
        object : BaseFragmentStatePagerAdapter2(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> SplitSpellFragment2.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )

                    1 -> NatrualSpellFragment2.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )

                    else -> LetterSpellFragment2.newInstance(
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

    private val gradientColors = intArrayOf(-340958, -89560)
    private val solidColor = intArrayOf(-3358, -3358)
    /**
     * Exactly one of the three icons gets icon_now_step, the one matching the page, and the other
     * two get icon_no_step. For example, position 1 marks zrSp. A position outside 0 to 2 leaves
     * all icons as they were.
     */
    private fun switchMode(position: Int) {
        when (position) {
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

    private fun selectedItem(pos: Int) {

    }

    /**
     * The asset is read as UTF-8 text while the activity instance is being constructed, before
     * onCreate runs.
     */
    val json = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")

}
