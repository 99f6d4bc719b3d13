/*
 * Holds app-wide values and helpers in one singleton: constants for agreement pages, server hosts
 * and string keys, lazily built tables of book cover drawables and tutorial video entries, and
 * small functions used across screens. Several members read or write persisted settings from the
 * imported mmkv properties (counter, currentBook, userVip, reviewModeAndLatestVersion,
 * buttonSoundEffects), so their results follow stored state rather than being fixed. The lazy
 * tables and the font are built on first access and then shared by every caller for the life of
 * the process. Local audio paths are built by getLocalAudioPath through
 * getDownloadsDirectoryBookPath and getFileSuffix. go2Level either opens a level screen or shows a
 * membership dialog, depending on the stored flags.
 */
package com.welvalor.memorizewords.global

import android.content.Context
import android.graphics.Typeface

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakThrough1Activity
import com.welvalor.memorizewords.activity.BreakThrough2Activity
import com.welvalor.memorizewords.activity.BreakThrough3Activity
import com.welvalor.memorizewords.activity.BreakThrough4Activity
import com.welvalor.memorizewords.activity.BreakThrough5Activity
import com.welvalor.memorizewords.activity.BreakThrough6Activity
import com.welvalor.memorizewords.activity.BreakThrough7Activity
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.BUTTONSOUNDEFFECTS
import com.welvalor.memorizewords.mmkv.buttonSoundEffects
import com.welvalor.memorizewords.mmkv.counter
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.wrongbook.core.extension.getDownloadsDirectory

import java.io.File

/**
 * As a Kotlin object this is one process-wide instance, so every var below is shared by all
 * screens. Its values exist only in memory and go back to their initial values when the process
 * restarts, unless they read persisted storage themselves.
 */
object Global {

    /**
     * These are const vals, so the compiler copies their values into each place that uses them.
     * Changing one therefore means rebuilding every module that reads it.
     */
    const val CHILDREN_PRIVACY_AGREEMENT = "https://agreement.example/bdc/etys.html"// 《儿童隐私协议协议》
    const val USER_PRIVACY_AGREEMENT = "https://agreement.example/bdc/yhys.html"// 《用户隐私协议协议》
    const val USER_SERVICES_AGREEMENT = "https://agreement.example/bdc/yhxy.html"// 《用户服务协议》
    const val USER_PAY_AGREEMENT = "https://agreement.example/bdc/ffxy.html"// 《支付相关协议》
    const val USER_MONTHLY_AGREEMENT = "https://agreement.example/bdc/qxbdczdxfxy.html"// 《连续包月协议》
    /**
     * Unlike the agreement addresses above, this and VIDEO_COURSE_URL are plain vals rather than
     * const, so callers read them from the object at runtime.
     */
    val BDCXKT = "http://articles.example/Article/view/10.html"
    val VIDEO_COURSE_URL =
        "https://player.bilibili.com/player.html?isOutside=true&aid=112659374542322&bvid=BV1Uggee8EyT&cid=500001591408510&p=1"// 视频课程地址

    /**
     * A var, so it can be reassigned at runtime. Unlike the host constants below, it carries a
     * port and a trailing slash, so paths appended to it need no leading slash. It follows the
     * program's server setting (`qxb.base.url`, as com.welvalor.qxb.common.Global.BASE_URL) when
     * that is set.
     */
    var BASE_URL: String = "http://release1.example:8017/"
        get() = System.getProperty("qxb.base.url")?.let { it.trimEnd('/') + "/" } ?: field
    private const val BASE_URL_RELEASE = "http://release.example"
    private const val BASE_URL_RELEASE1 = "http://release1.example"
    private const val BASE_URL_TEST = "http://203.0.113.10"
    private const val BASE_URL_TEST2 = "http://203.0.113.20"
    private const val BASE_URL_LOCAL = "http://192.168.3.28"

    const val PICTURE_URL = ""

