package com.welvalor.memorizewords.request

/**
 * Every field before wordSort must be passed, even as null. wordSort, unitList and bookType
 * default to 1, an empty string and 0, and stay mutable after construction.
 */
data class AddBookRequest(
    /**词库已学词数*/
    val alreadyWordTatolNum:Int?,
    /**自动发音*/
    val autoPron:Int?,
    /**默认学习*/
    val defaultLearn:Int?,
    /**到期日期 yyyy-MM-dd*/
    val endStudyDate:String?,
    val englishBooksId:String?,
    /**预计学习天数*/
    val expectStudyDay:Int?,
    /**词库ID*/
    val id:String?,
    /**是否加速 0 不加速 1 加速*/
    val isHasten:Int?,
    /**是否学完 0 否 1 是*/
    val isLearnFinish:Int?,
    /**今日生词*/
    val neologismNum:Int?,
    /**新词比*/
    val ratio:String?,
    /**提醒时间 HH:mm:ss*/
    val remindTime:String?,
    /**今日复习数*/
    val reviewNum:Int?,
    /**开始学习日期 yyyy-MM-dd*/
    val startStudyDate:String?,
    /**学习方案 0 自定义方案 1 推荐方案 2 精简方案*/
    val studyModel:Int?,
    val wordPron:Int?,
    /**今日已学词数*/
    val wordTatolNum:Int?,
    /**0、新詞，1、簡繁轉換，2、默寫，3、單詞聽力，4、單詞拼寫，5、快速瀏覽*/

    val wordBankType:Int?,
    /**学习的词库顺序*/
    var wordSort:Int =1,
    /**unitIds*/
    var unitList:String = "",
    var bookType: Int = 0
)
