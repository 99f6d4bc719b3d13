/*
 * Loads the user's word books page by page into observable data, and loads one page of words for a
 * chosen book. getUserAllBook keeps fetching and appending pages until a short page arrives.
 * getContent reads id, sort, isShowAllWords and wordBankType, which must be set before calling it.
 * It uses the new-or-all word endpoint when isShowAllWords is set and the learned-word endpoint
 * otherwise. It refills the shared contents list and hands it to listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Content5
import com.welvalor.memorizewords.bean.Content7
import com.welvalor.memorizewords.mmkv.getIsSelectedNewWords
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.PageRequest
import com.welvalor.memorizewords.request.QBDCRequest
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.launch

class QBDCActivityModel(application: Application) : SubjectModel(application) {


	private val mainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

	var isShowAllWords = true

	var id: String = ""

	val SIZE = 10
	var page = 1
	var xzsjContent = MutableLiveData<ArrayList<Content>>()
	var zmpxContent: ArrayList<Content7> = ArrayList()
	var contents: ArrayList<Content5> = java.util.ArrayList()
	var sort: String = "ID"
	var wordBankType: Int? = null
	var count = MutableLiveData<Int>()
	/**
	 * 获取本人的所有单词书本
	 */
	fun getUserAllBook() {
		viewModelScope.launch {
			get({
				mainApi.getUserBooksList("0", PageRequest(page, SIZE))
			}, {
				// Page 1 starts an empty list, while later pages copy what is already posted. To
				// reload from the start, page must be reset to 1 first, or new books are appended
				// to the old ones.
				val contents = if (page > 1) ArrayList(xzsjContent.value ?: ArrayList()) else ArrayList<Content>()
				it.list?.forEach { book ->
					contents.add(
						Content(
							book.englishBooks?.id ?: "",
							des = book.englishBooks?.englishBooksName ?: "",
							count = "共${
								if (isShowAllWords) book.wordTatolNum ?: 0 else book.alreadyWordTatolNum
							}个单词",
							wordBankType = book.wordBankType ?: 1,
						)
					)
				}
				if (it.list != null) {
					// Each page is appended to the books already posted, so the LiveData holds
					// every page loaded so far.
					xzsjContent.value = contents
				}
				// Fetching continues only while a page is full, which is 10, equal to SIZE, and
				// fewer than total + 1 books are held. With a total of 25, pages return 10, 10 and
				// 5 books, and the short third page stops it.
				if (!it.list.isNullOrEmpty() && (it.list?.size ?: 0) >= 10 && contents.size < (it.total ?: 0) + 1) {
					page++
					getUserAllBook()
				}
			})
		}
	}

	fun getSort_2() {
		viewModelScope.launch {
			// Each call appends again, so calling this twice lists both sort options twice.
			zmpxContent.add(Content7("ID", "默认排序", true))
			zmpxContent.add(Content7("words_code", "字母排序"))
		}
	}

	fun getContent(page: Int, listener: (data: ArrayList<Content5>) -> Unit, error: (error: Error?) -> Unit) {
		showLoading()
		viewModelScope.launch {
			if (isShowAllWords) {
				get({
					mainApi.reciteVocabularyPageList(
						id,
						if (getIsSelectedNewWords()) {
							2
						} else {
							1
						},
						request = QBDCRequest(QBDCRequest.PageQueryDTO(page, pageSize = SIZE), QBDCRequest.Sorters(false, name = sort))
					)
				}, {
					// The same list instance is cleared and refilled on every call, so a list that
					// was passed to listener earlier changes too.
					contents.clear()
					it.list?.filterNotNull()?.forEach { bean ->
						contents.add(
							Content5(
								bankType = bean.easyWord,
								id = if (bean.easyWord != null && bean.easyWord == 2) {
									bean.infoId
								} else {
									bean.id
								} ?: "",
								name = bean.wordsCode ?: "",
								soundmark = bean.pronUk ?: "",
								audio = bean.soundUk ?: "",
								explain = bean.wordsName ?: "",
								showExplain = false
							)
						)
					}
					listener.invoke(contents)
				}, {
					error.invoke(it)
				}, {
					hideLoading()
				})
			} else {
				get({
					mainApi.reciteLearnInfoPageLearnedList(
						2,
						id, QBDCRequest(
							QBDCRequest.PageQueryDTO(page, pageSize = SIZE),
							QBDCRequest.Sorters(false, name = sort)
						)
					)
				}, {
					contents.clear()
					it.list?.forEach { bean ->
						contents.add(
							Content5(
								bean.vocabularyId ?: "",
								bean.vocabularyObject?.wordsCode ?: "",
								bean.vocabularyObject?.pronUk ?: "",
								bean.vocabularyObject?.soundUk ?: "",
								bean.vocabularyObject?.wordsName ?: "",
								false,
								bankType = wordBankType
							)
						)
					}
					count.value = it.total ?: 0
					// This writes the bare total into the first book's count in place, without
					// setting xzsjContent again.
					xzsjContent.value?.getOrNull(0)?.count = count.value.toString()
					listener.invoke(contents)
				}, {
					error.invoke(it)
				}, {
					hideLoading()
				})
			}
		}
	}
}