    /**
     * Kept as a string because the id is compared and passed as text elsewhere, not as a number.
     */
    const val defaultBookIdNew = "1687465409885769729"

    /**
     * Each key from here down has a string value equal to its own name. A sender and a receiver
     * must use the same constant for the value to be found.
     */
    const val bookId = "bookId"
    const val title = "title"
    const val chinese = "chinese"
    const val english = "english"
    const val phoneticUs = "phoneticUs"
    const val phoneticUsAudio = "phoneticUsAudio"
    const val dictionaryId = "dictionaryId"
    const val bookImage = "bookImage"
    const val yesText = "yesText"
    const val cancelText = "cancelText"
    const val errorCount = "errorCount"

    const val unitId = "unitId"

    const val unitName = "unitName"

    const val word = "word"

    const val wordFrom = "wordFrom"

    const val infoId = "infoId"

    const val position = "position"

    const val PRACTICE_URL = ""

    const val isShowSearch = "isShowSearch"

    const val isFromBreakThrough = "isFromBreakThrough"

    const val isFromHome = "isFromHome"

    const val is_click2_view_book_words = "is_click2_view_book_words"
    const val isExpression = "isExpression"
    const val currentPosition = "currentPosition"
    const val isReturnValue = "isReturnValue"
    const val isJump2TBJC = "isJump2TBJC"
    const val isBeforeLearn = "isBeforeLearn"
    const val totalCount = "totalCount"
    const val correctCount = "correctCount"
    const val currentWord = "currentWord"

    /**
     * Being const, any check against this flag sees a fixed false, and changing it takes a
     * rebuild.
     */
    const val IS_LIVING = false

    /**
     * Loaded once, on first access, through Utils.getApp(), so Utils must already be initialised
     * by then. Typeface.createFromAsset throws if the font asset cannot be found, and that
     * exception surfaces at the first read of this property.
     */
    val fzssFont: Typeface by lazy { Typeface.createFromAsset(Utils.getApp().assets, "fonts/FZSSJW.TTF") }

