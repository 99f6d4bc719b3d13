/*
 * PaperBuilder runs this on Main once papers are filled, setting refresh to true.
 */
package com.welvalor.qxb.model

class RefreshTrue(private val model: MaterialActivity2Model) {
    fun run() {
        model.refresh.value = true
    }
}
