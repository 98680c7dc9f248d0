/*
 * Requests a Play Integrity token for a caller-supplied nonce and, when the token arrives, POSTs
 * it as a query parameter to the server's integrity-check endpoint. On HTTP 200 it records a
 * success status and a timestamp in the DataStore preferences. Separately, sendTokenUpdateToServer
 * POSTs an old/new token pair to the token-update endpoint and stores either a retry flag with the
 * old token, or a cleared flag with the registration time. Both network calls run on GlobalScope
 * coroutines and return at once, so callers see the outcome only through the stored preferences
 * and the log lines.
 */
package app.update

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.tornebex.tinnitusmassage.R

/**
 * Integrity check using integrity API
 */
class IntegrityChecker(val context: Context) {

    val logger = Logger(context)

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun requestIntegrityToken(nonce: String) {
        logger.log("start integrity check")
        val integrityManager = IntegrityManagerFactory.create(context)

        // The nonce is sent Base64-encoded in URL-safe form, with no line wraps and no '='
        // padding; for example, the UTF-8 bytes of "abc" become "YWJj".
        val nonceEncoded = Base64.encodeToString(
            nonce.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )

        val task: Task<IntegrityTokenResponse> =
            integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder().setNonce(nonceEncoded).build()
            )

        // Play tasks still call listeners that are added after the task completes, so attaching
        // them here loses no result.
        task.addOnSuccessListener { response ->
            val integrityToken: String = response.token()
            logger.log("integrity play request success")
            sendTokenToServer(integrityToken)
        }
        // A failure is only logged and nothing is written to preferences, so the previously stored
        // integrity status stays as it was.
        task.addOnFailureListener { exception ->
            logger.log("integrity check failure $exception")
        }
    }

    private fun sendTokenToServer(token: String) {
        // The coroutine is not tied to any lifecycle, and the method returns before the request is
        // sent.
        GlobalScope.launch {
            try {
                // Uri.Builder percent-encodes the token, and encodedQuery yields "token=<encoded
                // value>" ready to append after '?'.
                val builder = Uri.Builder()
                    .appendQueryParameter("token", token)

                val query = builder.build().encodedQuery

                // The endpoint path is appended directly to the server_url string, so that
                // resource must end with a '/' for the path to form correctly.
                val urlString = context.getString(R.string.server_url) + "integrity-check-ttt/?$query"

                val url = URL(urlString)

                val connection = url.openConnection() as HttpURLConnection

                connection.doInput = true
                connection.doOutput = true
                connection.connectTimeout = 5000
                connection.useCaches = false
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "Authorization",
                    "YOUR_AUTHORIZATION_VALUE"
                )

                connection.connect()

                // Reading responseCode sends the request and waits for the status line; connection
                // or timeout errors surface here and fall through to the outer catch.
                val code = connection.responseCode
                if (code == HttpURLConnection.HTTP_OK) {
                    logger.log("success sending integrity token to server ${connection.responseMessage}")
                    // write timestamp of successful check to preferences
                    val keyStatus = intPreferencesKey(context.getString(R.string.app_integrity_check_status))
                    val keyCheckTime = longPreferencesKey(
                        context.getString(R.string.last_integrity_check_time_in_millis)
                    )
                    try {
                        val dataStore: DataStore<Preferences> = with(Utilities) { context.dataStore }
                        // Status and time are written in one edit transaction, so readers never
                        // see one updated without the other.
                        dataStore.edit { data ->
                            data[keyStatus] = 1                 // integrity check success
                            data[keyCheckTime] = System.currentTimeMillis()
                        }
                    } catch (e: Exception) {
                        logger.log("Could not write integrity status to database. ${e.printStackTrace()}")
                    }
                } else {
                    logger.log("error sending integrity token to server ${connection.responseMessage}")
                }
            } catch (e: Exception) {
                logger.log("exception sending integrity token to server $e")
            }
        }
    }

    /**
     * This context parameter shadows the class property of the same name and is the one used for
     * resources and the DataStore here.
     */
    fun sendTokenUpdateToServer(context: Context, oldToken: String, newToken: String) {
        GlobalScope.launch {
            // result stays 0 on any exception and on every non-200 response, so both cases take
            // the retry branch below.
            var result = 0
            try {
                val builder = Uri.Builder()
                    .appendQueryParameter("old_token", oldToken)
                    .appendQueryParameter("new_token", newToken)

                val query = builder.build().encodedQuery

                val urlString = context.getString(R.string.server_url) + "token-update-ttt/?$query"

                val url = URL(urlString)

                val connection = url.openConnection() as HttpURLConnection

                connection.doInput = true
                connection.doOutput = true
                connection.connectTimeout = 5000
                connection.useCaches = false
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "Authorization",
                    "YOUR_TOKEN_UPDATE_AUTHORIZATION_VALUE"
                )
                connection.setRequestProperty("Content-Type", "application/json")

                connection.connect()

                val code = connection.responseCode
                result =
                    if (code == HttpURLConnection.HTTP_OK) {
                        1
                    } else {
                        0
                    }
            } catch (ex: Exception) {
                result = 0
            }

            // write result to preferences
            val keyRetryNeeded =
                booleanPreferencesKey(context.getString(R.string.token_update_retry_needed))
            val keyTimeRegistered =
                longPreferencesKey(context.getString(R.string.last_token_registration_time_in_millis))
            val keyRetryOldToken =
                stringPreferencesKey(context.getString(R.string.retry_old_token))

            // On failure the old token is kept for a later resend, and the registration time is
            // left untouched. On success the retry flag is cleared and the time is stored, but the
            // saved retry old token is not removed.
            if (result == 0) {
                // update failed, get old token to retry later and set flag for retry
                logger.log("updated token failed - retry needed")
                try {
                    val dataStore: DataStore<Preferences> = with(Utilities) { context.dataStore }
                    dataStore.edit { data ->
                        data[keyRetryNeeded] = true                 // retry needed
                        data[keyRetryOldToken] = oldToken
                    }
                } catch (e: Exception) {
                    logger.log("Could not write alarm pref to database. ${e.printStackTrace()}")
                }
            } else {
                // update successful, set flag for no retry
                logger.log("updated token - no retry needed")
                try {
                    val dataStore: DataStore<Preferences> = with(Utilities) { context.dataStore }
                    dataStore.edit { data ->
                        data[keyRetryNeeded] = false
                        data[keyTimeRegistered] = System.currentTimeMillis()
                    }
                } catch (e: Exception) {
                    logger.log("Could not write alarm pref to database. ${e.printStackTrace()}")
                }
            }
        }
    }
}
