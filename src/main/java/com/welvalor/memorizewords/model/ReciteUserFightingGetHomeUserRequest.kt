/*
 * Requests the home user's fighting data through BaseModel.launch and forwards each successful
 * response unchanged to onSuccess.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteUserFightingGetHomeUserBean

fun BaseModel.reciteUserFightingGetUser(onSuccess: (ReciteUserFightingGetHomeUserBean) -> Unit) {
    //训练卡模块 - 背词功德信息
    launch(
        api = { coreApi.reciteUserFightingGetHomeUser() },
        success = {
            onSuccess(it)
        })
}