    /**
     * Maps a book id to the drawable used as its cover. The map is an anonymous LinkedHashMap
     * subclass whose get(key) never returns null: an id that is not listed gets
     * ic_core_book_cover_qt. For example, bookCovers["unknown"] yields the default cover rather
     * than null. Insertion order is kept, and the whole map is built once, on first use.
     */
    val bookCovers by lazy {
        object : LinkedHashMap<String, Int>() {
            init {
                put(
                    "45c48cce2e2d7fbdea1afc51",
                    R.drawable.ic_core_book_cover_xx
                )
                put(
                    "d3d9446802a44259755d38e6",
                    R.drawable.ic_core_book_cover_cz
                )
                put(
                    "6512bd43d9caa6e02c990b0a",
                    R.drawable.ic_core_book_cover_gz
                )
                put(
                    "3def184ad8f4755ff269862e",
                    R.drawable.ic_core_book_cover_dx
                )
                put(
                    "5ea7a0899c7d970009a005be",
                    R.drawable.ic_core_book_cover_zsb
                )
                put(
                    "1f0e3dad99908345f7439f8f",
                    R.drawable.ic_core_book_cover_zs
                )
                put(
                    "c9f0f895fb98ab9159f51fd0",
                    R.drawable.ic_core_book_cover_sj
                )
                put(
                    "c20ad4d76fe97759aa27a0c9",
                    R.drawable.ic_core_book_cover_lj
                )
                put(
                    "6f4922f45568161a8cdf4ad2",
                    R.drawable.ic_core_book_cover_zb
                )
                put(
                    "aab3238922bcc25a6f606eb5",
                    R.drawable.ic_core_book_cover_tf
                )
                put(
                    "9bf31c7ff062936a96d3c8bd",
                    R.drawable.ic_core_book_cover_ys
                )
                put(
                    "c74d97b01eae257e44aa9d5b",
                    R.drawable.ic_core_book_cover_gre
                )
                put(
                    "58b8026d9e9323e74aafe089",
                    R.drawable.ic_core_book_cover_kb
                )
                put(
                    "98f13708210194c475687be6",
                    R.drawable.ic_core_book_cover_xgl
                )
                put(
                    "58b803ba9e9323e74aafe08c",
                    R.drawable.ic_core_book_cover_djk
                )
                put(
                    "5ea920bb51169300080e5711",
                    R.drawable.ic_core_book_cover_jq
                )
                put(
                    "2a38a4a9316c49e5a833517c",
                    R.drawable.ic_core_book_cover_ky
                )
                put(
                    "c51ce410c124a10e0db5e4b9",
                    R.drawable.ic_core_book_cover_sat
                )
                put(
                    "9b04d152845ec0a378394003",
                    R.drawable.ic_core_book_cover_act
                )
                put(
                    "70efdf2ec9b086079795c442",
                    R.drawable.ic_core_book_cover_gmat
                )
                put(
                    "8d5e957f297893487bd98fa8",
                    R.drawable.ic_core_book_cover_ty
                )
                put(
                    "28dd2c7955ce926456240b2f",
                    R.drawable.ic_core_book_cover_bec
                )
                put(
                    "58b803e59e9323e74aafe08d",
                    R.drawable.ic_core_book_cover_mba
                )
                put(
                    "5ea91fc9aaf2eb000814221a",
                    R.drawable.ic_core_book_cover_zx
                )
                put(
                    "5ea920682d0e8e0008bb452a",
                    R.drawable.ic_core_book_cover_cr
                )
                put(
                    "6c8349cc7260ae62e3b13968",
                    R.drawable.ic_core_book_cover_fp
                )
                put(
                    "58b803879e9323e74aafe08b",
                    R.drawable.ic_core_book_cover_cd
                )
                put(
                    "5e3fcd160d21220008f124b9",
                    R.drawable.ic_core_book_cover_ss
                )
                put(
                    "5ca4564390be0a0d1dcb1302",
                    R.drawable.ic_core_book_cover_yx
                )
            }

            // 未登记的课本使用默认封面
            override operator fun get(key: String): Int =
                super.get(key) ?: R.drawable.ic_core_book_cover_qt
        }
    }

    /**
     * Returns null for a null or empty argument, so callers can treat null as "no split audio".
     * Otherwise the argument is appended unchanged to a fixed media path, with no encoding. For
     * example, "ab" becomes that path ending in "/split/ab".
     */
    fun getChaifenPhonetic(split: String?): String? {
        return if (split.isNullOrEmpty()) {
            null
        } else {
            "http://media.example:8115/skill-yuyin/split/$split"
        }
    }

    //登录次数
    private var loginCountValue: Int? = null

    /**
     * The first read in a process copies the stored counter into loginCountValue and writes
     * counter + 1 back to storage. Later reads return the cached value and do not touch storage
     * again. Example: if the stored counter is 4, this returns 4 for the whole process and storage
     * now holds 5. Reading it in the next process then gives 5.
     */
    val loginCount: Int
        get() {
            // This null check is what limits the increment to once per process, so loginCountValue
            // must not be reset elsewhere.
            if (loginCountValue == null) {
                loginCountValue = counter
                counter = loginCountValue!! + 1
            }
            return loginCountValue!!
        }

