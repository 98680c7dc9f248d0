/*
 * Stores one incoming message in the background: reads its id and text from input data, saves the
 * text on the IO dispatcher under a key of id plus current store count, and always reports
 * success.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messages.MessageStore

class MessageWorker(val appContext: Context, workerParams: WorkerParameters):
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val messageId = inputData.getString(MESSAGE_ID_KEY)
        val messageText = inputData.getString(MESSAGE_TEXT_KEY) ?: "empty"
        withContext(Dispatchers.IO) {
            // Counted before saving, so id "7" with three stored entries gives key "7 - 3"; a
            // missing id yields "null".
            val cnt = MessageStore.count(appContext).toString()
            MessageStore.save(appContext, "$messageId - $cnt", messageText)
        }
        return Result.success()
    }

    companion object {
        private const val MESSAGE_ID_KEY = "MESSAGE_ID"
        private const val MESSAGE_TEXT_KEY = "MESSAGE_TEXT"
    }
}
