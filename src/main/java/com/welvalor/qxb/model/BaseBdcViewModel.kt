/*
 * A view model that loads grade books, a book preview and the user's current book through a
 * Retrofit service, passing each result to a caller's listener or storing it in currentBook. Every
 * request is launched in viewModelScope and goes through the shared get helper, which takes api
 * and success lambdas plus optional error and complete lambdas. The grade-book and all-book
 * requests call showLoading before launching and hideLoading in complete. When the user has no
 * books, getUserAllBook adds a default one and then calls itself again so that currentBook is
 * filled from the new entry.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.BookPreview
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.AddBookRequest
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch

class BaseBdcViewModel(application: Application) : BaseModel(application) {
    /**
     * The service is created on first use and then reused by every request in this view model.
     */
    private val mainApi by lazy {
        RetrofitClient.instance.create(MainApi::class.java)
    }


    /**
     * Requests the grade books for a fixed dictionaryId and passes the returned list unchanged to
     * listener.
     */
    fun wordLexiconGetGradeBook(listener: (ArrayList<WordLexiconGetGradeBookBean>) -> Unit){

        showLoading()
        viewModelScope.launch {
            get(
                api = {
                    mainApi.wordLexiconGetGradeBook(
                        dictionaryId = "100000000"
                    )
                },
                success = {
                    listener(it)

                },
                complete = {

                    hideLoading()
                }
            )
        }
    }

    /**
     * 获取单词预览
     */
    fun getUserBooksPreview(id : String ,listener: (BookPreview) -> Unit) {
        // Unlike the other two requests, this one shows no loading indicator, and it passes an
        // empty error lambda instead of a complete lambda.
        viewModelScope.launch {
            get(
                api = {
                    mainApi.getUserBooksPreview(
                        id
                    )
                },
                success = {
                    listener(it)
                },
                error = {

                }
            )
        }
    }

    /**
     * 获取用户所有词书
     */
    fun getUserAllBook() {
        // Asks for a single page-1 entry with defaultLearn "0". Each retry from the add path below
        // calls showLoading again.
        showLoading()
        viewModelScope.launch {
            get(
                api = {
                    mainApi.getUserBooksList(
                        defaultLearn = "0",
                        PageRequest(1, 1)
                    )
                },
                success = { response ->
                    if(response.list?.size?:0>0){
                        // Only the first entry becomes currentBook. Missing counts and price
                        // default to zero before they are turned into strings. startDate keeps the
                        // text before "T", so "yyyy-MM-ddThh:mm" becomes "yyyy-MM-dd". isDownload
                        // is true only when the book's download path is an existing directory.
                        // alreadyWordTatolNumLearned is carried over from the previous
                        // currentBook, or 0 if there is none.
                        response.list?.get(0)?.let {
                            currentBook = Content(
                                it.id.orEmpty(),
                                uid = it.id.orEmpty(),
                                eid = it.englishBooksId.orEmpty(),
                                des = it.englishBooks?.englishBooksName.orEmpty(),
                                count = (it.englishBooks?.wordNum ?:0).toString(),
                                studyCount = (it.neologismNum ?:0).toString(),
                                reviewNum = (it.reviewNum?:0).toString(),
                                price = (it.englishBooks?.price?:0.0).toString(),
                                startDate = it.startStudyDate?.split("T")?.get(0).orEmpty(),
                                remind = it.remindTime.orEmpty(),
                                mode = it.studyModel ?: 0,
                                pronounce = it.wordPron ?: 0,
                                isSelected = false,
                                isDefault = it.defaultLearn == 1,
                                isDownload = File(Global.getDownloadsDirectoryBookPath(it.englishBooksId)).isDirectory == true,
                                wordBankType = it.wordBankType,
                                alreadyWordTatolNumLearned = currentBook?.alreadyWordTatolNumLearned ?: 0
                            )
                        }
                    }else{
                        // 没有词书时添加默认词书，添加后重新获取
                        val s = Calendar.getInstance()
                        // startTime is today's date. The calendar is then moved forward 1 + 3
                        // days, so a start on the 10th gives an endTime on the 14th, both
                        // formatted as yyyy-MM-dd.
                        val startTime = TimeUtils.date2String(s.time, "yyyy-MM-dd")
                        s.add(Calendar.DAY_OF_YEAR, 1 + 3)
                        val endTime = TimeUtils.date2String(s.time, "yyyy-MM-dd")

                        // Adds a book built from fixed values and the two dates above.
                        addBook(AddBookRequest(
                            0,
                            0,
                            0,
                            endTime,
                            "1",
                            4,
                            "",
                            0,
                            0,
                            15,
                            "1:4",
                            "",
                            60,
                            startTime,
                            0,
                            0,
                            50,
                            1
                        )) {
                            // This runs inside the lambda passed to addBook, so the new list is
                            // fetched only when addBook invokes that lambda.
                            getUserAllBook()
                        }
                    }

                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

}
