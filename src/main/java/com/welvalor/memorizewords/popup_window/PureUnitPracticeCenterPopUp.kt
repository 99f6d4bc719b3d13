/*
 * Shows a centered popup of practice buttons for one unit's word list, and each tap opens a
 * practice or share screen for the word at the stored position. The caller hands over the list and
 * position through the setters, and onCreate attaches the click handlers. The handlers read those
 * two fields only when a button is tapped, so setters called after the popup is built still apply.
 * Each handler takes infoId and unitId from the current word, passes the list on either as JSON or
 * as the object itself, then dismisses the popup.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4
import com.welvalor.memorizewords.activity.SpeechIsePureActivity
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.activity.TX2PureActivity
import com.welvalor.memorizewords.activity.TXIE2PureActivity
import com.welvalor.memorizewords.activity.UnitWordPrintAndShareActivityPure4
import com.welvalor.memorizewords.activity.WordPairPureActivity
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

/**
 * Set the list and position before the user taps. Nothing here checks that position against the
 * list size.
 */
class PureUnitPracticeCenterPopUp(context: Context) : CenterPopupView(context) {
    private var list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>? = null
    /**
     * Index into list. It is passed on unchanged even when no word sits there: with a list of 3
     * and position 5, the word is null, both ids become "" and 5 still reaches the activity.
     */
    private var currentPosition: Int = 0

    /**
     * This layout must contain every id looked up in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_pure_unit_practice_center
    }

    /**
     * Sets both fields at once. setDatas and setCurrent set one each, so whichever call comes last
     * decides the value.
     */
    fun setDatasAndPosition(
        current: Int,
        list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>?
    ) {
        this.currentPosition = current
        this.list = list
    }

    /**
     * Unlike setDatasAndPosition, this accepts only a non-null list.
     */
    fun setDatas(
        list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>
    ) {
        this.list = list
    }

    fun setCurrent(
        current: Int,
    ) {
        this.currentPosition = current
    }

    /**
     * Listeners are attached here. The list and position are not read here, only later inside each
     * listener.
     */
    override fun onCreate() {
        super.onCreate()

        // findViewById returns a platform type, so a missing id gives null here and fails with a
        // NullPointerException at that view's setOnClickListener call.
        val fullscreen = findViewById<ShapeTextView>(R.id.siv10)
        val halfscreen = findViewById<ShapeTextView>(R.id.siv11)
        val smallscreen = findViewById<ShapeTextView>(R.id.siv12)
        val speechIse = findViewById<ShapeTextView>(R.id.siv4)
        val correction = findViewById<ShapeTextView>(R.id.siv7)
        val typingML = findViewById<ShapeTextView>(R.id.siv5)
        val typingEL = findViewById<ShapeTextView>(R.id.siv3)
        val dragOneSide = findViewById<ShapeTextView>(R.id.siv1)
        val dragBothSides = findViewById<ShapeTextView>(R.id.siv2)
        val printShare = findViewById<ShapeTextView>(R.id.siv6)
        val share = findViewById<ShapeTextView>(R.id.siv13)
        findViewById<View>(R.id.view_div)

        // Opens the print-and-share screen with the current word's infoId and unitId, the
        // position, and the whole list as JSON.
        share.setOnClickListener {


            // getOrNull turns an empty or null list, or an out-of-range position, into a null word
            // instead of throwing.
            val wordInfo = list?.getOrNull(currentPosition)
            UnitWordPrintAndShareActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = GsonUtils.toJson(list)
            )
            // Runs only after start returns, so the popup closes as the new screen opens. If start
            // throws, the popup stays open.
            dismiss()
        }

        // Despite its variable name, this button opens WordPairPureActivity. It passes a fixed id
        // and a fixed name string, takes only unitId from the current word, and does not pass the
        // position.
        printShare.setOnClickListener {


            val wordInfo = list?.getOrNull(currentPosition)
            WordPairPureActivity.start(
                context,
                "1687465409885769729",
                wordInfo?.unitId?: "",
                "免费体验词库",
            false,
                GsonUtils.toJson(list)
            )
            dismiss()
        }

        // This button and dragBothSides open the same activity with the same arguments, except
        // type is 1 here and 2 there. clickPosi is always 0 for both.
        dragOneSide.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            EnglishChineseActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = GsonUtils.toJson(list),
                clickPosi = 0,
                type = 1
            )
            dismiss()
        }

        dragBothSides.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            EnglishChineseActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = GsonUtils.toJson(list),
                clickPosi = 0,
                type = 2
            )
            dismiss()
        }

        // Uses the same argument shape as the printShare button: fixed id, unitId, fixed name,
        // false, and the list as JSON.
        typingML.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            TX2PureActivity.start(
                context,
                "1687465409885769729",
                wordInfo?.unitId?: "",
                "免费体验词库",
                false,
                GsonUtils.toJson(list)
            )
            dismiss()
        }

        // Same arguments as typingML, but it opens TXIE2PureActivity instead of TX2PureActivity.
        typingEL.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            TXIE2PureActivity.start(
                context,
                "1687465409885769729",
                wordInfo?.unitId?: "",
                "免费体验词库",
                false,
                GsonUtils.toJson(list)
            )
            dismiss()
        }

        // Same arguments as the share button, but it opens the speech practice screen.
        speechIse.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            SpeechIsePureActivity.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = GsonUtils.toJson(list)
            )
            dismiss()
        }

        correction.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            // The four spelling buttons pass the list object itself, not JSON, and differ only in
            // clickPosi: -1, 0, 1 and 2.
            SpellPracticeActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = list,
                clickPosi = -1
            )
            dismiss()
        }

        fullscreen.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            SpellPracticeActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = list,
                clickPosi = 0
            )
            dismiss()
        }

        halfscreen.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            SpellPracticeActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = list,
                clickPosi = 1
            )
            dismiss()
        }

        // The last of the four spelling handlers. Like every handler here, it computes the word
        // again at tap time from the current field values.
        smallscreen.setOnClickListener {
            val wordInfo = list?.getOrNull(currentPosition)
            SpellPracticeActivityPure4.start(
                context,
                wordInfo?.infoId?: "",
                true,
                isRelearning = false,
                isFromTextbook = true,
                wordInfo?.unitId?: "",
                currentPosition,
                list = list,
                clickPosi = 2
            )
            dismiss()
        }

    }
}
