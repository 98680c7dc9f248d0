package app.config.screen

/**
 * The sealed class lets only the nested objects here extend Screen. Each is one shared instance
 * with a fixed route string, and the five strings are all distinct.
 */
sealed class Screen(val route: String) {
    object SettingsScreen : Screen("settings_screen")

    object TimeSettingsScreen : Screen("time_settings_screen")

    object TherapyTonesScreen : Screen("therapy_tones_screen")

    object PlayScreen : Screen("play_screen")

    object ConfigurationScreen : Screen("configuration_screen")
}
