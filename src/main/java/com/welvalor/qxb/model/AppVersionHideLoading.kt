/*
 * Exposes MainActivityModel's hideLoading as a suspend extension call.
 */
package com.welvalor.qxb.model

suspend fun MainActivityModel.appVersionHideLoading() {
    hideLoading()
}
