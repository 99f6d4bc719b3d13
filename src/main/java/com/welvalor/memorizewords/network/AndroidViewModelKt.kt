/*
 * Runs a request that returns BaseInfo and routes the outcome to success or error callbacks on a
 * BaseModel, by handing lambdas to the retrofit library's get. In both get and update, a BaseInfo
 * whose success flag is false becomes an error built from its status and msg. get also treats null
 * data as an error, while update does not. A failure that arrives as a string is parsed back into
 * a BaseInfo when possible. The shorter overloads and the model-first functions only forward to
 * these two, leaving error at its default when none is given.
 */
package com.welvalor.memorizewords.network

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error
import com.evrorel.retrofit.extension.get as retrofitGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 网络请求扩展, 根据BaseInfo的code和data处理
 * 将data置为空的情况统一处理为error, 提供给外部更好的判空
 */
@Deprecated(".get这个请求还判断了it.data是否为空, 不标准", ReplaceWith("update", "api"
    , "success", "error"))
/**
 * The default error always hides loading, and shows a warning unless the code is 0 or 200. For
 * example, a parse failure with code -1 hides loading and shows the toast, while code 200 hides
 * loading silently.
 */
suspend inline fun <reified T> BaseModel.get(noinline api: suspend CoroutineScope.() -> BaseInfo<T>,
                                             noinline success: suspend CoroutineScope.(T ) -> Unit,
                                             noinline error: suspend CoroutineScope.(Error) -> Unit = {
                                                 hideLoading()
                                                 if (it.code != 0 && it.code != 200)
                                                    ToasterUtilsI.warning(it.message)
                                             },
                                             noinline complete: suspend CoroutineScope.() -> Unit = {}){
    // Arguments go by position: the request, a handler for the BaseInfo it returns, the error
    // callback, a handler taking an error string, and complete.
    retrofitGet(api, {
        if (it.success) {
            val data = it.data
            // A successful response with null data still ends in error, carrying the response's
            // own status and msg, so success is only called with a non-null value.
            if (data!=null) success(data)
            else error(Error(it.status, it.msg))
        } else error(Error(it.status, it.msg))
    }, error, { errorStr ->
        try {
            // The error string is read as a BaseInfo JSON body so the server's status and msg
            // reach error instead of a generic message.
            val baseBase = GsonUtils.fromJson<BaseInfo<Any>>(errorStr, object : TypeToken<BaseInfo<Any>>() {}.type)
            // error is switched to Dispatchers.Main here, where the default handler hides loading
            // and shows a toast.
            withContext(Dispatchers.Main){
                error(Error(baseBase.status, baseBase.msg))
            }
        } catch (e: Throwable) {
            // Any parse failure, such as a non-JSON body, becomes code -1 with a fixed message,
            // which the default error shows because -1 is neither 0 nor 200.
            withContext(Dispatchers.Main){
                error(Error(-1, "网络异常！请退出后重试"))
            }
        }
    }, complete)

}

/**
 * 网络请求扩展, 与get相同, 但请求成功时不判断data是否为空
 */
suspend inline fun <reified T> BaseModel.update(noinline api: suspend CoroutineScope.() -> BaseInfo<T>,
                                             noinline success: suspend CoroutineScope.(T ) -> Unit,
                                             noinline error: suspend CoroutineScope.(Error) -> Unit = {
                                                 hideLoading()
                                                 if (it.code != 0 && it.code != 200)
                                                     ToasterUtilsI.warning(it.message)
                                             },
                                             noinline complete: suspend CoroutineScope.() -> Unit = {}){
    retrofitGet(api, {
        // data is cast to T and passed to success without the null check that get performs.
        if (it.success) success(it.data as T)
        else error(Error(it.status, it.msg))
    }, error, { errorStr ->
        try {
            // Same parsing as in get: a readable BaseInfo body supplies status and msg, and any
            // throwable falls to the code -1 branch below.
            val baseBase = GsonUtils.fromJson<BaseInfo<Any>>(errorStr, object : TypeToken<BaseInfo<Any>>() {}.type)
            withContext(Dispatchers.Main){
                error(Error(baseBase.status, baseBase.msg))
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main){
                error(Error(-1, "网络异常！请退出后重试"))
            }
        }
    }, complete)

}

/**
 * get with only the request and its success, as the models call it with success as the trailing
 * lambda.
 */
suspend inline fun <reified T> BaseModel.get(noinline api: suspend CoroutineScope.() -> BaseInfo<T>,
                                             noinline success: suspend CoroutineScope.(T) -> Unit) =
    get(api, success, complete = {})

/**
 * update with only the request and its success (success as the trailing lambda).
 */
suspend inline fun <reified T> BaseModel.update(noinline api: suspend CoroutineScope.() -> BaseInfo<T>,
                                                noinline success: suspend CoroutineScope.(T) -> Unit) =
    update(api, success, complete = {})

/**
 * get as BaseModel's own requests call it, with the model first: no onError keeps get's default.
 */
@JvmName("getWithModel")
suspend inline fun <reified T> get(model: BaseModel,
                                   noinline apiCall: suspend CoroutineScope.() -> BaseInfo<T>,
                                   noinline onSuccess: suspend CoroutineScope.(T) -> Unit,
                                   noinline onError: (suspend CoroutineScope.(Error) -> Unit)? = null,
                                   noinline onComplete: suspend CoroutineScope.() -> Unit = {}) =
    if (onError == null) model.get(apiCall, onSuccess, complete = onComplete)
    else model.get(apiCall, onSuccess, onError, onComplete)

/**
 * update as BaseModel's own requests call it, with the model first.
 */
@JvmName("updateWithModel")
suspend inline fun <reified T> update(model: BaseModel,
                                      noinline apiCall: suspend CoroutineScope.() -> BaseInfo<T>,
                                      noinline onSuccess: suspend CoroutineScope.(T) -> Unit,
                                      noinline onError: (suspend CoroutineScope.(Error) -> Unit)? = null,
                                      noinline onComplete: suspend CoroutineScope.() -> Unit = {}) =
    if (onError == null) model.update(apiCall, onSuccess, complete = onComplete)
    else model.update(apiCall, onSuccess, onError, onComplete)
