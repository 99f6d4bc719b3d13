package com.welvalor.memorizewords.model

/**
 * 自定义加入到计划成功
 *
 * @param data 返回数据
 */
fun BaseModel.onCustomBookAddWordSuccess(data: Any, listener: (data: Any) -> Unit) {
    // Hands data to the listener as is and leaves loading showing.
    listener(data)
}
