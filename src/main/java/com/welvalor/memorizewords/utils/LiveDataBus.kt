package com.welvalor.memorizewords.utils

import androidx.lifecycle.MutableLiveData

/**
 * One LiveData per key, shared by every sender and observer of that key.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    companion object {
        val instance by lazy { LiveDataBus() }
    }
}
