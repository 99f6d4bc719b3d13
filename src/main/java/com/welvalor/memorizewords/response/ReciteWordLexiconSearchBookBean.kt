package com.welvalor.memorizewords.response

/**
 * 词库 查找词典
 */
data class ReciteWordLexiconSearchBookBean(
    /**
     * 词典id
     */
    val dictLabel: String?,

    val textbookList: List<Textbook>?,
) {


    /**
     * Textbook
     */
    data class Textbook(
        /**
         * 课本符号
         */
        val anotherName: String?,

        val gradeBookList: List<GradeBook>?,

        /**
         * 课本类型
         */
        val gradeType: Int?,

        /**
         * Id
         */
        val id: String?,

        /**
         * 排序
         */
        val sort: Int?,

        /**
         * 课本
         */
        val textbook: String?,
    ) {

        /**
         * GradeBook
         */
        data class GradeBook(
            /**
             * 课本符号
             */
            val anotherName: String?,


            /**
             * 书本图片
             */
            val bookAnotherImage: String?,

            val bookAnotherName: String?,

            val bookDefault: Any?,

            /**
             * 书本id
             */
            val bookId: String?,

            /**
             * 书本图片
             */
            val bookImage: String?,

            /**
             * 书本名字
             */
            val bookName: String?,

            val bookUnitList: Any?,

            val dictionaryId: Any?,

            val sourceBookId: Any?,

            val sourceDictionaryId: Any?,

            val studyName: String?,

            /**
             *  课本
             */
            val textbook: String?,

            val underway: Any?,

            /**
             *选了几个单元
             */
            val unitNumber: Int?,

            /**
             * 单词数量
             */
            val unitWordNumber: Int?,

            val userId: Any?,
        ) {
            /**
             * 词库id
             */
            var dictLabel: String? = null

            /**
             * 是否显示课本
             */
            var isShowTextbook: Boolean = false

        }
    }
}
