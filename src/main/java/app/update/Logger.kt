package app.update

import android.content.Context
import android.util.Log
import app.database.LogEntry
import java.util.concurrent.Executors
import nl.tornebex.tinnitusmassage.LorranorDatabase

/**
 * The app's log: each line goes to logcat and, with its time, into the Log table. The table is
 * written on one background thread shared by all loggers, in the order the lines are logged.
 */
class Logger(context: Context) {
    private val logDao = LorranorDatabase.getInstance(context).logDao()

    fun log(message: String) {
        Log.i("Lorranor", message)
        val time = System.currentTimeMillis()
        writer.execute { logDao.insert(LogEntry(0, time, message)) }
    }

    /**
     * Blocks until the lines logged so far are stored.
     */
    fun stop() {
        writer.submit {}.get()
    }

    companion object {
        private val writer = Executors.newSingleThreadExecutor()
    }
}
