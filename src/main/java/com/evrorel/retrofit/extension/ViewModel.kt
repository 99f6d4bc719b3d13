package com.evrorel.retrofit.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs [api] on the IO dispatcher in the model's scope and hands the result to [success] on the
 * main thread. An HTTP error with a body goes to [httpErrorBody] with the body, still on the IO dispatcher,
 * so it switches to the main thread itself; one without a body reaches [error] with the HTTP code
 * and message; any other failure, also one thrown by success, reaches [error] with code -1.
 * [complete] runs on the main thread last, whichever path was taken.
 */
fun <T> ViewModel.get(
    api: suspend CoroutineScope.() -> T,
    success: suspend CoroutineScope.(T) -> Unit,
    error: suspend CoroutineScope.(Error) -> Unit = {},
    httpErrorBody: suspend CoroutineScope.(String) -> Unit,
    complete: suspend CoroutineScope.() -> Unit = {},
): Job = viewModelScope.launch(Dispatchers.IO) {
    try {
        val result = api()
        withContext(Dispatchers.Main) {
            success(result)
        }
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()?.string()
        if (body != null) {
            httpErrorBody(body)
        } else {
            withContext(Dispatchers.Main) {
                error(Error(e.code(), e.message()))
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            error(Error(-1, e.message.orEmpty()))
        }
    } finally {
        withContext(Dispatchers.Main) {
            complete()
        }
    }
}
