/*
 * Hands the account-user creation response, possibly null, to the listener given at construction.
 */
package com.welvalor.memorizewords.model

// 函数类：创建账号用户成功
class CreateAccountUsersOnSuccess(private val listener: (Any?) -> Unit) {
    operator fun invoke(response: Any?) {
        listener.invoke(response)
    }
}
