package com.welvalor.memorizewords.utils

import com.actor.myandroidframework.utils.MMKVUtils

/**
 * How long the user has used the app in total (milliseconds), kept in MMKV: the main screen marks
 * each visible stretch with onStart_onStop(true) and onStart_onStop(false).
 */
object UsageStatsUtils {

    private const val KEY_USED_TIMES = "userUsedTimes"

    /** Start of the stretch being counted, 0 when none. */
    private var startTime = 0L

    /**
     * A stretch that was never stopped (the app was killed) is not counted.
     */
    fun onCreate() {
        startTime = 0L
    }

    fun onStart_onStop(isStart: Boolean) {
        if (isStart) {
            startTime = System.currentTimeMillis()
        } else if (startTime > 0) {
            MMKVUtils.getMMKV().encode(KEY_USED_TIMES, getUserUsedTimes())
            startTime = 0L
        }
    }

    /**
     * The total so far, the running stretch included.
     */
    fun getUserUsedTimes(): Long {
        val running = if (startTime > 0) System.currentTimeMillis() - startTime else 0L
        return MMKVUtils.getMMKV().decodeLong(KEY_USED_TIMES, 0L) + running
    }
}
