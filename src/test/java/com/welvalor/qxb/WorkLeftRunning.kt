package com.welvalor.qxb

import android.graphics.Bitmap
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedMessageQueue
import java.nio.IntBuffer

/**
 * Ends, before each test's application starts, the work that the tests before it left running, as a phone ends an
 * app's process: nothing that work has queued runs any more, and what its threads are doing is waited out.
 *
 * All the test classes run in one JVM, and the statics of a Robolectric sandbox serve every test it runs: the storage
 * stand-in follows the application last started, the app's network clients and the stand-in server stay. Coroutines,
 * requests and pictures that an earlier test's screens still had at work went on into the next test: they wrote into
 * its storage (the app's sign-out on an answer 401, run on a network thread, interleaved with a test's own sign-out)
 * and took its time. Robolectric drops what is queued on the main thread when a test ends; until the earlier work is
 * done, this drops what it queues there and on the coroutines' timer (kotlinx's DefaultExecutor, which holds the
 * delays and timeouts off the main thread and starts again on the next one), and waits while a thread runs code of
 * the program, its libraries or the stand-in server.
 * In NATIVE graphics it first starts Robolectric's native runtime on the test's main thread, and makes there the native
 * graphics' first use of java.nio (copying a bitmap's pixels into a buffer): either done first on one of the app's
 * worker threads (a picture decoded or copied off the main thread) aborted the JVM now and then
 * ("JniConstants: Class not found: java/nio/FloatBuffer").
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class WorkLeftRunning : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            DefaultNativeRuntimeLoader.injectAndLoad()
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(IntBuffer.allocate(1))
        }
        val end = System.currentTimeMillis() + 60_000
        var quiet = 0 // checks in a row that found no thread at work: a task handed from one thread to another shows on the next
        while (quiet < 2) {
            dropQueued()
            quiet = if (atWork().isEmpty()) quiet + 1 else 0
            if (System.currentTimeMillis() > end) {
                System.err.println("Work left running by an earlier test: ${atWork()}")
                break
            }
            Thread.sleep(20)
        }
        dropQueued()
    }

    /** Drops what is queued on the main thread and on the coroutines' timer thread. */
    private fun dropQueued() {
        Looper.getMainLooper()?.queue?.let { synchronized(it) { (shadowOf(it) as ShadowPausedMessageQueue).reset() } }
        val timer = Class.forName("kotlinx.coroutines.DefaultExecutor")
        timer.getMethod("shutdownForTests", Long::class.java).invoke(timer.getField("INSTANCE").get(null), 1_000L)
    }

    private companion object {
        /** JDK frames in which a thread waits for a task. */
        val idleJdk = listOf("java.util.concurrent.ThreadPoolExecutor.getTask", "java.util.concurrent.ForkJoinPool.awaitWork", "java.lang.ref.ReferenceQueue.remove")

        /** Frames of other code in which a thread waits: pools, loopers and timers waiting for work, the test runners. */
        val idle = listOf(
            "kotlinx.coroutines.scheduling.CoroutineScheduler\$Worker.", "kotlinx.coroutines.DefaultExecutor.run",
            "okhttp3.internal.concurrent.TaskRunner", "okio.AsyncTimeout", "org.robolectric.shadows.ShadowPausedMessageQueue.nativePollOnce",
            "org.robolectric.internal.bytecode.Sandbox.runOnMainThread", "org.apache.maven.surefire.",
        )

        fun jdk(frame: StackTraceElement) = listOf("java.", "jdk.", "sun.", "com.sun.").any { frame.className.startsWith(it) }

        /** The other threads that are at work: a thread is at the first frame of its stack that isn't the JDK's, unless it waits in the JDK. */
        fun atWork(): List<String> = Thread.getAllStackTraces().mapNotNull { (thread, frames) ->
            val at = frames.firstOrNull { !jdk(it) || idleJdk.any { wait -> "${it.className}.${it.methodName}" == wait } }
            when {
                thread == Thread.currentThread() || at == null || jdk(at) -> null
                idle.any { "${at.className}.${at.methodName}".startsWith(it) } -> null
                else -> "${thread.name} at $at"
            }
        }
    }
}
