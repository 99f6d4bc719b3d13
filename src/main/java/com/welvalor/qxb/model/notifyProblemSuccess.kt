package com.welvalor.qxb.model

/**
 * Sets problemSuccess.value. addWrongProblems calls this only after switching to Dispatchers.Main.
 */
fun BookModel.notifyProblemSuccess() {
    problemSuccess.value = true
}
