/*
 * Holds a book's study settings as one data value; every field except wordSort, unitList and
 * bookType is nullable and defaults to null.
 */
package com.welvalor.memorizewords.request

data class EditBookRequest(
    val alreadyWordTatolNum:Int? = null,
    val autoPron:Int? = null,
    val defaultLearn:Int? = null,
    val endStudyDate:String?= null,
    val englishBooksId:String?= null,
    val expectStudyDay:Int? = null,
    val id:String?= null,
    val isHasten:Int? = null,
    val isLearnFinish:Int? = null,
    val neologismNum:Int? = null,
    val ratio:String?= null,
    val remindTime:String?= null,
    val reviewNum:Int? = null,
    val startStudyDate:String?= null,
    val studyModel:Int? = null,
    val wordPron:Int? = null,
    val wordTatolNum:Int? = null,
    val wordSort:Int = 1,
    var unitList:String = ""
    ,val bookType:Int = 0
)
