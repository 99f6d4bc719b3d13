/*
 * Turns phonics JSON into a map from each letter index of a word to a color slot, then uses that
 * map to color the word's spelling parts. The object holds shared state: the current word and its
 * spelling parts, set through setWord and setWordInfoSpellList. These must be set before
 * calcSplitZrpds when beans may lack sounds, so that calcSplitZrpds2 can rebuild them. A slot
 * comes either from a part's order or from its sound's class in a phonetic table read lazily from
 * assets. setNaturalListTextColor colors each part by the slot of its last letter, and
 * json2PointsInfo turns hyphenated syllables into break positions.
 */
package com.welvalor.memorizewords.utils

import com.actor.myandroidframework.utils.AssetsUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.bean.ReciteWordPhonicsBean
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordSyllableBean

object ReciteWordPhonicsUtils {

    /**
     * Cache of the asset phonetic table, filled by getList and reused by every getColorPos lookup.
     */
    private val list = ArrayList<ReciteWordPhonicsBean.RECORDSBean>()

    /**
     * Spelling parts of the current word, set by setWordInfoSpellList; calcSplitZrpds compares its
     * size with the phonics list to choose the rebuild path.
     */
    private var wordInfoSpellList = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
    /**
     * Current word, searched by calcSplitZrpds2 to locate each spelling part; an empty word turns
     * that rebuild into a no-op.
     */
    internal var word = ""

    private fun getList(): ArrayList<ReciteWordPhonicsBean.RECORDSBean> {
        // Loads only while the cache is empty, so if the asset has no RECORDS the file is read
        // again on the next call.
        if (list.isEmpty()) {
            val fromJson = GsonUtils.fromJson(
                AssetsUtils.readAssets2String(
                    "recite_word_phonics2.json",
                    "UTF-8"
                ), ReciteWordPhonicsBean::class.java
            )
            fromJson.RECORDS?.let {
                list.addAll(it)
            }
        }
        return list
    }


    /**
     * 将 JSON 字符串转换为颜色列表
     * @param wordPhonicsJson 单词拼写 JSON 字符串
     * @return 包含颜色信息的列表 函数会将 JSON 字符串转换为 ArrayList<WordPhonicsBean> 类型的列表
     */
    fun json2ColorList(wordPhonicsJson: String?): ArrayList<WordPhonicsBean>? {
        if (wordPhonicsJson.isNullOrEmpty()) return null
        return GsonUtils.fromJson(
            wordPhonicsJson,
            GsonUtils.getListType(WordPhonicsBean::class.java)
        )
    }

    fun json2EntityForWordSpoken(wordPhonicsNaturalJson: String?): WordSpoken? {
        if (wordPhonicsNaturalJson.isNullOrEmpty()) return null
        return GsonUtils.fromJson(
            wordPhonicsNaturalJson,
            GsonUtils.getType(WordSpoken::class.java)
        )
    }

    /**
     * 计算分割颜色索引
     * @param wordPhonicsJson 单词拼写 JSON 字符串
     * @param useColorVersion 0-按拼写部分的序号取色，其他-按音标类型取色
     * @param splitZrpds 分割颜色索引集合
     */
    fun calcSplitZrpds(
        wordPhonicsJson: String?,
        useColorVersion: Int,
        splitZrpds: LinkedHashMap<Int, Int>
    ) {
        // Cleared first so callers see an empty map on null, empty or unparsable input.
        splitZrpds.clear()
        if (wordPhonicsJson.isNullOrEmpty()) return
        val fromJson: ArrayList<WordPhonicsBean>? = GsonUtils.fromJson(
            wordPhonicsJson,
            GsonUtils.getListType(WordPhonicsBean::class.java)
        )
        if (fromJson == null || fromJson.isEmpty()) return
        calcSplitZrpds(fromJson, useColorVersion, splitZrpds)
    }

    fun calcSplitZrpds(
        wordPhonics: ArrayList<WordPhonicsBean>?,
        useColorVersion: Int,
        splitZrpds: LinkedHashMap<Int, Int>
    ) {
        splitZrpds.clear()
        if (wordPhonics == null || wordPhonics.isEmpty()) return
        var hasMissingSound = false
        wordPhonics.forEach {
            if (it.sound.isNullOrEmpty()) {
                hasMissingSound = true
            }
        }
        // When any sound is missing and the part counts match, sounds and positions are rebuilt
        // from the stored spelling parts instead of coming from the JSON.
        if (hasMissingSound && wordPhonics.size == wordInfoSpellList.size) {
            calcSplitZrpds2(wordPhonics, useColorVersion, splitZrpds)
        } else {
            wordPhonics.forEachIndexed { index, wordPhonicsBean ->
                wordPhonicsBean.position?.forEach {
                    // Version 0 gives each letter its part's order, e.g. the second part's letters
                    // map to 1; otherwise the slot is the sound class 0, 1 or 2. A later part
                    // overwrites a position it shares with an earlier one.
                    if (useColorVersion == 0) {
                        splitZrpds[it] = index
                    } else {
                        splitZrpds[it] = getColorPos(wordPhonicsBean.sound)
                    }
                }
            }
        }
    }

