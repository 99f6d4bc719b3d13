package com.welvalor.memorizewords.utils

import com.welvalor.memorizewords.bean.MyObjectBox
import com.welvalor.memorizewords.bean.QXIndexBean
import com.welvalor.memorizewords.bean.QXIndexBean_
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.getUserId
import io.objectbox.Box

/**
 * 巧学指数: per user and word, counts of the learning events (click, correct, error, favourite,
 * new word) kept in the ObjectBox store of QXIndexBean.
 */
object QXIndexUtils {

    private val box: Box<QXIndexBean> by lazy {
        MyObjectBox.builder().androidContext(MyApplication.app).build().boxFor(QXIndexBean::class.java)
    }

    private fun find(word: String): QXIndexBean? = box.query(
        QXIndexBean_.userId.equal(getUserId()).and(QXIndexBean_.word.equal(word))
    ).build().use { it.findFirst() }

    fun addEvent(
        word: String?,
        isClick: Boolean? = null,
        isCorrect: Boolean? = null,
        isAdd: Boolean? = null,
        isError: Boolean? = null,
        isCollect: Boolean? = null,
    ) {
        if (word.isNullOrEmpty()) return
        val bean = find(word) ?: QXIndexBean(userId = getUserId(), word = word)
        if (isClick == true) bean.click++
        if (isCorrect == true) {
            bean.correct++
            bean.correctCount++
        }
        if (isError == true) bean.error++
        if (isAdd == true) bean.newWord++
        if (isCollect == true) bean.favorite++
        bean.time = (System.currentTimeMillis() / 1000).toInt()
        box.put(bean)
    }

    /**
     * The number of events recorded for the word; 0 for a word never seen.
     */
    fun queryScore(word: String?): Int {
        if (word.isNullOrEmpty()) return 0
        val bean = find(word) ?: return 0
        return bean.click + bean.correct + bean.error + bean.favorite + bean.newWord
    }
}
