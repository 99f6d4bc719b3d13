/*
 * Takes the home book-day request's Error and leaves it unhandled.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// 函数类：请求异常 getHomeBookDay
class HomeBookDayOnError {
    operator fun invoke(e: Error) {
    }
}
