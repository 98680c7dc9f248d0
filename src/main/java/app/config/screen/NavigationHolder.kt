package app.config.screen

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current navigation state.
 */
class NavigationHolder {
    /** current destination, starting at the configuration screen */
    val destination = mutableStateOf<Screen>(Screen.ConfigurationScreen)
}
