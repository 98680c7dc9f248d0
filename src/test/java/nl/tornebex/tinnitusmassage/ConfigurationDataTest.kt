/*
 * Saves a new configuration through MainViewModel and checks that it reaches the session table,
 * starting from the state the FreshInstall rule provides.
 */
package nl.tornebex.tinnitusmassage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.screen.NavigationHolder
import app.database.TherapyEntity
import app.update.Utilities.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import viewmodel.MainViewModel

@RunWith(RobolectricTestRunner::class)
class ConfigurationDataTest {
    @get:Rule
    val fresh = FreshInstall()

    private val application: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aConfigurationSavedThroughTheViewModelIsReadBackFromTheDatabase() {
        val viewModel = MainViewModel(application, application.dataStore, NavigationHolder())
        val entity = TherapyEntity()
        entity.configurationName = "Evening"
        entity.therapyMode = 2
        viewModel.addNewConfiguration(entity)
        val dao = LorranorDatabase.getInstance(application).sessionDao()
        var active: TherapyEntity? = null
        // The save runs asynchronously, so the loop idles the main looper and polls up to 50 times
        // with 20 ms pauses, about one second in all. It stops once the first row is the new
        // configuration.
        for (i in 1..50) {
            ShadowLooper.idleMainLooper()
            active = runBlocking { dao.getFirst() }
            if (active?.configurationName == "Evening") break
            Thread.sleep(20)
        }
        assertEquals("Evening", active!!.configurationName)
        assertEquals(2, active.therapyMode)
        // Two rows: the new configuration and one other already present.
        assertEquals(2, runBlocking { dao.getAll() }.size)
    }
}
