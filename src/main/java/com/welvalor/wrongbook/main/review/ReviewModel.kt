/*
 * Keeps review counts and URLs in the default MMKV store, with one setter and one getter per
 * constant key, so the values persist across app restarts.
 */
package com.welvalor.wrongbook.main.review

import com.tencent.mmkv.MMKV

private val mmkv: MMKV = MMKV.defaultMMKV()

const val REVIEW_ONE_COUNT = "REVIEW_ONE_COUNT"
fun setReviewOneCount(value: Int) {
    mmkv.encode(REVIEW_ONE_COUNT, value)
}
/**
 * Returns 0 when the key has never been written.
 */
fun getReviewOneCount() = mmkv.decodeInt(REVIEW_ONE_COUNT)

const val REVIEW_ONE_URL = "REVIEW_ONE_URL"
fun setReviewOneUrl(value: String) {
    mmkv.encode(REVIEW_ONE_URL, value)
}
/**
 * A missing value comes back as an empty string instead of null.
 */
fun getReviewOneUrl() = mmkv.decodeString(REVIEW_ONE_URL) ?: ""

const val REVIEW_FOUR_COUNT = "REVIEW_FOUR_COUNT"
fun setReviewFourCount(value: Int) {
    mmkv.encode(REVIEW_FOUR_COUNT, value)
}
fun getReviewFourCount() = mmkv.decodeInt(REVIEW_FOUR_COUNT)

const val REVIEW_FOUR_URL = "REVIEW_FOUR_URL"
fun setReviewFourUrl(value: String) {
    mmkv.encode(REVIEW_FOUR_URL, value)
}
fun getReviewFourUrl() = mmkv.decodeString(REVIEW_FOUR_URL) ?: ""
