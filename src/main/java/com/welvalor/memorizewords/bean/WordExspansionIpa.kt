package com.welvalor.memorizewords.bean

import com.welvalor.memorizewords.network.BasePageData

/**
 * One page of words that share a spelling or a phonetic (a paging block of WordExspansionIpaItem).
 */
typealias WordExspansionIpa = BasePageData<WordExspansionIpaItem>
