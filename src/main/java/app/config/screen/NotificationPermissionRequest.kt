package app.config.screen

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** Requests the notification permission; only on API 33 and up. */
class NotificationPermissionRequest(private val launcher: ActivityResultLauncher<String>) : () -> Unit {

    /**
     * Below API 33 nothing happens, because POST_NOTIFICATIONS exists only from Android 13.
     */
    override fun invoke() {
        // Tiramisu = API 33 = Android 13 T
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
