/*
 * A centered popup that offers the practice modes for one unit, picked from a list of word infos.
 * The caller supplies that list and a position with setDatasAndPosition. Each button's handler
 * reads the row at currentPosition when it is tapped and starts an activity with that row's infoId
 * and/or unitId. Some handlers also pass the list, either as JSON or as an object. Every handler
 * then dismisses the popup, so each tap launches exactly one screen.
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
 * 单元练习中心
 */
class PureUnitPracticeCenterPopUp2(context: Context) : CenterPopupView(context) {
    /**
     * Holds the caller's list reference as assigned, not a copy. It starts empty, so tapping any
     * button before setDatasAndPosition indexes an empty list and throws
     * IndexOutOfBoundsException.
     */
    private var list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = mutableListOf()
    /**
     * Index into list of the unit every button acts on. It is read at tap time, not in onCreate,
     * so calling setCurrent after the popup is built still changes which row later taps use.
     */
    private var currentPosition: Int = 0

    /**
     * Must be called before the buttons are used. current has to lie in 0 until list.size; for
     * example, a 3-unit list accepts 0, 1 or 2, and anything else makes every handler throw.
     */
    fun setDatasAndPosition(current: Int, list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.currentPosition = current
        this.list = list
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pure_unit_practice_center
    }

    fun setCurrent(current: Int) {
        this.currentPosition = current
    }

    override fun onCreate() {
        super.onCreate()
        // Each lookup must find a ShapeTextView in popup_pure_unit_practice_center. A missing id
        // yields null, and the setOnClickListener call on it below throws.
        val siv10 = findViewById<ShapeTextView>(R.id.siv10)
        val siv11 = findViewById<ShapeTextView>(R.id.siv11)
        val siv12 = findViewById<ShapeTextView>(R.id.siv12)
        val siv4 = findViewById<ShapeTextView>(R.id.siv4)
        val siv7 = findViewById<ShapeTextView>(R.id.siv7)
        val siv5 = findViewById<ShapeTextView>(R.id.siv5)
        val siv3 = findViewById<ShapeTextView>(R.id.siv3)
        val siv1 = findViewById<ShapeTextView>(R.id.siv1)
        val siv2 = findViewById<ShapeTextView>(R.id.siv2)
        val siv6 = findViewById<ShapeTextView>(R.id.siv6)

        val siv13 = findViewById<ShapeTextView>(R.id.siv13)

        findViewById<View>(R.id.view_div)

        siv13.setOnClickListener {
            // A null infoId or unitId becomes an empty string, so the launch still goes ahead
            // rather than stopping.
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            // The whole list is serialized to JSON with GsonUtils, not only the current row, and
            // currentPosition is passed alongside so the target can locate the unit in it.
            UnitWordPrintAndShareActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                null,
                GsonUtils.toJson(list)
            )
            // dismiss follows start, so the popup closes only after the target activity has been
            // requested; every handler below keeps this order.
            dismiss()
        }

        siv6.setOnClickListener {
            val unitId = list[currentPosition].unitId ?: ""
            // This handler, siv5 and siv3 never read infoId. They pass the same fixed id literal
            // and name string together with the row's unitId and false.
            WordPairPureActivity.start(
                context, "1687465409885769729", unitId, "免费体验词库", false
            )
            dismiss()
        }

        siv1.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            // siv1 and siv2 start the same activity with identical arguments except the last one,
            // which is 1 here and 2 in siv2.
            EnglishChineseActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                null,
                GsonUtils.toJson(list),
                0, 1
            )
            dismiss()
        }

        siv2.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            EnglishChineseActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                null,
                GsonUtils.toJson(list),
                0, 2
            )
            dismiss()
        }

        siv5.setOnClickListener {
            val unitId = list[currentPosition].unitId ?: ""
            TX2PureActivity.start(
                context, "1687465409885769729", unitId, "免费体验词库", false
            )
            dismiss()
        }

        siv3.setOnClickListener {
            val unitId = list[currentPosition].unitId ?: ""
            TXIE2PureActivity.start(
                context, "1687465409885769729", unitId, "免费体验词库", false
            )
            dismiss()
        }

        siv4.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            // SpeechIsePureActivity receives the list as JSON in its final argument, with false, 0
            // and null between currentPosition and it.
            SpeechIsePureActivity.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                null,
                false,
                0,
                null,
                GsonUtils.toJson(list)
            )
            dismiss()
        }

        // The four spell-practice handlers pass the list object itself through the named list
        // parameter, not a JSON string.
        siv7.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            // siv7, siv12, siv11 and siv10 differ only in clickPosi: -1, 2, 1 and 0
            // respectively.
            SpellPracticeActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                list = list,
                clickPosi = -1
            )
            dismiss()
        }

        siv12.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            SpellPracticeActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                list = list,
                clickPosi = 2
            )
            dismiss()
        }

        siv11.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            SpellPracticeActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                list = list,
                clickPosi = 1
            )
            dismiss()
        }

        siv10.setOnClickListener {
            val bookId = list[currentPosition].infoId ?: ""
            val unitId = list[currentPosition].unitId ?: ""
            SpellPracticeActivityPure4.start(
                context,
                bookId,
                true,
                false,
                true,
                unitId,
                currentPosition,
                list = list,
                clickPosi = 0
            )
            dismiss()
        }
    }

}
