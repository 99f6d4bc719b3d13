package com.evrorel.recycleview.adapter.bean

abstract class Adapter {
    val types = arrayListOf<Int>()
    val items = arrayListOf<Any>()

    /**
     * Counts types only, so items added without a matching type are not counted.
     */
    fun getSize() = types.size

    /**
     * The same count, for callers that read it as a property.
     */
    val size: Int
        @JvmName("size") get() = types.size
}