    /**
     * The same eight topics as videoTeachesList2, but here subName holds a player page address
     * rather than a direct video file. The first MineItem argument runs from 0 to 7 and matches
     * each entry's position in the list. The list is mutable and shared, so changing it in one
     * place changes it for every caller.
     */
    val biliVideoList by lazy {
        arrayListOf(
            MineItem(
                0,
                0,
                name = "激活巧学背单词VIP",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722003955007&bvid=BV12jhrewEE1&cid=500001603744879&p=1"
            ),
            MineItem(
                1,
                0,
                name = "切换成兴趣模式",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722003887705&bvid=BV14jhrewEbQ&cid=500001603746128&p=1"
            ),
            MineItem(
                2,
                0,
                name = "同步教程词汇表背单词",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722003887460&bvid=BV14jhrewEx8&cid=500001603746518&p=1"
            ),
            MineItem(
                3,
                0,
                name = "闯关游戏大冒险巩固单词记忆",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722003954041&bvid=BV12jhrewEij&cid=500001603746637&p=1"
            ),
            MineItem(
                4,
                0,
                name = "设置计划-考前复习",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722003953803&bvid=BV12jhrewE84&cid=500001603747041&p=1"
            ),
            MineItem(
                5,
                0,
                name = "搜词学习-查单词巧记方法",
                subName = "https://player.bilibili.com/player.html?bvid=BV1snhrebEB4&page=1"
            ),
            MineItem(
                6,
                0,
                name = "复习检测-生成生词本",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722155014582&bvid=BV1Pnhre8ERJ&cid=500001603782735&p=1"
            ),
            MineItem(
                7,
                0,
                name = "音标+语法+阅读理解+作文",
                subName = "https://player.bilibili.com/player.html?isOutside=true&aid=112722154883563&bvid=BV1WnhrebEds&cid=500001603783404&p=1"
            ),
        )
    }

    /**
     * Eight entries whose names match biliVideoList in the same order. subName is a direct mp4
     * address under helpmp4, numbered 1 to 8.
     */
    val videoTeachesList2 by lazy {
        arrayListOf(
            MineItem(
                0,
                0,
                name = "激活巧学背单词VIP",
                subName = "http://media.example:8115/helpmp4/1.mp4"
            ),
            MineItem(
                1,
                0,
                name = "切换成兴趣模式",
                subName = "http://media.example:8115/helpmp4/2.mp4"
            ),
            MineItem(
                2,
                0,
                name = "同步教程词汇表背单词",
                subName = "http://media.example:8115/helpmp4/3.mp4"
            ),
            MineItem(
                3,
                0,
                name = "闯关游戏大冒险巩固单词记忆",
                subName = "http://media.example:8115/helpmp4/4.mp4"
            ),
            MineItem(
                4,
                0,
                name = "设置计划-考前复习",
                subName = "http://media.example:8115/helpmp4/5.mp4"
            ),
            MineItem(
                5,
                0,
                name = "搜词学习-查单词巧记方法",
                subName = "http://media.example:8115/helpmp4/6.mp4"
            ),
            MineItem(
                6,
                0,
                name = "复习检测-生成生词本",
                subName = "http://media.example:8115/helpmp4/7.mp4"
            ),
            MineItem(
                7,
                0,
                name = "音标+语法+阅读理解+作文",
                subName = "http://media.example:8115/helpmp4/8.mp4"
            ),
        )
    }

