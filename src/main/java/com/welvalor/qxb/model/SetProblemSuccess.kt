/*
 * Signals problem success by setting the model's problemSuccess value to true.
 */
package com.welvalor.qxb.model

fun Problem2ActivityModel.setProblemSuccess() {
    this.problemSuccess.value = true
}
