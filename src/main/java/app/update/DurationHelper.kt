package app.update

import android.content.Context
import app.database.TimeEntity
import nl.tornebex.tinnitusmassage.LorranorDatabase

class DurationHelper {
    companion object {

        suspend fun storeDuration(context: Context, status: Int) {

            // store status and time in database
            val db = LorranorDatabase.getInstance(context)
            val timeDao = db.timeDao()

            val prevEntry = timeDao.findLatest()
            // When the status repeats, status 1 has its entry moved to the current time. Any other
            // repeated status keeps the earlier entry and its original time.
            if ((prevEntry != null) && (prevEntry.status == status)) {
                if (status == 1) {
                    //same status 1 again: replace entry
                    timeDao.delete(prevEntry)
                    val now: Long = System.currentTimeMillis()
                    timeDao.insertAll(TimeEntity(0, now, status))
                }
            } else {
                //if no previous entry and status is 2, do not create entry,
                //otherwise create entry
                if (prevEntry == null && status == 2) {
                    //nothing
                } else {
                    // Reached on every status change. It is also reached on a first entry, unless
                    // that first status is 2, so the history never starts with status 2.
                    val now: Long = System.currentTimeMillis()
                    timeDao.insertAll(TimeEntity(0, now, status))
                }
            }
        }
    }
}