    /**
     * Eighteen entries, indices 0 to 17. Entries whose names begin with a numeral such as "一、"
     * head a group, and the entries after them belong to that group. Several group headers reuse
     * the numbered mp4 files of videoTeachesList2.
     */
    val videoTeachesList3 by lazy {
        arrayListOf(
            MineItem(
                0,
                0,
                name = "一、下载和激活",
                subName = "http://media.example:8115/helpmp4/1.mp4"
            ),
            MineItem(
                1,
                0,
                name = "二、切换学习模式",
                subName = "http://media.example:8115/helpmp4/2.mp4"
            ),
            MineItem(
                2,
                0,
                name = "三、场景化高效学习操作方法",
                subName = "http://media.example:8115/helpmp4/3.mp4"
            ),

            MineItem(
                3,
                0,
                name = "同步教材背单词",
                subName = "http://media.example:8115/helpmp4/changjing1.mp4"
            ),
            MineItem(
                4,
                0,
                name = "计划背单词",
                subName = "http://media.example:8115/helpmp4/changjing2.mp4"
            ),
            MineItem(
                5,
                0,
                name = "闯关大冒险",
                subName = "http://media.example:8115/helpmp4/changjing3.mp4"
            ),
            MineItem(
                6,
                0,
                name = "搜词巧记",
                subName = "http://media.example:8115/helpmp4/changjing4.mp4"
            ),

            MineItem(
                7,
                0,
                name = "四、提升福利",
                subName = "http://media.example:8115/helpmp4/4.mp4"
            ),

            MineItem(
                8,
                0,
                name = "音标学习/练习",
                subName = "http://media.example:8115/helpmp4/yinbiaoxuexilianxi.mp4"
            ),
            MineItem(
                9, 0, name = "自然拼读",
                subName = "http://media.example:8115/helpmp4/ziranpindu.mp4"
            ),
            MineItem(
                10,
                0,
                name = "语法学习/练习",
                subName = "http://media.example:8115/helpmp4/yufaxuexilianxi.mp4"
            ),
            MineItem(
                11,
                0,
                name = "阅读理解/经典作文",
                subName = "http://media.example:8115/helpmp4/yueduhezuowen.mp4"
            ),

            MineItem(
                12,
                0,
                name = "五、辅助功能",
                subName = "http://media.example:8115/helpmp4/5.mp4"
            ),

            MineItem(
                13,
                0,
                name = "默写/听写",
                subName = "http://media.example:8115/helpmp4/moxietingxie.mp4"
            ),
            MineItem(
                14,
                0,
                name = "复习",
                subName = "http://media.example:8115/helpmp4/fuxi.mp4"
            ),
            MineItem(
                15,
                0,
                name = "听学",
                subName = "http://media.example:8115/helpmp4/tingxue.mp4"
            ),
            MineItem(
                16,
                0,
                name = "自定义词书",
                subName = "http://media.example:8115/helpmp4/zidingyicishu.mp4"
            ),

            MineItem(
                17,
                0,
                name = "六、123瞬记法/自然拼读",
                subName = "http://media.example:8115/helpmp4/6.mp4"
            )
        )
    }

    /**
     * Nineteen entries, indices 0 to 18. Only the first entry passes a drawable resource as the
     * second argument, and all others pass 0. Most entries point into a newer subfolder, while the
     * items for scene learning (4), welfare (9) and auxiliary functions (14) still reuse 3.mp4,
     * 4.mp4 and 5.mp4 from the older set.
     */
    val videoTeachesList4 by lazy {
        arrayListOf(
            MineItem(
                0,
                R.drawable.icon_hand_white,
                name = "快速教程",
                subName = "http://media.example:8115/helpmp4/250308/kuaisujiaocheng.mp4"
            ),
            MineItem(
                1,
                0,
                name = "下载和激活",
                subName = "http://media.example:8115/helpmp4/250308/xiazaihejihuo.mp4"
            ),
            MineItem(
                2,
                0,
                name = "子账号",
                subName = "http://media.example:8115/helpmp4/250308/zizhanghao.mp4"
            ),
            MineItem(
                3,
                0,
                name = "切换学习模式",
                subName = "http://media.example:8115/helpmp4/250308/qiehuanmoshi.mp4"
            ),
            MineItem(
                4,
                0,
                name = "场景化高效学习操作方法",
                subName = "http://media.example:8115/helpmp4/3.mp4"
            ),
            MineItem(
                5,
                0,
                name = "同步教材+专项练习",
                subName = "http://media.example:8115/helpmp4/250308/tongbujiaocaizhuanxianglianxi.mp4"
            ),
            MineItem(
                6,
                0,
                name = "计划背单词",
                subName = "http://media.example:8115/helpmp4/250308/jihuabeidanci.mp4"
            ),
            MineItem(
                7,
                0,
                name = "闯关大冒险",
                subName = "http://media.example:8115/helpmp4/250308/chuangguandamaoxian.mp4"
            ),
            MineItem(
                8,
                0,
                name = "搜词巧记",
                subName = "http://media.example:8115/helpmp4/250308/souciqiaoji.mp4"
            ),

            MineItem(
                9,
                0,
                name = "提升福利",
                subName = "http://media.example:8115/helpmp4/4.mp4"
            ),

            MineItem(
                10,
                0,
                name = "音标学习/练习",
                subName = "http://media.example:8115/helpmp4/250308/yingbiaoxuexilianxi.mp4"
            ),
            MineItem(
                11, 0, name = "自然拼读",
                subName = "http://media.example:8115/helpmp4/250308/ziranpindu.mp4"
            ),
            MineItem(
                12,
                0,
                name = "语法学习/练习",
                subName = "http://media.example:8115/helpmp4/250308/yufaxuexilianxi.mp4"
            ),
            MineItem(
                13,
                0,
                name = "阅读理解/经典作文",
                subName = "http://media.example:8115/helpmp4/250308/yuedulijiejingdianzuowen.mp4"
            ),

            MineItem(
                14,
                0,
                name = "辅助功能",
                subName = "http://media.example:8115/helpmp4/5.mp4"
            ),
            MineItem(
                15,
                0,
                name = "默写/听写",
                subName = "http://media.example:8115/helpmp4/250308/moxietingxie.mp4"
            ),
            MineItem(
                16,
                0,
                name = "词汇量检测",
                subName = "http://media.example:8115/helpmp4/250308/cihuiliangjiance.mp4"
            ),
            MineItem(
                17,
                0,
                name = "听学",
                subName = "http://media.example:8115/helpmp4/250308/tingxue.mp4"
            ),
            MineItem(
                18,
                0,
                name = "自定义词书",
                subName = "http://media.example:8115/helpmp4/250308/zidingyicishu.mp4"
            ),
        )
    }

