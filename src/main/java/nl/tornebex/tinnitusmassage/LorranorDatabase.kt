package nl.tornebex.tinnitusmassage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.LogDao
import app.database.PlayDurationDao
import app.database.SessionDao
import app.database.TimeDao

/**
 * The app's database: therapy configurations, play times, the log and the play duration.
 * LorranorDatabase_Impl is its implementation.
 */
abstract class LorranorDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun timeDao(): TimeDao
    abstract fun logDao(): LogDao
    abstract fun playDurationDao(): PlayDurationDao

    companion object {
        // The file name on disk.
        const val DATABASE_NAME = "lorranor-db"

        @Volatile
        private var instance: LorranorDatabase? = null

        // Double-checked lazy singleton, built on the application context
        fun getInstance(context: Context): LorranorDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, LorranorDatabase::class.java, DATABASE_NAME
                ).build().also { instance = it }
            }
    }
}
