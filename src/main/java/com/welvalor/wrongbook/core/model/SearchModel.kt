/*
 * Caches the last knowledge-point search as a Parcelable in the default MMKV store; it reads null
 * when none is saved.
 */
package com.welvalor.wrongbook.core.model

import com.welvalor.wrongbook.core.bean.Search
import com.tencent.mmkv.MMKV

private val mmkv = MMKV.defaultMMKV()

/**
 * 搜索知识点
 *
 * @return 搜索信息
 */
const val SEARCH_KNOWLEDGE = "SEARCH_KNOWLEDGE"
var searchKnowledge: Search?
    get() = mmkv.decodeParcelable(SEARCH_KNOWLEDGE, Search::class.java)
    set(value) = mmkv.encode(SEARCH_KNOWLEDGE, value)
