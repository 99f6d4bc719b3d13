/*
 * Runs a suspending request and routes its outcome to caller-supplied callbacks, each invoked on
 * the Main dispatcher. A returned value goes to the success path. A thrown HttpException has its
 * error body read and passed to the parser. Other known network exceptions map to Error-reporting
 * helpers, including the code-0 helpers in this package. The finally block runs complete after
 * every path.
 */
package com.welvalor.qxb.network

import android.accounts.NetworkErrorException
import android.util.Log

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import com.evrorel.retrofit.bean.Error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

suspend fun CoroutineScope.requestWithCallbacks(
        api: suspend CoroutineScope.() -> Any?,
        success: suspend CoroutineScope.(Any?) -> Unit,
        errorParser: suspend CoroutineScope.(String) -> Unit,
        error: suspend CoroutineScope.(Error) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
): Unit {
    try {
        // the request runs in the caller's context, only the callbacks switch to Main
        val result = api()
        withContext(Dispatchers.Main) { deliverResult(this, success, result) }
    } catch (throwable: Throwable) {
        Log.w("netdev", "get Throwable: 报错了")
        throwable.stackTrace.forEach {
            Log.i("netdev", "get Throwable: $it")
        }
        // SocketTimeoutException is a subclass of InterruptedIOException, so its branch must stay
        // above the InterruptedIOException one, or timeouts would go to connectionTimeout instead.
        when (throwable) {
            is HttpException -> try {
                // If the response or its error body is null, !! throws, and the inner catch sends
                // that case to errorFetchFailed.
                val errorBody = throwable.response()!!.errorBody()!!.string()
                withContext(Dispatchers.Main) { parseErrorBody(this, errorParser, errorBody) }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) { errorFetchFailed(this, error) }
            }
            is SocketTimeoutException -> withContext(Dispatchers.Main) { errorTimeout(this, error) }
            is ConnectException -> withContext(Dispatchers.Main) { errorNetworkCheck(this, error) }
            is UnknownHostException -> withContext(Dispatchers.Main) { networkUnavailable(error) }
            is NetworkErrorException -> withContext(Dispatchers.Main) { networkError(error) }
            is InterruptedIOException -> withContext(Dispatchers.Main) { connectionTimeout(error) }
            else -> withContext(Dispatchers.Main) { errorParseFailed(this, error) }
        }
    } finally {
        withContext(Dispatchers.Main) { runComplete(this, complete) }
    }
}
