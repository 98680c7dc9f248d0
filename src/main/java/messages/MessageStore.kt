package messages

import android.content.Context

/**
 * The incoming messages, kept on the device in their own preferences file: one entry per message,
 * its key made by the caller.
 */
object MessageStore {
    private const val FILE_NAME = "messages"

    fun count(context: Context): Int =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).all.size

    fun save(context: Context, key: String, message: String) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, message).commit()
    }
}
