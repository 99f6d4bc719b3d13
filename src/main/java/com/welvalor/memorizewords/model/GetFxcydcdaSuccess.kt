package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.FXCYDDAResponse

/**
 * 成功获取FXCYDDA列表
 * @param list:FXCYDDA列表*/
internal fun DetailJDActivity2Model.onFxcydcdaLoaded(list: ArrayList<FXCYDDAResponse>){
    //发送响应结果
    fxcydcda.value = list
    //隐藏加载框
    hideLoading()
}
