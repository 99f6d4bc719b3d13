/*
 * Shows a chart of phonetic symbols in either a British or an American layout, and only opens it
 * when the check in start passes. onCreate sets the accent label, asks PhoneticActivityModel for
 * the phonetic list and caches it in allPhonetics. It then draws the grids with inflateContentUN
 * or inflateContentUS, chosen by prounciationMethodForLearning, and the switch button repeats that
 * choice. Each inflate method removes the old item decorations through clear, rewrites the legend
 * colors and titles, and gives each RecyclerView a new PhoneticActivityAdapter3 filled by
 * getItemsAndColor. That function picks beans from allPhonetics in a fixed symbol order and writes
 * group colors onto them, so the grids stay empty until the data callback has run.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.PhoneticActivityAdapter2
import com.welvalor.memorizewords.adapter.PhoneticActivityAdapter3
import com.welvalor.memorizewords.databinding.ActivityPhonetic2Binding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.prounciationMethodForLearning
import com.welvalor.memorizewords.mmkv.PRONUNCIATIONMETHOD
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PhoneticActivityModel
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.utils.XPopupHelper

class PhoneticActivity2 : BaseActivity2<ActivityPhonetic2Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Uses the Boolean infix or, which does not short-circuit, so every check runs,
            // including the currentBook lookup and AppUtils.isAppDebug(); any one of them being
            // true opens the screen. A book counts only when its des contains the text 免费, and a
            // null book or des yields false through the == true comparison.
            val isOkOkOk = userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") == true) or AppUtils.isAppDebug()
            if (isOkOkOk) {
                context.startActivity(Intent(context, PhoneticActivity2::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    /**
     * Obtained through viewModels, so the same instance survives configuration changes;
     * getBaseModel hands this instance to the base class.
     */
    private val model by viewModels<PhoneticActivityModel>()
    /**
     * One dp in pixels; every item decoration uses nine times this value for both of its spacings.
     */
    private val dp1 = SizeUtils.dp2px(1f)
    /**
     * Holds every phonetic bean from the last data callback. The grid builders read from it, so
     * they produce empty lists until that callback has filled it, and the adapters receive these
     * same bean objects with colors written onto them in place.
     */
    private val allPhonetics = ArrayList<WordEsotericaGetPhoneticBean>()

    //region 便于设置边框色
    //英式发音
    val unL = arrayOf("i", "ɜː", "ɑː", "uː", "ɔː")
    /**
     * Together with unL above, these British groups are searched by setColorUN in declaration
     * order, and the first array that contains a symbol decides its colors.
     */
    val unS = arrayOf("ɪ", "ə", "ʌ", "ʊ", "ɒ", "e", "æ")
    val unD = arrayOf("eɪ", "aɪ", "ɔɪ", "əʊ", "aʊ", "ɪə", "eə", "ʊə")
    val unQ = arrayOf("p", "t", "k", "f", "s", "θ", "ʃ", "h", "tʃ", "ts", "tr")
    val unZ = arrayOf("b", "d", "g", "v", "z", "ð", "ʒ", "r", "dʒ", "dz", "dr")
    val unB = arrayOf("m", "n", "ŋ")
    val unBY = arrayOf("w", "j")
    val unC = arrayOf("l")
    //美式发音
    //美式发音 - 元音
    val usD = arrayOf("æ", "e", "iː", "ɪ", "i", "ə", "ɑː", "ɔː", "uː", "ʊ", "ʌ", "u")
    /**
     * setColorUS gives this group the same color pair as unD, and gives usD the pair of unL; the
     * American mapping has no separate short-vowel color.
     */
    val usS = arrayOf("aʊ", "aɪ", "eɪ", "əʊ", "ɔɪ", "ɑːr", "er", "ər", "ɔːr", "ɜːr", "ɪr", "air")
    // 美式发音 - 辅音
    val usQ = arrayOf("p", "t", "k", "f", "s", "θ", "ʃ", "h", "tʃ")
    val usZ = arrayOf("b", "d", "g", "v", "z", "ð", "ʒ", "r", "dʒ")
    val usB = arrayOf("m", "n", "ŋ")
    val usBY = arrayOf("w", "j")
    val usC = arrayOf("l")
    // 美式发音 - 特殊发音（省略）
    val usDeletion = arrayOf("ɑːr", "er", "ər", "ɔːr", "ɜːr", "ɪr", "air")
