/*
 * Opens a chooser for sending a feedback email to a fixed address with the given subject, or does
 * nothing when the activity is null.
 */
package app.config.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri

internal class SendFeedbackEmailAction(
    val subject: String,
    val activity: Activity?,
    val chooserTitle: String
) : () -> Unit {
    override fun invoke() {
        activity?.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO).apply {
            // The mailto: scheme limits the handlers to email apps.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }, chooserTitle))
    }
}