    /**
     * Opens the screen for the given level when access is allowed. Only level 1 receives bookId;
     * levels 2 to 7 get only unitId and ids. A level outside 1 to 7 matches no branch and does
     * nothing, and no dialog is shown for it.
     */
    fun go2Level(
        context: Context,
        level: Int,
        unitId: String,
        ids: String? = null,
        bookId: String? = null
    ) {
        // Access is granted if any one of four conditions holds: a VIP user, the review-mode flag,
        // one specific unitId, or a debug build. The infix `or` on Booleans does not
        // short-circuit, so all four operands are evaluated every time, including the stored-flag
        // reads.
        if (userVip or reviewModeAndLatestVersion or (unitId == "1687465410795933697") or AppUtils.isAppDebug()) {
            when (level) {
                1 -> BreakThrough1Activity.startActivity(context, unitId, ids, bookId)

                2 -> BreakThrough2Activity.startActivity(context, unitId, ids)

                3 -> BreakThrough3Activity.startActivity(context, unitId, ids)

                4 -> BreakThrough4Activity.startActivity(context, unitId, ids)

                5 -> BreakThrough5Activity.startActivity(context, unitId, ids)

                6 -> BreakThrough6Activity.startActivity(context, unitId, ids)

                7 -> BreakThrough7Activity.startActivity(context, unitId, ids)
            }
        } else {
            // Reached when none of the four conditions holds. The dialog is created with the given
            // context, so that context must be able to show a dialog.
            SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
        }
    }

    /**
     * 是否是第一次
     */
    var isFirst = true

    /**
     * The default argument reads currentBook?.eid on every call, so it follows whichever book is
     * currently stored. The result always ends with a separator. Example: a downloads directory
     * "/d" and id "42" give "/d/42/". A null id is interpolated as the text "null", which then
     * becomes the folder name.
     */
    fun getDownloadsDirectoryBookPath(id: String? = currentBook?.eid): String {
        return MyApplication.app.getDownloadsDirectory()
            .let { "$it${File.separator}" }
            .let { "$it$id${File.separator}" }//当前课本目录名
            .also { LogUtils.warn("getLocalAudioParentPath: path $it") }
    }

