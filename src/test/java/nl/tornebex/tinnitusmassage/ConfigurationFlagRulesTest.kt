/*
 * Checks the flag and state changes that the configuration screen's dialog actions make, using the
 * real settings DataStore and a MainViewModel built directly, without an activity. FreshInstall
 * runs first and empties the store, so every key a test reads was written by the action under
 * test. Each action is built with the keys or states it changes and is then invoked. The test
 * reads the result back from the stored preferences or from the observable values.
 */
package nl.tornebex.tinnitusmassage

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.config.screen.CheckPermissionAction
import app.config.screen.ClearFlagAction
import app.config.screen.ClearOtherFlagAction
import app.config.screen.ExitOrResetAction
import app.config.screen.InitFlags34LaunchAction
import app.config.screen.InitFlagsLaunchAction
import app.config.screen.LaunchAlarmPrefsSave
import app.config.screen.NavigationHolder
import app.config.screen.ResetModeSelectionAction
import app.update.Utilities.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.MainViewModel

/**
 * The flag rules the configuration screen's dialogs rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigurationFlagRulesTest {
    /**
     * With the default pastFirstRun, the store is only cleared, so the first-run and phase keys
     * start absent rather than false.
     */
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The view model shares app.dataStore, so any key it hands to an action is read back by
     * stored().
     */
    private val vm = MainViewModel(app, app.dataStore, NavigationHolder())

    /**
     * Each call takes a fresh snapshot, so a value written just before is visible.
     */
    private fun stored() = runBlocking { app.dataStore.data.first() }

    @Test
    fun eachFirstRunDialogHandsOnToTheNextPhase() {
        // Passing the runBlocking scope means any coroutine the action launches in it finishes
        // before runBlocking returns and the reads below run.
        runBlocking { LaunchAlarmPrefsSave(this, app.dataStore, vm.isFirstTimeKey, vm.phase1Key)() }
        assertEquals(listOf(false, true), listOf(stored()[vm.isFirstTimeKey], stored()[vm.phase1Key]))
        // This action takes the key it sets first and the key it clears second, the reverse of
        // LaunchAlarmPrefsSave's order.
        runBlocking { InitFlags34LaunchAction(this, app.dataStore, vm.phase2Key, vm.phase1Key)() }
        assertEquals(listOf(false, true), listOf(stored()[vm.phase1Key], stored()[vm.phase2Key]))
        runBlocking { InitFlagsLaunchAction(this, app.dataStore, vm.phase4Key, vm.phase3Key)() }
        assertEquals(listOf(false, true), listOf(stored()[vm.phase3Key], stored()[vm.phase4Key]))
    }

    @Test
    fun buyNowAsksForTheChoiceWhoseButtonsRequestPurchaseOrSubscription() {
        val required = mutableStateOf(false)
        // A non-empty dialog state makes the reset to empty strings observable.
        vm.dialogState.value = Triple("t", "x", false)
        CheckPermissionAction(vm, vm.dialogState, required)()
        assertEquals(Triple("", "", false), vm.dialogState.value)
        assertEquals(true, required.value)
        ClearFlagAction(vm, required)()
        assertEquals(listOf(true, false, false), listOf(vm.isPurchased.value, vm.isPurchasing.value, required.value))
        // ClearFlagAction has just set this to false, so it is set back to true; only then does
        // the false below show ClearOtherFlagAction's effect.
        required.value = true
        ClearOtherFlagAction(vm, required)()
        assertEquals(listOf(true, false), listOf(vm.isPurchasing.value, required.value))
    }

    @Test
    fun notNowClosesThePurchaseDialogWhileASettingIsPendingAndWarningsResetTheMode() {
        // A pending setting id of 1 sets up the case in the test name, where Not now closes the
        // purchase dialog.
        vm.pendingSettingId.value = 1
        vm.dialogState.value = Triple("t", "x", false)
        ExitOrResetAction(vm, vm.dialogState, null)()
        assertEquals(Triple("", "", false), vm.dialogState.value)
        val mode = mutableStateOf(3)
        // Mode 3 is expected to drop back to 1.
        ResetModeSelectionAction(mode)()
        assertEquals(1, mode.value)
    }
}
