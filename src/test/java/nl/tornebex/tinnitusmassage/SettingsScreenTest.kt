/*
 * Robolectric Compose tests of the settings screen, run on a fresh install with MainActivity
 * launched. Each test opens the screen through the top bar and flips a switch by its index among
 * the toggleable nodes. It then waits until the DataStore holds the new boolean before checking
 * the result. The dark-mode checks read one pixel from a screenshot and compare it with the ARGB
 * values of the two scheme backgrounds. A night-qualifier test shows that the system dark mode
 * alone selects the dark scheme when the preference was never written.
 */
package nl.tornebex.tinnitusmassage

import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.config.screen.color17
import app.config.screen.color47
import app.update.Utilities.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    /**
     * JUnit applies the lower order outermost, so FreshInstall's setup runs before the compose
     * rule launches the activity, and the activity starts on the reset data.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val light = color17.toArgb() // the backgrounds of the two schemes
    private val dark = color47.toArgb()

    /**
     * Reads one snapshot of the stored preferences; it gives null for a key that was never
     * written, which the night test relies on.
     */
    private fun stored(key: Preferences.Key<Boolean>) = runBlocking { app.dataStore.data.first()[key] }

    /**
     * Each poll first idles the Robolectric main looper, so DataStore writes and flow collections
     * posted there get to run; after 5000 ms the rule's wait fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) = rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); condition() }

    /** The colour of the screen below its content, from a screenshot. */
    private fun background(): Int {
        // Lets the last recomposition finish, so the screenshot shows the current theme.
        rule.waitForIdle()
        val window = rule.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        // The copy finishes on the main looper, so the empty callback is enough as long as the
        // looper is idled before the pixel is read; NATIVE graphics mode is what gives real
        // pixels.
        PixelCopy.request(window, bitmap, { }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        // For example, a 800 px tall window is sampled at x 1, y 600, below the content and
        // outside the cards.
        return bitmap.getPixel(1, bitmap.height * 3 / 4) // left of the cards' 5 dp padding
    }

    private fun openSettings() {
        // The index counts clickable nodes in composition order, so a change to the top bar or
        // screen layout moves it.
        rule.onAllNodes(hasClickAction())[10].performClick() // the settings icon of the top bar
        rule.waitForIdle()
    }

    @Test
    fun alwaysDarkShowsTheDarkPaletteOnTheScreensAndOffTheLightOne() {
        openSettings()
        assertEquals(light, background())
        // The first toggleable node is the always-dark switch.
        rule.onAllNodes(isToggleable())[0].performClick()
        // The test waits for the stored value before taking the screenshot, because the theme
        // follows the stored flag.
        waitUntil { stored(booleanPreferencesKey("always_use_dark_mode_key")) == true }
        assertEquals(dark, background())
        rule.onNodeWithContentDescription("Back").performClick()
        // After going back to the configuration screen the background stays dark, so the flag
        // applies to every screen and not only to settings.
        assertEquals("configuration_screen", rule.activity.viewModel.navController!!.currentDestination!!.route)
        assertEquals(dark, background())
        openSettings()
        rule.onAllNodes(isToggleable())[0].performClick()
        // Switching the flag off writes false rather than removing the key, and the light
        // background returns.
        waitUntil { stored(booleanPreferencesKey("always_use_dark_mode_key")) == false }
        assertEquals(light, background())
    }

    @Test
    fun theFadeInFlagFollowsItsSwitchAndIsOnByDefault() {
        openSettings()
        val key = booleanPreferencesKey("fade_in_therapy_sounds_key")
        // The second toggleable node is the fade-in switch; on a fresh install it shows on without
        // any stored value.
        rule.onAllNodes(isToggleable())[1].assertIsOn() // the default
        rule.onAllNodes(isToggleable())[1].performClick()
        waitUntil { stored(key) == false }
        rule.onAllNodes(isToggleable())[1].performClick()
        waitUntil { stored(key) == true }
        // The system back path through the dispatcher, as opposed to the Back icon used in the
        // other test.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertEquals("configuration_screen", rule.activity.viewModel.navController!!.currentDestination!!.route)
    }

    @Test
    @Config(qualifiers = "+night")
    fun theSystemDarkModeAloneChoosesTheDarkScheme() {
        // The key is absent, so the dark background that follows can only come from the +night
        // qualifier.
        assertEquals(null, stored(booleanPreferencesKey("always_use_dark_mode_key")))
        assertEquals(dark, background())
    }
}
