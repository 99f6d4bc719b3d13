/*
 * Sends backpackId to coreApi to use a pet prop, delivering the response to onSuccess once
 * BaseModel.launch reports success.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.ReciteUserFightingUsePetPropBean

fun BaseModel.reciteUserFightingUsePetProp(backpackId: String, onSuccess: (ReciteUserFightingUsePetPropBean) -> Unit) {
    //训练卡模块 - 使用道具
    launch(
        api = { coreApi.reciteUserFightingUsePetProp(backpackId) },
        success = {
            onSuccess(it)
        })
}
