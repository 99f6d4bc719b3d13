/*
 * Saves the search history as a single JSON string through Gson and parses it back into a list of
 * VocabularyGetHomeWordListBean. Each setSearchCC call replaces the whole stored list, so callers
 * must pass the full history every time.
 */
package com.welvalor.memorizewords.mmkv

import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.response.VocabularyGetHomeWordListBean
import java.util.ArrayList

private val mmkv = MMKVUtils.getMMKV()

private const val SEARCH_HISTORY = "SEARCH_HISTORY"
fun setSearchCC(searchHistory: ArrayList<VocabularyGetHomeWordListBean>) {
    mmkv.encode(SEARCH_HISTORY, GsonUtils.toJson(searchHistory))
}
fun getSearchCC(): ArrayList<VocabularyGetHomeWordListBean> {
    val array = mmkv.decodeString(SEARCH_HISTORY)
    val type = GsonUtils.getListType(VocabularyGetHomeWordListBean::class.java)
    //没有搜索记录时返回空列表
    return GsonUtils.fromJson(array, type)?:ArrayList()
}
