/*
 * Runs the app's first screen in Robolectric against the in-process backend and reports what it
 * shows, both as text on standard output and as a PNG.
 */
package vn.elvivik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.elvivik.ui.top.LBFirstActivity
import vn.elvivik.utils.LBCommonUtil
import java.io.File

/**
 * The start: the host's part only. Starts the backend replacement, launches LBFirstActivity, runs its looper
 * until the region has loaded, prints the screen's visible texts and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LBStartLauncher {

    @Test
    fun start() {
        // Reading backend starts it first, so the base URL properties are set before the activity
        // is built.
        println("Backend replacement at " + LBTestSupport.backend.baseUrl())
        val activity = Robolectric.buildActivity(LBFirstActivity::class.java).setup().get()
        // The region comes from backend replies, so this wait gets a 20-second limit, longer than
        // the default.
        LBTestSupport.waitUntil("the region", 20000) {
            LBCommonUtil.mInstance.getContextStringByKey(activity, "DF_REGION_NAME").isNotEmpty()
        }
        println("Region: " + LBCommonUtil.mInstance.myRegionCode(activity) + " (" +
                LBCommonUtil.mInstance.getContextStringByKey(activity, "DF_REGION_NAME") + ")")
        println("Title: " + activity.title)
        val decor = activity.window.decorView
        texts(decor).forEach { println("Text: $it") }
        // 1080×1920 is the configured 360×640 dp at xxhdpi's scale of 3, so the screenshot matches
        // the test screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // into the build directory (target/), which holds test-classes/vn/elvivik/LBStartLauncher.class
        val png = File(File(javaClass.getResource("LBStartLauncher.class")!!.toURI()).parentFile.parentFile
            .parentFile.parentFile, "start-screen.png")
        // Quality 100 has no effect on PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + png.absolutePath)
    }

    /**
     * Walks the tree depth first. A hidden or gone view drops its whole subtree, blank texts are
     * left out, and other leaves give nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
