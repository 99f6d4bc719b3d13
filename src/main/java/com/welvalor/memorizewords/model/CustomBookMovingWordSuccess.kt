/*
 * Hands the untyped move result to onSuccess without inspecting or converting it.
 */
package com.welvalor.memorizewords.model

/**
 * 移动单词成功
 */
suspend fun customBookMovingWordSuccess(result: Any, onSuccess: (Any) -> Unit) {
    onSuccess(result)
}
