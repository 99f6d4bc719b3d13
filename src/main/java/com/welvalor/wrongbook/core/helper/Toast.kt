/*
 * Shows short styled messages through Toasty using the application context from App.app; the five
 * functions differ only in the Toasty style they pick.
 */
package com.welvalor.wrongbook.core.helper

import com.welvalor.wrongbook.core.global.App
import es.dmoral.toasty.Toasty

object Toast {
    /**
     * Any Exception thrown while building or showing a toast is swallowed, so callers never see a
     * failure.
     */
    fun normal(message: String) = try {
        Toasty.normal(App.app, message).show()
    } catch (_: Exception) {
    }

    fun warning(message: String) = try {
        Toasty.warning(App.app, message).show()
    } catch (_: Exception) {
    }

    fun info(message: String) = try {
        Toasty.info(App.app, message).show()
    } catch (_: Exception) {
    }

    fun success(message: String) = try {
        Toasty.success(App.app, message).show()
    } catch (_: Exception) {
    }

    fun error(message: String) = try {
        Toasty.error(App.app, message).show()
    } catch (_: Exception) {
    }
}
