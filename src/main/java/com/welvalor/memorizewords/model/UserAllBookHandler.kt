/*
 * Turns the user's book-list response into model state. When the list has entries, its first entry
 * is copied into a new Content stored as currentBook, keeping the learned-word count of the book
 * it replaces, and then isVip is called. When the list is empty, a default book is added and the
 * list is requested again once that completes. In both cases the raw response is assigned to book
 * last.
 */
package com.welvalor.memorizewords.model

import com.blankj.utilcode.util.TimeUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.request.AddBookRequest
import com.welvalor.memorizewords.response.UserAllBookResponse
import java.io.File
import java.util.Calendar

private fun HomeFragmentModel.handleUserAllBook(data: UserAllBookResponse) {
    // A null list counts as size zero, so null and empty lists both take the add-book branch.
    if ((data.list?.size ?: 0) > 0) {
        // A null first entry skips rebuilding currentBook but still reaches isVip and the final
        // assignment.
        if (data.list != null && data.list!![0] != null) {
            val content = currentBook
            // Stays 0 when there is no current book, so the count carries over only from an
            // existing one.
            var alreadyWordTatolNumLearned = 0
            content?.let {
                alreadyWordTatolNumLearned = it.alreadyWordTatolNumLearned!!
            }
            // Missing fields fall back to empty strings, 0 or false. Counts and price are stored
            // as strings, startStudyDate keeps only the text before the first T, and openFinish is
            // true when the book's download directory exists. isFree is true only for a price of
            // exactly 0.0, so a missing price gives false even though price becomes "0.0".
            currentBook = Content(
                data.list!![0]?.id ?: "",
                id = data.list!![0]?.id ?: "",
                englishBooksId = data.list!![0]?.englishBooksId ?: "",
                state = 0,
                title = data.list!![0]?.englishBooks?.englishBooksName ?: "",
                wordNum = (data.list!![0]?.englishBooks?.wordNum ?: 0).toString(),
                neologismNum = (data.list!![0]?.neologismNum ?: 0).toString(),
                reviewNum = (data.list!![0]?.reviewNum ?: 0).toString(),
                price = (data.list!![0]?.englishBooks?.price ?: 0.0).toString(),
                startStudyDate = data.list!![0]?.startStudyDate?.split("T")?.get(0) ?: "",
                remindTime = data.list!![0]?.remindTime ?: "",
                studyModel = data.list!![0]?.studyModel ?: 0,
                wordPron = data.list!![0]?.wordPron ?: 0,
                isSelect = false,
                isDownloading = false,
                defaultLearn = data.list!![0]?.defaultLearn == 1,
                openFinish = File(Global.getDownloadsDirectoryBookPath(data.list!![0]?.englishBooksId)).isDirectory,
                isFree = data.list!![0]?.englishBooks?.price == 0.0,
                downloadProgress = 0,
                downloadStatus = 0,
                coverUrl = "",
                description = "",
                author = "",
                wordList = ArrayList(),
                wordBankType = data.list!![0]?.wordBankType,
                alreadyWordTatolNumLearned = alreadyWordTatolNumLearned
            )
        }
        isVip()
    } else {
        val calendar = Calendar.getInstance()
        val startStudyDate =
            TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        // Adding to DAY_OF_YEAR rolls over month and year ends, so remindTime is four days after
        // the start date.
        calendar.add(Calendar.DAY_OF_YEAR, 4)
        val remindTime = TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
        addBook(
            AddBookRequest(
                deleteType = 0,
                freeStatus = 0,
                defaultLearn = 0,
                remindTime = remindTime,
                remindWeek = "1",
                wordDictation = 4,
                remindDay = "",
                neologismNum = 0,
                reviewNum = 0,
                openGroup = 15,
                openRatio = "1:4",
                id = "",
                reviewLimit = 60,
                startDate = startStudyDate,
                reviewTimes = 0,
                distribution = 0,
                neologismLimit = 50,
                wordPron = 1
            )
        ) {
            // Runs once addBook invokes its completion lambda, re-requesting the list so the added
            // book can be picked up.
            getUserAllBook()
        }
    }
    // Assigned in both branches after any update to currentBook.
    book.value = data
}
