/*
 * Carries per-day word counts and chart axis lists, and derives the largest daily count.
 */
package com.welvalor.memorizewords.response

data class EmigratedCountWordCountBean(
    val dayCount: List<DayCount>?,
    val totalWord: Int?,
    val userId: Any?,
    val wordNumber: Int?,
    val xday: List<String>?,
    val yvalue: List<Int>?
) {
    private var maxNumber: Int = 0

    data class DayCount(
        val count: Int?,
        val date: String?
    )


    /**
     * Resets to zero each call and treats null counts as 0, so counts [3, null, 7] give 7, while a
     * null or empty dayCount gives 0.
     */
    fun getDayWordMax(): Int {
        maxNumber = 0
        dayCount?.forEach {
            if ((it.count ?: 0) > maxNumber) {
                maxNumber = it.count ?: 0
            }
        }
        return maxNumber
    }


}