    /**
     * Builds the local file path for an audio item from the book folder, the optional name and the
     * extension taken from url. Example: englishBooksId "42", name "apple" and url ".../apple.mp3"
     * give "<downloads>/42/apple.mp3".
     */
    fun getLocalAudioPath(
        englishBooksId: String,
        name: String?,
        url: String?
    ): String {
        val downloadsDirectoryBookPath = getDownloadsDirectoryBookPath(englishBooksId)
        // With a null name the path is just the book folder plus the suffix, e.g.
        // "<downloads>/42/.mp3". An empty name gives the same result.
        val path = if (name != null) {
            downloadsDirectoryBookPath + name
        } else {
            downloadsDirectoryBookPath
        }
        // With a null or dot-free url no suffix is added, so the file name carries no extension.
        return (path + getFileSuffix(url)).also {
            LogUtils.verbose("getLocalAudioPath: path $it -- url $url")
        }
    }

    /**
     * Returns everything from the last '.' to the end of the string, dot included, for example
     * ".mp3" for "a/b.mp3". The dot is searched across the whole string, not only the last path
     * segment, so text after the extension, such as a query, stays in the suffix. A null, empty or
     * dot-free input gives an empty string.
     */
    private fun getFileSuffix(path: String?): String {
        return if (!path.isNullOrEmpty() && path.contains(".")) {
            val substring = path.substring(path.lastIndexOf("."))
            "$substring"
        } else ""
    }

    /**
     * Removes every character that is not an ASCII letter or digit from both words, then compares
     * the rest ignoring case. Example: "Ice-cream" and "ice cream" both become "icecream" and
     * match. Accented or non-Latin letters are removed too, so "café" is compared as "caf". Two
     * inputs made only of punctuation both become empty and count as equal.
     */
    fun isWriteRight(word1: String, word2: String): Boolean {
        return word1.replace("[^a-zA-Z0-9]+".toRegex(), "")
            .equals(word2.replace("[^a-zA-Z0-9]+".toRegex(), ""), true)
    }

    /**
     * Both flags are held only in memory. They start false in every new process, and they stay set
     * until something assigns them again.
     */
    var EasyWindowUsageMaterial_isClosedByUSer = false
    var EasyWindowShortcutsMaterial_isClosedByUSer = false

    /**
     * 按设置播放点击音效
     */
    fun playClickVoice() {
        // The setting is read on every call, so switching sound effects off takes effect at the
        // next click. Any stored value other than the ON type keeps it silent.
        if (buttonSoundEffects == BUTTONSOUNDEFFECTS.ON.type) {
            // Passes null as the second argument, so nothing is told when playback finishes.
            MediaPlayerUtils.getInstance().playRaw(R.raw.voice_click, null)
        }
    }

    /**
     * These keys overlap in meaning with currentPosition, unitName and unitId above but have
     * different string values, so a value stored under one form is not found under the other. Both
     * sides of a hand-off must pick the same constant.
     */
    const val ISRELEARNING = "is_relearning"//是否是再学习
    const val ISFROMTEXTBOOK = "is_from_textbook"//是否从课本进入
    const val ISFROMSPELLPRACTICE = "is_from_spellpractice"//是否是进入拼写强化练习
    const val ISSWITCHSPELLPRACTICE = "is_switch_spell_practice"//是否切换拼写强化练习
    const val CURRENTPOSITION = "current_position"//当前位置
    const val UNITNAME = "unit_name"//单元名称
    const val UNITID = "unit_id"//单元id
    const val REWARD_MODEL = "REWARD_MODEL"

    private val checkerPrefix = "18"
    /**
     * Each entry is checkerPrefix followed by a fixed digit string, so changing the prefix changes
     * all three at once. The array is created with the object, not lazily.
     */
    val CHECKERS = arrayOf(
        checkerPrefix + "000000001",
        checkerPrefix + "000000002",
        checkerPrefix + "000000003"
    )

}
