/*
 * Runs a suspending API call off the main thread and delivers its outcome through success, error
 * and complete callbacks on the main thread. CoreModel.get and update unwrap a BaseInfo response
 * and delegate to the top-level get. They also supply a parser that reads an HTTP error body as
 * BaseInfo. The top-level get catches every failure and finishes with complete.
 */
package com.welvalor.qxb.network

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.activity.HintActivity
import com.welvalor.qxb.base.CoreModel
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun <T> CoreModel.get(
    api: suspend CoroutineScope.() -> BaseInfo<T>,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(Error) -> Unit = { hideLoading() },
    complete: suspend CoroutineScope.() -> Unit = {},
) {
    get(
        api, { info ->
            // a successful response without a result is handed to the error callback
            if (info.success) {
                val result = info.result
                if (result != null) {
                    success(result)
                } else {
                    error(Error(info.status, info.msg))
                }
            } else {
                error(Error(info.status, info.msg))
            }
        }, error, { bodyString ->
            try {
                // The error body is read for its status and msg only, so the result type is left
                // as Any.
                val err = GsonUtils.fromJson<BaseInfo<Any>>(bodyString, object : TypeToken<BaseInfo<Any>>() {}.type)
                withContext(Dispatchers.Main) {
                    error(Error(err.status, err.msg))
                }
            } catch (e: Throwable) {
                // If the body cannot be parsed, the error callback still fires, with code -1 and
                // an empty message.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    error(Error(-1, ""))
                }
            }
        }, complete
    )
}

suspend fun <T> CoreModel.update(
    api: suspend CoroutineScope.() -> BaseInfo<T>,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(Error) -> Unit = { e ->
        hideLoading()
        if (e.code == 0) {
            // By default, code 0 goes through HintActivity.check before the warning toast, code
            // 200 shows nothing, and any other code shows a warning toast. The loading indicator
            // is hidden in every case.
            HintActivity.check { ToasterUtils.warning(e.message) }
        } else if (e.code != 200) {
            ToasterUtils.warning(e.message)
        }
    },
    complete: suspend CoroutineScope.() -> Unit = {},
) {
    get(
        api, { info ->
            if (info.success) {
                // Unlike CoreModel.get, a successful response is passed on even when result is
                // null, so success may receive null.
                success(info.result as T)
            } else {
                error(Error(info.status, info.msg))
            }
        }, error, { bodyString ->
            try {
                val err = GsonUtils.fromJson<BaseInfo<Any>>(bodyString, object : TypeToken<BaseInfo<Any>>() {}.type)
                withContext(Dispatchers.Main) {
                    error(Error(err.status, err.msg))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    error(Error(-1, ""))
                }
            }
        }, complete
    )
}

suspend fun <T> get(
    api: suspend CoroutineScope.() -> T,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(Error) -> Unit = {},
    errorParser: suspend CoroutineScope.(String) -> Unit,
    complete: suspend CoroutineScope.() -> Unit = {},
) {
    coroutineScope {
        // the request runs on the IO dispatcher, callbacks are switched to the main thread
        withContext(Dispatchers.IO) {
            try {
                // success also runs inside this try, so an exception it throws is caught below and
                // reported through error.
                val result = api()
                withContext(Dispatchers.Main) {
                    success(result)
                }
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                if (body != null) {
                    // errorParser is invoked while still on the IO dispatcher. The parsers above
                    // switch to Main themselves.
                    errorParser(body)
                } else {
                    withContext(Dispatchers.Main) {
                        error(Error(e.code(), e.message()))
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // Non-HTTP failures are reported with code -1.
                    error(Error(-1, e.message.orEmpty()))
                }
            } finally {
                // complete runs after either outcome.
                withContext(Dispatchers.Main) {
                    complete()
                }
            }
        }
    }
}
