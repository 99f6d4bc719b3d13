/*
 * Models a parcelable test paper: questions, each listing its answer options, that can travel
 * inside Android Intents or Bundles.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Paper(val contents: List<Title>) : Parcelable {

    @Parcelize
    data class Title(
        val id: String,//题目id
        val count: Int,//测试的题目数量
        val title: String,//题目标题
        var correctAnswer: String = "",//正确答案
        val analysis: String = "",//题目解析
        val bingo: Boolean = false,//是否选对
        val answer: List<Answer>//标题下面的答案
    ) : Parcelable {

        /**
         * isSelected is a var, so an option can be marked chosen in place.
         */
        @Parcelize
        data class Answer(
            val id: String,//答案id
            val des: String,//答案
            var isSelected: Boolean//是否点击
        ) : Parcelable
    }
}
