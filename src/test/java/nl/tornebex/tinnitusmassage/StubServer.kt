/*
 * Test helper: runs the stand-in for the app's server, stubs/server.py, on the port the app's
 * server_url names, with its own data folder, and reads back what it stored.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.nio.file.Files
import org.json.JSONObject

class StubServer(context: Context) {
    private val port = URL(context.getString(R.string.server_url)).port
    private val dataDir: File = Files.createTempDirectory("stub").toFile()
    private val process: Process = ProcessBuilder(
        "python3", "stubs/server.py", "--port", port.toString(), "--data", dataDir.path
    ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()

    init {
        // Ready once the port takes connections.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) }
                break
            } catch (e: Exception) {
                check(process.isAlive && System.currentTimeMillis() < end) { "stub server did not start" }
                Thread.sleep(100)
            }
        }
    }

    fun received(): List<JSONObject> {
        val file = File(dataDir, "received.jsonl")
        return if (file.exists()) file.readLines().map { JSONObject(it) } else emptyList()
    }

    fun stop() {
        process.destroy()
        process.waitFor()
        dataDir.deleteRecursively()
    }
}

/** Polls until the condition holds, for up to ten seconds. */
fun waitUntil(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        Thread.sleep(50)
    }
    return condition()
}