    fun setNaturalListTextColor(
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
        splitZrpds: LinkedHashMap<Int, Int>
    ) {
        // Three ARGB colors written as signed ints; the slot from splitZrpds picks one modulo 3.
        val array = intArrayOf(-15735245,-28648,-12212737)//绿,橙,蓝
        // Running letter count, so sum - 1 is the index of the current part's last letter in the
        // word.
        var sum = 0
        wordInfoSpellList.forEachIndexed { index, it ->
            val symbolCount = it.spellEn?.length ?: 0
            it.spellEn?.let {
                sum += symbolCount

                // Example: parts "re" and "ci-" give sum 2, then 5; removing the trailing hyphen
                // makes it 4, so the second part's color is read at index 3.
                if (index == wordInfoSpellList.size - 1 && it.contains("-")) {
                    sum -= countSymbols(it)//最后一个单词要去掉连词符
                }
            }
            // A missing key, including -1 when the first part has no spelling, falls back to slot
            // 0.
            val colorIndex = splitZrpds[sum - 1] ?: 0
            it.textColor = array[colorIndex % 3]
        }
    }

    /**
     * 计算字符串中符号的数量。
     *
     * @param input 输入的字符串。
     * @return 字符串中符号的数量。
     */
    fun countSymbols(input: String): Int {
        // Counts every non-letter, so digits and spaces count as well as hyphens.
        return input.count { !it.isLetter() }
    }

    fun calcSplitZrpds2(
        wordPhonics: ArrayList<WordPhonicsBean>,
        useColorVersion: Int,
        splitZrpds: LinkedHashMap<Int, Int>
    ) {
        splitZrpds.clear()
        wordPhonics.forEachIndexed { index, it ->

            if (!(word?.isNotEmpty() == true && wordInfoSpellList.size == wordPhonics.size && wordPhonics.size > 0)) return@forEachIndexed
            // Overwrites the bean's sound and position in place, so the caller's list is changed.
            it.sound = wordInfoSpellList[index].spellIpa
            it.position = arrayListOf()
            if (wordInfoSpellList[index].spellEn.isNullOrEmpty()) {
                return@forEachIndexed
            }
            var first = 0
            // The search starts after the combined length of earlier parts, so a repeated letter
            // group matches its own occurrence.
            if (index - 1 >= 0){//如果前几个单词存在，要加上它们的长度
                repeat(index -1 + 1){
                    first += wordInfoSpellList[it].spellEn?.length ?: 0
                }
            }
            // With the steps below, this records every index the part covers: for "recite" split
            // into "re" and "cite", part 0 gets 0 and 1, and part 1 gets 2, 3, 4 and 5; a
            // one-letter part gets only its start.
            it.position!!.add(
                word.indexOf(wordInfoSpellList[index].spellEn!!, first)
            )
            if (wordInfoSpellList[index].spellEn!!.length > 2) {
                repeat(wordInfoSpellList[index].spellEn!!.length - 1) { i ->
                    it.position!!.add(
                        word.indexOf(wordInfoSpellList[index].spellEn!!, first) + 1 + (i.toInt())
                    )
                }
            } else if (wordInfoSpellList[index].spellEn!!.length == 2) {
                it.position!!.add(
                    word.indexOf(
                        wordInfoSpellList[index].spellEn!!, first
                    ) + 1
                )
            }
        }

        // Same mapping as in calcSplitZrpds, now using the rebuilt positions and sounds.
        wordPhonics.forEachIndexed { index, wordPhonicsBean ->
            wordPhonicsBean.position?.forEach {
                if (useColorVersion == 0) {
                    splitZrpds[it] = index
                } else {
                    splitZrpds[it] = getColorPos(wordPhonicsBean.sound)
                }
            }
        }
    }

    fun setWord(word: String) {
        this.word = if (word.isNullOrEmpty()) "" else word
    }

    /**
     * 保存单词的拆分拼写列表，calcSplitZrpds2 据此计算各部分在单词中的下标
     */
    fun setWordInfoSpellList(wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?) {
        // Replaces the shared list; null or empty input leaves it empty, which turns off the
        // rebuild path.
        this.wordInfoSpellList.clear()
        if (!wordInfoSpellList.isNullOrEmpty()) {
            this.wordInfoSpellList.addAll(wordInfoSpellList)
        }
    }

    /**
     * 获取音标颜色
     * @param sound 音标
     * @return 颜色序号
     */
    fun getColorPos(sound: String?): Int {
        if (sound.isNullOrEmpty()) return 0
        // Linear scan where the first record whose phonetic equals the sound decides: letter_type
        // below 500, or null, gives 1, otherwise 2; no match gives 0.
        getList().forEach {
            if (it.phonetic == sound) {
                return if ((it.letter_type ?: 0) < 500) 1 else 2
            }
        }
        return 0
    }

    /**
     * 获取音节信息
     * @param wordSyllable 单词音节
     * @return 返回音节信息
     */
    fun json2PointsInfo(wordSyllable: String?): List<Int> {
        val pointsInfo = arrayListOf<Int>()
        if (wordSyllable.isNullOrEmpty()) return pointsInfo
        var wordSyllableBean = GsonUtils.fromJson(wordSyllable, WordSyllableBean::class.java)
            ?: return pointsInfo
        wordSyllableBean.ws?.forEachIndexed { index, c ->
            if (c == '-') {
                // Subtracting the hyphens already found gives the break position in the word
                // without hyphens: "re-ci-te" yields 2 and 4.
                pointsInfo.add(index - pointsInfo.size)
            }
        }
        return pointsInfo
    }
}
