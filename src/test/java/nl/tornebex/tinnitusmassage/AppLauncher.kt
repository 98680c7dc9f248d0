package nl.tornebex.tinnitusmassage

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.update.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README), the host's part only: launches MainActivity under Robolectric as the
 * launcher would, lets it settle, clicks the elements given in -Dapp.clicks (comma-separated: a
 * text or icon description, or #n for the n-th clickable element on screen, counted from 0) as a
 * user would, prints the texts and the clickable elements on screen and the app's log (the Log
 * table), and writes
 * target/screenshots/start.png. The surefire run leaves it out; -Dtest=AppLauncher runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp-xhdpi")
class AppLauncher {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        System.getProperty("app.clicks", "").split(",").filter { it.isNotBlank() }.forEach { label ->
            println("click: $label")
            if (label.startsWith("#")) rule.onAllNodes(hasClickAction())[label.substring(1).toInt()].performClick()
            else {
                val element = hasText(label) or hasContentDescription(label)
                rule.waitUntil(5000) { rule.onAllNodes(element).fetchSemanticsNodes().isNotEmpty() }
                rule.onAllNodes(element)[0].performClick()
            }
            // Lets the writes that the click starts (database, settings) land, as a user's pause would.
            Thread.sleep(300)
            rule.waitForIdle()
        }
        println("texts on screen:")
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { printTexts(it) }
        println("clickable elements:")
        rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().forEachIndexed { i, node ->
            println("  #$i at " + node.boundsInRoot.center + " " + (node.config.getOrNull(SemanticsProperties.Role) ?: "") + " " + texts(node))
        }
        println("app log:")
        val activity = rule.activity
        runBlocking(Dispatchers.IO) {
            Logger(activity).stop()
            LorranorDatabase.getInstance(activity).logDao().getAll()
        }.forEach { println("  " + it.description.lines().first()) }
        val window = rule.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(window, bitmap, { }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    private fun texts(node: SemanticsNode): String =
        (listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(), node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString())
            + node.children.map { texts(it) }).filter { it.isNotBlank() }.joinToString(" ")

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  " + it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [" + it.text + "]") }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { println("  (" + it + ")") }
        node.children.forEach { printTexts(it) }
    }
}
