/*
 * Wraps a no-argument callback and invokes it when run is called.
 */
package com.welvalor.qxb.model

internal class ListenerNotifier(private val listener: () -> Unit) {

    suspend fun run() {
        listener()
    }

}
