package nl.tornebex.tinnitusmassage

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.update.Utilities.dataStore
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource

/**
 * Starts a test as on a fresh install. The database and the settings DataStore are process-wide
 * singletons that outlive a test in Robolectric's shared sandbox, so they are emptied first. Give
 * it `@get:Rule(order = 0)` so that it runs before an activity rule starts the app. With
 * pastFirstRun the first-run guidance is over, as after the first use.
 */
class FreshInstall(private val pastFirstRun: Boolean = false) : ExternalResource() {
    override fun before() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        thread { LorranorDatabase.getInstance(application).clearAllTables() }.join()
        runBlocking {
            application.dataStore.edit {
                it.clear()
                if (pastFirstRun) it[booleanPreferencesKey(application.getString(R.string.is_first_time_key))] = false
            }
        }
    }
}
