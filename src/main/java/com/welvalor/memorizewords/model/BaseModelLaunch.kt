package com.welvalor.memorizewords.model

import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.network.get
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * get started in viewModelScope, as the models' extension requests call it: no error keeps get's
 * default (hide loading, warn).
 */
inline fun <reified T> BaseModel.launch(
    noinline api: suspend CoroutineScope.() -> BaseInfo<T>,
    noinline success: suspend CoroutineScope.(T) -> Unit,
    noinline error: (suspend CoroutineScope.(Error) -> Unit)? = null,
) {
    viewModelScope.launch {
        if (error == null) get(api, success) else get(api, success, error)
    }
}
