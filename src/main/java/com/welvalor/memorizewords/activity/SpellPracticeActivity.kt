/*
 * Hosts three spelling-practice pages in a ViewPager and keeps a row of three step icons in sync
 * with the current page. start() packs the launch options into Intent extras, and onCreate copies
 * them into public fields before the adapter is attached. The inner adapter then passes those
 * fields to each fragment it creates. Tapping an icon sets the pager's current item, and
 * onPageSelected repaints the icons through switchMode. When relearning, home settings are also
 * requested from the view model.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.AssetsUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.databinding.ActivitySpellPracticeBinding
import com.welvalor.memorizewords.fragment.LetterSpellFragment
import com.welvalor.memorizewords.fragment.NatrualSpellFragment
import com.welvalor.memorizewords.fragment.SplitSpellFragment
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel

/**
 * 拼写界面
 */
class SpellPracticeActivity : BaseActivity2<ActivitySpellPracticeBinding>() {

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate. The defaults mirror onCreate's
         * fallbacks: true for the switch flag, false for the other flags, "" for the ids and 0 for
         * the position.
         */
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
            context.startActivity(
                Intent(context, SpellPracticeActivity::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
            )
        }

        /**
         * Sends no extras, so onCreate falls back to every default: modelId becomes "",
         * isSwitchNextPrevious becomes true, and the other flags become false.
         */
        @JvmStatic
        fun start(
            context: Context
        ) {
            context.startActivity(
                Intent(context, SpellPracticeActivity::class.java)
            )
        }
    }

    /**
     * Array order fixes the page indices: 0 is split, 1 is natural and 2 is letter spelling. This
     * order must match getItem, switchMode and the three icon click handlers.
     */
    private val titles = arrayOf(
        "拆分拼写",
        "自然拼写",
        "字母拼写",
    )
    var modelId = ""
    var isRelearning = false
    var isFromTextbook = false
    /**
     * Set from the "is_switch_spell_practice" extra, defaulting to true, and forwarded to every
     * fragment the adapter creates.
     */
    var isSwitchNextPrevious = true
    private val model: HomeFragmentModel by viewModels()

    var unitId = ""

    var currentPosition = 0

    val json = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")

    /**
     * Lazy, so the adapter and its FragmentManager are first used when the pager is set up in
     * onCreate.
     */
    private val mAdapter by lazy { SpellPagerAdapter(supportFragmentManager, titles) }

    private val gradientColors =
        intArrayOf(0xFFFACC22.toInt(), 0xFFFEA228.toInt())

    private val solidColor = intArrayOf(0xFFFFF2E2.toInt(), 0xFFFFF2E2.toInt())

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // Paints the icons for page 0 directly, since the page listener is only registered further
        // down.
        switchMode(0)
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        currentPosition = intent.getIntExtra("current_position", 0)

        // Only relearning launches trigger the home-settings request.
        if (isRelearning) {
            getHomeSetting(true)
        }

        // Read before the adapter is attached, so fragments built in getItem receive the launch id
        // rather than the initial "".
        modelId = intent.getStringExtra("infoId") ?: ""
        viewBinding.viewPager.apply {
            adapter = mAdapter
            // With three titles, lastIndex is 2, so from any page the other two stay within the
            // limit and all three fragments are kept alive.
            offscreenPageLimit = titles.lastIndex
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Fires both for swipes and for the currentItem changes made by the icon clicks,
                // so both paths update the icons.
                override fun onPageSelected(position: Int) {
                    switchMode(position)
                }

            })
        }
        viewBinding.cfSp.setOnClickListener {
            viewBinding.viewPager.currentItem = 0
        }
        viewBinding.zrSp.setOnClickListener {
            viewBinding.viewPager.currentItem = 1
        }
        viewBinding.zmSp.setOnClickListener {
            viewBinding.viewPager.currentItem = 2
        }
    }

    /**
     * The view model replies through a callback, and getIsSelectedNewWords is called only when
     * that reply is non-null.
     */
    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting {
            if (it != null) {
                getIsSelectedNewWords()
            }
        }
    }

    /**
     * Marks exactly one icon with icon_now_step and the other two with icon_no_step. A position
     * outside 0..2 leaves the icons unchanged.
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
     * Declared inner so that getItem reads the activity's fields at the moment each fragment is
     * created.
     */
    inner class SpellPagerAdapter(manager: FragmentManager, ss: Array<out String>) :
        BaseFragmentStatePagerAdapter2(manager, ss) {

        /**
         * Each branch passes the same six activity values. The position chooses the fragment type
         * and follows the titles order.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    SplitSpellFragment.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )
                }

                1 -> {
                    NatrualSpellFragment.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )
                }

                2 -> {
                    LetterSpellFragment.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition
                    )
                }

                else -> {
                    // Fallback for any other position: it builds a letter-spelling fragment from
                    // only the id and the two flags, without the textbook, unit and position
                    // arguments.
                    LetterSpellFragment.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning
                    )
                }
            }
        }

    }

}
