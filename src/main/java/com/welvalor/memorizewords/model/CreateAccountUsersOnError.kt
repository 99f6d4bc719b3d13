/*
 * Receives an Error from creating an account user and does nothing with it.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

// 函数类：创建用户错误
class CreateAccountUsersOnError {
    operator fun invoke(e: Error) {

    }
}
