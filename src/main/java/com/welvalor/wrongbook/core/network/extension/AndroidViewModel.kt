/*
 * Wraps the library get call for a Model so that each Response envelope is unwrapped. When the
 * success flag is set, the result goes to the caller's success callback; otherwise status and msg
 * become an Error for the error callback. An HTTP error body is parsed into a Response and
 * reported the same way on the main dispatcher, and an unparsable body becomes code -1. get and
 * update differ in how they treat a missing result.
 */
package com.welvalor.wrongbook.core.network.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.activity.HintActivity
import com.welvalor.wrongbook.core.base.Model
import com.welvalor.wrongbook.core.extension.toastWarning
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.network.response.Response
import com.evrorel.retrofit.bean.Error
import com.evrorel.retrofit.extension.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default error handler hides loading first, then picks by code: 0 goes through
 * HintActivity.check to open a hint with the message, 200 shows nothing, and any other code shows
 * the message as a warning.
 */
fun <T> Model.get(
    api: suspend CoroutineScope.() -> Response<T>,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(Error) -> Unit = {
        hideLoading()
        when (it.code) {
            0 -> HintActivity.check { HintActivity.open(it.message) }
            200 -> {
            }
            else -> it.message.toastWarning()
        }
    },
    complete: suspend CoroutineScope.() -> Unit = {}
) = get(
    api = api,
    // a successful response without a result is reported as an error
    success = {
        if (it.success) {
            it.result?.let { data ->
                success(data)
            } ?: error(Error(it.status, it.msg))
        } else {
            error(Error(it.status, it.msg))
        }
    },
    error = error,
    // the raw body is parsed as a Response to report its status and message
    httpErrorBody = {
        try {
            // The anonymous TypeToken subclass keeps the generic type Response<Any> for Gson, and
            // any exception thrown while parsing or reading the fields falls to the catch block.
            val err = Gson().fromJson<Response<Any>>(it, object : TypeToken<Response<Any>>(){}.type)
            // The error callback runs on the main dispatcher because the default handler shows UI
            // such as toasts.
            withContext(Dispatchers.Main) {
                error(Error(err.status, err.msg))
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                error(Error(-1, "暂未获取到数据"))
            }
        }
    },
    complete = complete
)

fun <T> Model.update(
    api: suspend CoroutineScope.() -> Response<T>,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(Error) -> Unit = {
        hideLoading()
        when (it.code) {
            0 -> HintActivity.check { HintActivity.open(it.message) }
            200 -> {
            }
            else -> Toast.warning(it.message)
        }
    },
    complete: suspend CoroutineScope.() -> Unit = {}
) = get(
    api = api,
    success = {
        if (it.success) {
            // Unlike get, the result is passed on without a null check, so an empty result still
            // reaches success.
            success(it.result)
        } else {
            error(Error(it.status, it.msg))
        }
    },
    error = error,
    // the raw body is parsed as a Response to report its status and message
    httpErrorBody = {
        try {
            val err = Gson().fromJson<Response<Any>>(it, object : TypeToken<Response<Any>>(){}.type)
            withContext(Dispatchers.Main) {
                error(Error(err.status, err.msg))
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                error(Error(-1, "暂未获取到数据"))
            }
        }
    },
    complete = complete
)
