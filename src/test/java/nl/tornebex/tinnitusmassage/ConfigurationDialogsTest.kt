/*
 * Drives MainActivity's configuration screen through Compose test actions and checks dialog texts,
 * DataStore flags, started intents and the view model's state. The FreshInstall rule is the outer
 * rule, so each test starts from a fresh install before the activity launches. Helpers find nodes
 * by text, wait up to five seconds for texts to appear or vanish, and read or write DataStore
 * flags. Several tests click by position among the clickable elements, so they depend on the
 * screen's layout.
 */
package nl.tornebex.tinnitusmassage

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.config.screen.ConfigurationScreen
import app.update.Utilities.dataStore
import com.google.android.play.core.appupdate.AppUpdateManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The configuration screen's dialogs, overflow menu and update snackbar, through MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationDialogsTest {
    /**
     * Order 0 makes this rule wrap the activity rule, so its setup runs before MainActivity
     * starts.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so after a scenario recreate it returns the new activity's view model.
     */
    private val vm get() = rule.activity.viewModel

    /**
     * Substring match: any node whose text contains the given text counts.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * waitUntil fails the test if the text has not appeared within 5000 ms.
     */
    private fun waitFor(text: String) = rule.waitUntil(5000) { shown(text) }

    private fun waitGone(text: String) = rule.waitUntil(5000) { !shown(text) }

    /**
     * onNode needs exactly one clickable node with this exact text; none or several make the click
     * fail.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performClick()

    /**
     * Null when the key has never been written.
     */
    private fun stored(key: Preferences.Key<Boolean>) = runBlocking { rule.activity.dataStore.data.first()[key] }

    private fun store(key: Preferences.Key<Boolean>, value: Boolean) =
        runBlocking { rule.activity.dataStore.edit { it[key] = value } }

    /** Past the first-run guidance, which a fresh install starts with. */
    private fun pastFirstRun() {
        // Writing false to the first-time flag hides the first-run guidance; the wait lets its
        // Important dialog close before the test goes on.
        store(vm.isFirstTimeKey, false)
        waitGone("Important")
    }

    /**
     * The overflow menu button is the clickable element at index 11 on the configuration screen.
     * Adding or removing clickable elements before it moves that index.
     */
    private fun openMenu() = rule.onAllNodes(hasClickAction())[11].performClick()

    /**
     * Takes the next started intent from Robolectric's queue, so each call returns a different
     * one.
     */
    private fun nextIntent(): Intent = shadowOf(rule.activity).nextStartedActivity

    @Test
    fun j3ModeTwoAndThreeShowTheirWarningsWhoseOkClosesThem() {
        pastFirstRun()
        // The first clickable element opens the mode choice.
        rule.onAllNodes(hasClickAction())[0].performClick()
        click("Lorranor tone and therapy tones")
        waitFor("This mode plays the lorranor tone together")
        click("OK")
        waitGone("This mode plays the lorranor tone together")
        assertEquals(2, vm.currentTherapy.value!!.therapyMode)
        rule.onAllNodes(hasClickAction())[0].performClick()
        click("Lorranor tone only")
        waitFor("This mode plays only the lorranor tone")
        click("OK")
        waitGone("This mode plays only the lorranor tone")
    }

    @Test
    fun j6FirstRunDialogsShowInOrderAndWriteTheirFlags() {
        // A fresh install opens with the Important dialog; closing it clears the first-time flag
        // and starts phase 1.
        waitFor("Important")
        click("Close")
        waitFor("Set the frequency")
        assertEquals(false, stored(vm.isFirstTimeKey))
        assertEquals(true, stored(vm.phase1Key))
        click("Close")
        rule.waitUntil(5000) { vm.phase2Flow.value == true }
        assertEquals(false, stored(vm.phase1Key))
        // Playing and stopping the base tone ends phase 2; phase 3 shows the volume dialog.
        rule.onAllNodes(hasClickAction())[2].performClick() // play
        rule.onAllNodes(hasClickAction())[3].performClick() // stop, after the step buttons
        waitFor("Set the volume")
        click("Close")
        rule.waitUntil(5000) { stored(vm.phase4Key) == true }
        assertEquals(false, stored(vm.phase3Key))
        waitGone("Set the volume")
        // The first play ends phase 4; the play screen shows its first-play dialog (phase 5).
        rule.onAllNodes(hasClickAction())[12].performClick()
        waitFor(rule.activity.getString(R.string.first_time_play_title))
        assertEquals(false, stored(vm.phase4Key))
    }

    @Test
    fun j7OverflowMenuEntriesOpenTheirDialogsAndSetTheirFlags() {
        pastFirstRun()
        openMenu()
        click("Information")
        waitFor("Choose or create a configuration")
        click("Close")
        waitGone("Privacy policy")
        openMenu()
        click("Privacy policy")
        waitFor("The app stores your settings on this device only.")
        click("Close")
        waitGone("Privacy policy")
        openMenu()
        click("About")
        waitFor("Status: Free trial")
        // The author line starts a view intent for the channel address and closes the About
        // dialog.
        click("By: Sample Author \ud83d\udc7b")
        assertEquals("https://mods.example/channel", nextIntent().data.toString())
        waitGone("Status: Free trial")
        openMenu()
        click("Email support")
        val chooser = nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send-to intent in its EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_SENDTO, (chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.action)
        openMenu()
        click("Purchase")
        waitFor("Unlimited use")
        click("Buy once")
        assertTrue(TestLog.lines(rule.activity).contains("sku details unlimited is null"))
        // With both set, the menu drops Purchase and offers Stop subscription, which starts a view
        // intent.
        vm.hasUnlimitedUsage.value = true
        vm.hasSubscription.value = true
        openMenu()
        assertTrue(!shown("Purchase"))
        click("Stop subscription")
        assertEquals(Intent.ACTION_VIEW, nextIntent().action)
    }

    @Test
    fun j7TherapyTonesAndSettingsEntriesNavigate() {
        val navigated = mutableListOf<String>()
        // Replaces the activity's content with a ConfigurationScreen whose last two callbacks
        // record navigation, so the list shows the order of the menu clicks.
        rule.runOnUiThread {
            rule.activity.setContent {
                ConfigurationScreen(vm, rule.activity.dataStore, {}, {}, { navigated += "settings" }, { navigated += "tones" })
            }
        }
        pastFirstRun()
        openMenu()
        click("Therapy tones")
        openMenu()
        click("Settings")
        assertEquals(listOf("tones", "settings"), navigated)
    }

    @Test
    fun j15AppNotAllowedDialogOffersEmailSupportAndCloseEndsTheApp() {
        pastFirstRun()
        // The stored flag alone brings up the dialog. After a recreate it shows again, and Close
        // finishes the activity.
        store(vm.appNotAllowedKey, true)
        waitFor("App not allowed")
        click("Email support")
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().action)
        rule.activityRule.scenario.recreate()
        waitFor("App not allowed")
        click("Close")
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun purchaseDialogLeadsToTheChoiceWhoseButtonsSetThePurchaseFlags() {
        pastFirstRun()
        // The triple holds a title, a message and a boolean. Here Buy now leads on to the purchase
        // choice and clears the title.
        vm.dialogState.value = Triple("Trial ended", "Buy the app?", false)
        waitFor("Buy the app?")
        click("Buy now")
        waitFor("Unlimited use")
        assertEquals("", vm.dialogState.value.first)
        click("Buy once")
        waitGone("Unlimited use")
        assertTrue(TestLog.lines(rule.activity).contains("sku details unlimited is null"))
        vm.dialogState.value = Triple("Trial ended", "Buy the app?", false)
        click("Buy now")
        click("Subscribe")
        assertTrue(TestLog.lines(rule.activity).contains("sku details subscription is null"))
        // With the boolean true, the test expects an OK button that resets the triple to empty
        // values.
        vm.dialogState.value = Triple("Purchase", "Thank you", true)
        click("OK")
        waitGone("Thank you")
        assertEquals(Triple("", "", false), vm.dialogState.value)
    }

    @Test
    fun j16DownloadedUpdateShowsTheRestartSnackbarWhoseActionCompletesIt() {
        pastFirstRun()
        val calls = mutableListOf<String>()
        // A proxy that records the name of every AppUpdateManager call other than equals, hashCode
        // and toString, and returns null for it.
        val manager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppUpdateManager::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> 0
                "toString" -> "AppUpdateManager"
                else -> { calls += method.name; null }
            }
        } as AppUpdateManager
        rule.runOnUiThread { rule.activity.onUpdateDownloaded(manager) }
        waitFor("An update has been downloaded.")
        click("Restart")
        // Restart must end in a completeUpdate call on the manager handed to onUpdateDownloaded.
        rule.waitUntil(5000) { "completeUpdate" in calls }
    }
}
