/*
 * A Runnable whose run does nothing, for callers that need a Runnable but have no work to do.
 */
package com.welvalor.memorizewords.fragment

class NoOpRunnable : Runnable {
    override fun run() {
    }
}