//endregion 便于设置边框色

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvChangePhonetic.setOnClickListener {
            // The callback reads prounciationMethodForLearning again instead of taking an
            // argument, so the label and grids follow the stored value at the moment it runs.
            // Switching before the data callback has arrived draws empty grids, since allPhonetics
            // is still empty.
            xPopupHelper.dealPhoneticMethodModeSwitchView(viewBinding.tvChangePhonetic) {
                if (prounciationMethodForLearning == PRONUNCIATIONMETHOD.BRITISH.type) {
                    viewBinding.tvChangePhonetic.text = "英式  "
                    inflateContentUN()
                } else {
                    viewBinding.tvChangePhonetic.text = "美式  "
                    inflateContentUS()
                }
            }
        }
        // Sets the label at once so it is correct while the list is loading; the grids are only
        // drawn in the callback below.
        if (prounciationMethodForLearning == PRONUNCIATIONMETHOD.BRITISH.type) {
            viewBinding.tvChangePhonetic.text = "英式  "
        } else {
            viewBinding.tvChangePhonetic.text = "美式  "
        }
        model.wordEsotericaGetPhonetic {
            // Clearing first keeps a repeated callback from doubling entries, which
            // getItemsAndColor would otherwise add twice per symbol. A null result leaves the
            // cache empty and every grid blank.
            allPhonetics.clear()
            it?.let { allPhonetics.addAll(it) }

            if (prounciationMethodForLearning == PRONUNCIATIONMETHOD.BRITISH.type) {
                inflateContentUN()
            } else {
                inflateContentUS()
            }
        }
        // Runs on every onCreate, so it runs again when the activity is recreated.
        model.virtualShopAddGold(1)
    }

    /**
     * Each inflate method adds one BaseItemDecoration per grid, so removing the one at index 0
     * before re-inflating keeps the spacing from growing with each accent switch. Only one
     * decoration per grid is removed, which relies on at most one having been added since the last
     * call.
     */
    private fun clear() {
        viewBinding.recyclerViewDyy.run { if (itemDecorationCount > 0) removeItemDecorationAt(0) }
        viewBinding.recyclerViewSyy.run { if (itemDecorationCount > 0) removeItemDecorationAt(0) }
        viewBinding.recyclerViewQfyZfy.run { if (itemDecorationCount > 0) removeItemDecorationAt(0) }
        viewBinding.recyclerViewBy.run { if (itemDecorationCount > 0) removeItemDecorationAt(0) }
        viewBinding.recyclerViewByy.run { if (itemDecorationCount > 0) removeItemDecorationAt(0) }
    }

    private fun inflateContent() {
        viewBinding.recyclerViewDyy.run {
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter2(getItems("ɑː", "ɔː", "ɜː", "iː", "uː", "ʌ", "ɒ", "ə", "i", "u", "e", "æ"), -133646)
        }
        viewBinding.recyclerViewSyy.run {
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter2(getItems("ai", "ei", "ɔi", "au", "əu", "iə", "eə", "uə"), -2611)
        }
        viewBinding.recyclerViewQfyZfy.run {
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter2(getItems("p", "t", "k", "f", "θ", "s", "ʃ", "h", "tʃ", "ts", "b", "d", "g", "v", "ð", "z", "ʒ", "r", "dʒ", "dz"), -1378305)
        }
        viewBinding.recyclerViewBy.run {
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter2(getItems("m", "n", "ŋ"), -854787)
        }
        viewBinding.recyclerViewByy.run {
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter2(getItems("w", "j", "l"), -590350)
        }
        viewBinding.recyclerViewCmjy.run {
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter2(getItems("tr", "dr"), -396547)
        }
    }

    /**
     * Builds the American layout with two vowel legend entries and fixed totals. The totals are
     * literal text: 12 + 12 symbols give 24 vowels, and 18 + 3 + 3 give 24 consonants. Changing a
     * list below therefore needs the title changed too, and symbols missing from allPhonetics are
     * dropped from the grids but still counted in the title.
     */
    fun inflateContentUS() {
        clear()

        viewBinding.sv2.shapeDrawableBuilder.setSolidColor(-0x3e3f).intoBackground()
        viewBinding.tv2.text = "单元音"
        viewBinding.sv3.shapeDrawableBuilder.setSolidColor(-0x258c).intoBackground()
        viewBinding.tv11.text = "双元音"
        viewBinding.sv4.shapeDrawableBuilder.setSolidColor(-0x258c).intoBackground()
        viewBinding.tv3.text = "双元音"
        // Hidden here and made visible again in inflateContentUN; both methods set every legend
        // view, so either can follow the other.
        viewBinding.sv4.visibility = View.GONE
        viewBinding.tv3.visibility = View.GONE
        viewBinding.sv5.shapeDrawableBuilder.setSolidColor(-0x1c06).intoBackground()
        viewBinding.tv6.text = "清辅音"
        viewBinding.sv6.shapeDrawableBuilder.setSolidColor(-0x62235a).intoBackground()
        viewBinding.tv12.text = "浊辅音"
        viewBinding.sv7.shapeDrawableBuilder.setSolidColor(-0x3e3d01).intoBackground()
        viewBinding.tv7.text = "鼻音"
        viewBinding.sv9.shapeDrawableBuilder.setSolidColor(-0x60306a).intoBackground()
        viewBinding.tv8.text = "半元音"
        viewBinding.sv13.shapeDrawableBuilder.setSolidColor(-0x173501).intoBackground()
        viewBinding.tv13.text = "侧面近音"
        viewBinding.tv1.text = "元音（24）"
        viewBinding.tv5.text = "辅音（24）"

        viewBinding.recyclerViewDyy.run {
            // A new five-column GridLayoutManager is set on each call; the 12 symbols fill three
            // rows of 5, 5 and 2.
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("æ", "e", "iː", "ɪ", "i", "ə", "ɑː", "ɔː", "uː", "ʊ", "ʌ", "u"))
        }
        viewBinding.recyclerViewSyy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("aʊ", "aɪ", "eɪ", "əʊ", "ɔɪ", "ɑːr", "er", "ər", "ɔːr", "ɜːr", "ɪr", "air"))//12
        }
        viewBinding.recyclerViewQfyZfy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("p", "t", "k", "f", "s", "b", "d", "g", "v", "z", "θ", "ʃ", "h", "tʃ", "ð", "ʒ", "r", "dʒ"))
        }
        viewBinding.recyclerViewBy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("m", "n", "ŋ"))//3
        }
        viewBinding.recyclerViewByy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("w", "j", "l"))//3
        }
    }

    /**
     * Builds the British layout with three vowel legend entries. The totals are 12 monophthongs +
     * 8 diphthongs = 20 vowels, and 22 + 3 + 3 = 28 consonants, including ts, dz, tr and dr, which
     * the American list does not request.
     */
    fun inflateContentUN() {
        clear()

        viewBinding.sv2.shapeDrawableBuilder.setSolidColor(-0x3e3f).intoBackground()
        viewBinding.tv2.text = "长元音"
        viewBinding.sv3.shapeDrawableBuilder.setSolidColor(-0x6a2801).intoBackground()
        viewBinding.tv11.text = "短元音"
        viewBinding.sv4.shapeDrawableBuilder.setSolidColor(-0x258c).intoBackground()
        viewBinding.tv3.text = "双元音"
        viewBinding.sv4.visibility = View.VISIBLE
        viewBinding.tv3.visibility = View.VISIBLE
        viewBinding.sv5.shapeDrawableBuilder.setSolidColor(-0x1c06).intoBackground()
        viewBinding.tv6.text = "清辅音"
        viewBinding.sv6.shapeDrawableBuilder.setSolidColor(-0x62235a).intoBackground()
        viewBinding.tv12.text = "浊辅音"
        viewBinding.sv7.shapeDrawableBuilder.setSolidColor(-0x3e3d01).intoBackground()
        viewBinding.tv7.text = "鼻音"
        viewBinding.sv9.shapeDrawableBuilder.setSolidColor(-0x60306a).intoBackground()
        viewBinding.tv8.text = "半元音"
        viewBinding.sv13.shapeDrawableBuilder.setSolidColor(-0x173501).intoBackground()
        viewBinding.tv13.text = "侧面近音"
        viewBinding.tv1.text = "元音（20）"
        viewBinding.tv5.text = "辅音（28）"

        viewBinding.recyclerViewDyy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("iː", "ɜː", "ɑː", "uː", "ɔː", "ɪ", "ə", "ʌ", "ʊ", "ɒ", "e", "æ"))
        }
        viewBinding.recyclerViewSyy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("eɪ", "aɪ", "ɔɪ", "əʊ", "aʊ", "ɪə", "eə", "ʊə"))//8
        }
        viewBinding.recyclerViewQfyZfy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            // The 22 symbols in five columns make five rows, the last holding two; display order
            // is this argument order.
            adapter = PhoneticActivityAdapter3(getItemsAndColor("p", "t", "k", "f", "s", "b", "d", "g", "v", "z", "θ", "ʃ", "h", "tʃ", "ts", "ð", "ʒ", "r", "dʒ", "dz", "tr", "dr"))
        }
        viewBinding.recyclerViewBy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("m", "n", "ŋ"))//3
        }
        viewBinding.recyclerViewByy.run {
            layoutManager = GridLayoutManager(this@PhoneticActivity2, 5)
            addItemDecoration(BaseItemDecoration(dp1 * 9f, dp1 * 9f))
            adapter = PhoneticActivityAdapter3(getItemsAndColor("w", "j", "l"))//3
        }
    }

    private fun getItems(vararg phonetic: String) = ArrayList<WordEsotericaGetPhoneticBean>().apply {
        phonetic.forEach { ipa ->
            allPhonetics.forEach { item ->
                if (item.ipa == ipa) {
                    add(item)
                }
            }
        }
    }

    /**
     * Walks the requested symbols in argument order and scans the whole cache for each one. The
     * result therefore follows the argument order, several beans sharing one ipa are all added,
     * and symbols with no bean are skipped without notice. Colors are written onto the cached
     * beans themselves, so a bean keeps colors from an earlier pass unless the current mode's
     * arrays assign new ones.
     */
    private fun getItemsAndColor(vararg phonetic: String) = ArrayList<WordEsotericaGetPhoneticBean>().apply {
        phonetic.forEach { ipa ->
            allPhonetics.forEach { item ->
                if (item.ipa == ipa) {
                    add(item)

                    // The accent is read for each matching bean, so coloring follows the stored
                    // preference at call time.
                    if (prounciationMethodForLearning == PRONUNCIATIONMETHOD.BRITISH.type) {
                        setColorUN(ipa, item)

                        // In British mode the bean for ɒ has its knack overwritten with fixed
                        // text; the change stays on the cached bean until the next data callback
                        // refills the list.
                        if (item.ipa == "ɒ") {
                            item.knack = "1)音标说明:亦写作/ɔ/。\\n2)发音要点:/ɔ:/的短元音，发音较为短促;上下齿分开，发音时舌身降低后缩，声带振动。\\n发音特点:短促有力，双唇收圆。\""
                        }
                    } else {
                        setColorUS(ipa, item)
                    }
                }
            }
        }
    }

    /**
     * Sets both fill and border from the first array that contains the symbol, by exact string
     * match. For example, ʊ is in unS, so it gets fill -1378305 and border -6957057. A symbol
     * found in no array keeps the colors it already had.
     */
    private fun setColorUN(phonetic: String, item: WordEsotericaGetPhoneticBean) {
        when {
            unL.contains(phonetic) -> {
                item.colorSolid = -133646
                item.colorStroke = -15935
            }
            unS.contains(phonetic) -> {
                item.colorSolid = -1378305
                item.colorStroke = -6957057
            }
            unD.contains(phonetic) -> {
                item.colorSolid = -2611
                item.colorStroke = -9612
            }
            unQ.contains(phonetic) -> {
                item.colorSolid = -4100
                item.colorStroke = -14091
            }
            unZ.contains(phonetic) -> {
                item.colorSolid = -1376275
                item.colorStroke = -6431578
            }
            unB.contains(phonetic) -> {
                item.colorSolid = -854787
                item.colorStroke = -4078849
            }
            unBY.contains(phonetic) -> {
                item.colorSolid = -590350
                item.colorStroke = -6303850
            }
            unC.contains(phonetic) -> {
                item.colorSolid = -396547
                item.colorStroke = -1520897
            }
        }
    }

    /**
     * Uses the same first-match rule with the American groups and the same color pair per
     * consonant group; for example, ʃ in usQ gets -4100 and -14091, exactly as it would through
     * unQ.
     */
    private fun setColorUS(phonetic: String, item: WordEsotericaGetPhoneticBean) {
        when {
            usD.contains(phonetic) -> {
                item.colorSolid = -133646
                item.colorStroke = -15935
            }
            usS.contains(phonetic) -> {
                item.colorSolid = -2611
                item.colorStroke = -9612
            }
            usQ.contains(phonetic) -> {
                item.colorSolid = -4100
                item.colorStroke = -14091
            }
            usZ.contains(phonetic) -> {
                item.colorSolid = -1376275
                item.colorStroke = -6431578
            }
            usB.contains(phonetic) -> {
                item.colorSolid = -854787
                item.colorStroke = -4078849
            }
            usBY.contains(phonetic) -> {
                item.colorSolid = -590350
                item.colorStroke = -6303850
            }
            usC.contains(phonetic) -> {
                item.colorSolid = -396547
                item.colorStroke = -1520897
            }
        }
    }

    override fun getBaseModel(): BaseModel = model
    /**
     * Declared after onCreate but still set during construction, before onCreate runs, because
     * property initializers execute in declaration order as part of the constructor.
     */
    private val xPopupHelper = XPopupHelper()
}
