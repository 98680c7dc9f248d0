/*
 * Launches MainActivity on a fresh install and checks that the first start creates exactly one
 * configuration, marks it active, and gives it a lorranor frequency of 3000. It then recreates the
 * activity as a second start in the same process and database, which must not add another
 * configuration. The first start must also have recorded the first usage day.
 */
package nl.tornebex.tinnitusmassage

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.update.Utilities
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val fresh = FreshInstall()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstStartShowsTheNewActiveConfigurationAndASecondStartKeepsIt() {
        // The index counts clickable nodes in composition order, so a change to the top bar moves
        // it.
        rule.onAllNodes(hasClickAction())[9].performClick() // the list icon of the top bar
        rule.onNodeWithText("Configuration 1").assertIsDisplayed()
        // Recreation runs the start path again on the same stored data.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        val dao = LorranorDatabase.getInstance(ApplicationProvider.getApplicationContext()).sessionDao()
        val all = runBlocking { dao.getAll() }
        // Exactly one name: the second start reused the stored configuration instead of creating a
        // new one.
        assertEquals(listOf("Configuration 1"), all.map { it.configurationName })
        assertEquals(true, all[0].activeTherapy)
        assertEquals(3000, rule.activity.viewModel.currentTherapy.value!!.lorranorFrequency)
        // The first start set the first usage day.
        assertEquals(false, Utilities.isUsageDayUnset(rule.activity))
    }
}
