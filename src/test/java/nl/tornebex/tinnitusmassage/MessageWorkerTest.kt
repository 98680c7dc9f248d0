/*
 * Runs MessageWorker directly through TestListenableWorkerBuilder with an id and text as input. It
 * then reads the "messages" SharedPreferences that the worker writes. receive asserts that each
 * run returns success.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun receive(id: String, text: String) {
        val worker = TestListenableWorkerBuilder<MessageWorker>(context)
            .setInputData(workDataOf("MESSAGE_ID" to id, "MESSAGE_TEXT" to text)).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    @Test
    fun messagesAreStoredUnderTheirIdAndTheCount() {
        receive("msg-7", "first text")
        // The same id again must not overwrite the first text; the suffix counts up from 0 to 1.
        receive("msg-7", "second text")
        // The whole map is compared, so no other key may be present.
        val stored = context.getSharedPreferences("messages", Context.MODE_PRIVATE).all
        // The key is made from the message id, not from its text.
        assertEquals(mapOf("msg-7 - 0" to "first text", "msg-7 - 1" to "second text"), stored)
    }
}
