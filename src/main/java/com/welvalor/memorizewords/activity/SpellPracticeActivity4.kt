/*
 * Runs a three-step spelling practice screen: a ViewPager holds split, natural and letter spelling
 * fragments, and each one is built from the same launch settings. The companion start method posts
 * the word list on a sticky LiveEventBus channel and passes the other settings as Intent extras.
 * onCreate reads those extras, observes the channel and wires the pager and the three step icons.
 * Page changes and step clicks both lead to switchMode, which highlights one icon. setTabVisible
 * and switchModeForNext show or hide the first two steps and then jump to a visible one.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.AssetsUtils
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivitySpellPractice3Binding
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.SettingResponse
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.fragment.LetterSpellFragment4
import com.welvalor.memorizewords.fragment.NatrualSpellFragment4
import com.welvalor.memorizewords.fragment.SplitSpellFragment4

class SpellPracticeActivity4:BaseActivity2<ActivitySpellPractice3Binding>() {
    /**
     * Index order matches the pager positions 0 to 2 used by getItem, switchMode and the step
     * click handlers.
     */
    private val titles = arrayOf(
        "拆分拼写",
        "自然拼写",
        "字母拼写",
    )
    var modelId:String = ""
    var isSwitchNextPrevious = true
    private val model by viewModels<HomeFragmentModel>()
    var unitId: String = ""
    var isRelearning = false

    // Changing the position resets the step indicators to the first tab
    var currentPosition: Int = 0
        set(value) {
            field=value
            switchMode(0)
        }

    var list = ""
    var wordBean: ReciteVocabularyListGetWordBean? = null
    var wordJson: String? = null


    /**
     * Read synchronously when the activity object's fields initialize, so before onCreate runs.
     */
    private val json: String = AssetsUtils.readAssets2String("recite_word_phonics2.json", "UTF-8")


    /**
     * This screen hands no BaseModel to its base class.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }

    var isFromTextbook: Boolean = false

    override fun onBackPressed() {
        super.onBackPressed()
    }
    companion object {
        /**
         * Sticky channel name shared by start, which posts to it, and onCreate, which observes it.
         */
        private const val key: String = "SpellPracticeActivity4_key"

        /**
         * The word bean travels as a JSON string extra, and the list travels on the event bus
         * instead of in the Intent; a null list is posted as an empty string.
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
            list: String? = null,
            idlist: String? = null,
            isFromLookAllDoneStudy: Boolean = false,
        ) {
            // Posted before startActivity; because onCreate observes the channel sticky, the value
            // is already waiting when the new activity subscribes.
            LiveEventBus.get<String>(key).post(if (list == null) "" else list)
            context.startActivity(
                Intent(context, SpellPracticeActivity4::class.java).putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word", if (word == null) null else GsonUtils.toJson(word))
                    .putExtra("idlist", idlist).putExtra("isFromLookAllDoneStudy", isFromLookAllDoneStudy)
            )
        }
    }
    /**
     * Lazy, so the extra is read on first use, by which time the activity has its launch intent.
     */
    internal val isFromLookAllDoneStudy by lazy {
        intent.getBooleanExtra("isFromLookAllDoneStudy",false)
    }
    internal val idlist by lazy {
        intent.getStringExtra("idlist")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        // Shows the first step as current before any extras are read.
        switchMode(0)
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        // A sticky observer also receives the last value posted before this activity existed,
        // which is how the list from start arrives.
        LiveEventBus.get<String>(key).observeSticky(this) {
            list = it as String
        }

        // The raw JSON is also kept in wordJson; when parsing yields a bean, its wordsCode
        // prefills the input field.
        this.wordBean = GsonUtils.fromJson(
            intent.getStringExtra("word").also { this.wordJson = it },
            ReciteVocabularyListGetWordBean::class.java
        )?.also {
            viewBinding.etInput.setText(it.wordsCode)
        }
        // Going through the setter calls switchMode(0) again, so the icons show the first step
        // whatever position arrives; the value itself only goes to the fragments.
        currentPosition = intent.getIntExtra(
            "current_position",
            0
        )

        // Only relearning sessions fetch the home settings.
        if (isRelearning) {
            getHomeSetting(isRelearning)
        }
        // Read before the adapter is attached, so fragments created by getItem receive the launch
        // model id.
        modelId = intent.getStringExtra("infoId")?:""
        val viewPager = viewBinding.viewPager
        viewPager.setAdapter(mAdapter)
        // ViewPager treats a limit below 1 as 1, so one neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0)
        viewPager.setHorizontalScrollable(false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the step icons in step with the visible page, whether it changed by a click or
            // by code.
            override fun onPageSelected(position: Int) {
                switchMode(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The step icons only move the pager; the icon highlighting follows from onPageSelected.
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
     * getItem copies the current field values into each fragment when that fragment is created;
     * later changes to these fields don't reach fragments that already exist. Any position beyond
     * 2 gets a letter fragment without list or idlist.
     */
    private val mAdapter by lazy {
        object : BaseFragmentStatePagerAdapter2(supportFragmentManager, titles) {

            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> return SplitSpellFragment4.newInstance(modelId,isSwitchNextPrevious,isRelearning,isFromTextbook, unitId,currentPosition, list, idlist, isFromLookAllDoneStudy)
                    1 -> return NatrualSpellFragment4.newInstance(modelId,isSwitchNextPrevious,isRelearning,isFromTextbook, unitId,currentPosition, list, idlist, isFromLookAllDoneStudy)
                    2 -> return LetterSpellFragment4.newInstance(modelId, isSwitchNextPrevious, isRelearning,isFromTextbook, unitId,currentPosition, list, idlist, isFromLookAllDoneStudy)
                    else -> return LetterSpellFragment4.newInstance(modelId,isSwitchNextPrevious,isRelearning,isFromTextbook, unitId,currentPosition, isFromLookAllDoneStudy = isFromLookAllDoneStudy)
                }
            }
        }
    }

    var isShowZR = true
    var isShowCF = true
    /**
     * Hides or shows the icon, line and label of the split and natural steps, then clicks the
     * first visible step. For example, isShowCF false and isShowZR true hides the split step and
     * clicks zrSp, which moves the pager to page 1. The letter step is never hidden.
     */
    fun setTabVisible(){
        if (!isShowCF) {
            viewBinding.cfSp.visibility = View.GONE
            viewBinding.line1Sp.visibility = View.GONE
            viewBinding.cfStv.visibility = View.GONE
        }else{
            viewBinding.cfSp.visibility = View.VISIBLE
            viewBinding.line1Sp.visibility = View.VISIBLE
            viewBinding.cfStv.visibility = View.VISIBLE
        }
        if (!isShowZR) {
            viewBinding.zrSp.visibility = View.GONE
            viewBinding.line2Sp.visibility = View.GONE
            viewBinding.zrStv.visibility = View.GONE
        }else{
            viewBinding.zrSp.visibility = View.VISIBLE
            viewBinding.line2Sp.visibility = View.VISIBLE
            viewBinding.zrStv.visibility = View.VISIBLE
        }


        // The four branches cover every combination of the two flags; only when both are false
        // does the letter step get selected.
        if (isShowCF == false && isShowZR == true){
            viewBinding.zrSp.callOnClick()
        }else if (isShowCF == false && isShowZR == false){
            viewBinding.zmSp.callOnClick()
        }else if (isShowCF == true && isShowZR == false){
            viewBinding.cfSp.callOnClick()
        }else if (isShowCF == true && isShowZR == true){
            viewBinding.cfSp.callOnClick()
        }

    }

    /**
     * Moves to the step that follows a finished one, skipping a hidden natural step. Position 0
     * sets both flags to true and shows all steps; with both flags true, the inner checks pick
     * cfSp, which setTabVisible has already clicked. Positions outside 0 to 2 do nothing.
     */
    fun switchModeForNext(position: Int) {
        when (position) {
            0-> {
                isShowCF = true
                isShowZR = true
                setTabVisible()
                if (isShowCF == false && isShowZR == true) {
                    viewBinding.zrSp.callOnClick()
                } else if (isShowCF == false && isShowZR == false) {
                    viewBinding.zmSp.callOnClick()
                } else if (isShowCF == true && isShowZR == false) {
                    viewBinding.cfSp.callOnClick()
                } else if (isShowCF == true && isShowZR == true) {
                    viewBinding.cfSp.callOnClick()
                }
            }

            // When the natural step is hidden, control goes straight to the letter step.
            1 -> if (!isShowZR){
                viewBinding.zmSp.callOnClick()
            }else{
                viewBinding.zrSp.callOnClick()
            }

            2 -> viewBinding.zmSp.callOnClick()
        }
    }

    /**
     * Only a non-null settings response leads to the getIsSelectedNewWords call.
     */
    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting { response: SettingResponse? ->
            if (response!=null) {
                getIsSelectedNewWords()
            }
        }
    }

    /**
     * Marks the step at position as current and the other two as not started; any other position
     * leaves the icons unchanged.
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


    /**
     * Two-element color int arrays; solidColor holds the same value twice, so both ends are one
     * color.
     */
    private val gradientColors = intArrayOf(-0x533DE, -0x15DD8)
    private val solidColor = intArrayOf(-0xD1E, -0xD1E)


}
