package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

// Nothing is done with the value passed in
suspend fun CoroutineScope.startLoinTime(uid : Any?){
}
