/*
 * Data classes describing one page of a user's books, where each entry holds study progress and
 * settings plus nested details of the book itself.
 */
package com.welvalor.memorizewords.response

/**
 * Every paging field is nullable, and so is the list, so callers must check for null before using
 * them.
 */
data class UserAllBookResponse(
    val current: Int?,
    val list: List<ListBean>?,
    val size: Int?,
    val total: Int?
) {
    /**
     * Only alreadyWordTatolNum, unitList, wordSort and bookType are var and can change after
     * construction. Their defaults are 0, an empty string and 1, but bookType has no default and
     * must always be passed.
     */
    data class ListBean(
        val alreadyStudyDay: Int?,
        var alreadyWordTatolNum: Int=0,
        val autoPron: Int?,
        val createTime: String?,
        val defaultLearn: Int?,
        val endStudyDate: String?,
        val englishBooks: EnglishBooks?,
        val englishBooksId: String?,
        val expectStudyDay: Int?,
        val id: String?,
        val isHasten: Int?,
        val isLearnFinish: Int?,
        val neologismNum: Int?,
        val ratio: String?,
        val remindTime: String?,
        val reviewNum: Int?,
        val startStudyDate: String?,
        val studyModel: Int?,
        val updateTime: String?,
        val userId: String?,
        val wordBankType: Int?,
        val wordPron: Int?,
        val wordTatolNum: Int?,
        var unitList: String="",
        var wordSort:Int = 1,
        var bookType:Int?
    ) {
        /**
         * bookName and englishBooksInfo are typed Any?, so this class puts no constraint on their
         * shape.
         */
        data class EnglishBooks(
            val bookName: Any?,
            val bookUrl: String?,
            val booksDataId: String?,
            val createTime: String?,
            val englishBooksInfo: Any?,
            val englishBooksName: String?,
            val id: String?,
            val price: Double?,
            val updateTime: String?,
            val wordNum: Int?
        )
    }
}
