package nl.tornebex.tinnitusmassage

import android.content.Context
import app.update.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Test helpers for the app's log, the Log table. */
object TestLog {
    /** The lines stored so far, once the lines logged before are written. */
    fun lines(context: Context): List<String> = runBlocking(Dispatchers.IO) {
        Logger(context).stop()
        LorranorDatabase.getInstance(context).logDao().getAll().map { it.description }
    }

    /** Empties the table, so a test sees only its own lines. */
    fun clear(context: Context) = runBlocking(Dispatchers.IO) {
        Logger(context).stop()
        LorranorDatabase.getInstance(context).logDao().deleteOlderThan(Long.MAX_VALUE)
    }
}
