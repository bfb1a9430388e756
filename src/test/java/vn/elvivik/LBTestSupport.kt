package vn.elvivik

import android.os.Looper
import backend.BackendServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/**
 * Starts the backend replacement in-process once and points the app (and its public-address lookup) at it;
 * waits on the main looper.
 */
object LBTestSupport {

    val backend: BackendServer by lazy {
        // Port 0 picks any free port, so baseUrl() is only known after the server starts. lazy
        // makes this one server per test JVM.
        BackendServer.start(0, Paths.get("stubs/backend/seed.json")).also {
            System.setProperty("vn.elvivik.base.url", it.baseUrl())
            System.setProperty("vn.elvivik.ip.url", it.baseUrl() + "ip")
        }
    }

    /** Runs the main looper until [done] holds (replies arrive on OkHttp's threads), failing after a few seconds. */
    fun waitUntil(message: String = "condition", timeoutMs: Long = 8000, done: () -> Boolean) {
        backend
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The clock is checked only after done, so a condition that already holds passes even
            // with a zero timeout.
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
