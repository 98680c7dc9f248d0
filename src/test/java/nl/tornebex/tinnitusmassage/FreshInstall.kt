package nl.tornebex.tinnitusmassage

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.update.Utilities.dataStore
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * Starts a test as on a fresh install. The database and the settings DataStore are process-wide
 * singletons that outlive a test in Robolectric's shared sandbox, so they are emptied first. Give
 * it `@get:Rule(order = 0)` so that it runs before an activity rule starts the app.
 */
class FreshInstall : ExternalResource() {
    override fun before() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        thread { LorranorDatabase.getInstance(application).clearAllTables() }.join()
        runBlocking { application.dataStore.edit { it.clear() } }
    }
}
