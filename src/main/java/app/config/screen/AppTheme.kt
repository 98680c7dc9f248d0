/*
 * Builds the app's Material 3 theme from two fixed color schemes and picks one on each
 * composition. LorranorTheme combines the system dark setting with the view model's dark-mode flow
 * and wraps the content in MaterialTheme. After each successful composition it paints the status
 * and navigation bars with the chosen background and sets their icon appearance to match. AppTheme
 * forwards to it with the system default for darkTheme.
 */
package app.config.screen

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import viewmodel.MainViewModel

private val lightColors = lightColorScheme(
    primary = color01,
    onPrimary = color02,

    primaryContainer = color03,
    onPrimaryContainer = color04,

    inversePrimary = color26,

    secondary = color05,
    onSecondary = color06,

    secondaryContainer = color07,
    onSecondaryContainer = color08,

    tertiary = color09,
    onTertiary = color10,

    tertiaryContainer = color11,
    onTertiaryContainer = color12,

    background = color17,
    onBackground = color18,

    surface = color19,
    onSurface = color20,

    surfaceVariant = color21,
    onSurfaceVariant = color22,

    surfaceTint = color28,
    inverseSurface = color25,
    inverseOnSurface = color24,

    error = color13,
    onError = color15,

    errorContainer = color14,
    onErrorContainer = color16,

    outline = color23,
    outlineVariant = color29,
    scrim = color30
)

/**
 * Uses the same role layout as the light scheme, with each role's color number raised by 30, so
 * primary is color01 in light and color31 here, and scrim is color30 in light and color60 here.
 */
private val darkColors = darkColorScheme(
    primary = color31,
    onPrimary = color32,

    primaryContainer = color33,
    onPrimaryContainer = color34,

    inversePrimary = color56,

    secondary = color35,
    onSecondary = color36,

    secondaryContainer = color37,
    onSecondaryContainer = color38,

    tertiary = color39,
    onTertiary = color40,

    tertiaryContainer = color41,
    onTertiaryContainer = color42,

    background = color47,
    onBackground = color48,

    surface = color49,
    onSurface = color50,

    surfaceVariant = color51,
    onSurfaceVariant = color52,

    surfaceTint = color58,
    inverseSurface = color55,
    inverseOnSurface = color54,

    error = color43,
    onError = color45,

    errorContainer = color44,
    onErrorContainer = color46,

    outline = color53,
    outlineVariant = color59,
    scrim = color60
)

/**
 * Uses the dark scheme when the system requests it or the always-dark-mode setting is on,
 * otherwise the light one, and colors both system bars to match.
 */
@Composable
fun LorranorTheme(
    viewModel: MainViewModel,
    darkTheme: Boolean = isSystemInDarkTheme(),

    content: @Composable () -> Unit
) {
    // Only true switches to dark, so a null (not yet stored) setting counts as off.
    val darkMode = viewModel.darkModeFlow.collectAsState()
    // Either source alone turns dark on, so a caller passing darkTheme = false still gets dark
    // colors when the stored setting is true.
    val showDark = darkTheme || darkMode.value == true
    val colors = if (showDark) {
        darkColors
    } else {
        lightColors
    }

    MaterialTheme(
        colorScheme = colors,
        content = content
    )

    val view = LocalView.current
    // Window changes are skipped in edit mode, as in layout previews.
    if (!view.isInEditMode) {
        // Runs after every successful recomposition, so the bars follow a switch between schemes;
        // it assumes the view's context is an Activity.
        SideEffect {
            (view.context as Activity).window.statusBarColor =
                colors.background.toArgb()
            (view.context as Activity).window.navigationBarColor =
                colors.background.toArgb()
            // A light appearance draws dark bar icons, so icons turn light only when the dark
            // scheme is shown.
            WindowCompat.getInsetsController(
                (view.context as Activity).window,
                view
            ).isAppearanceLightStatusBars = !showDark
            WindowCompat.getInsetsController(
                (view.context as Activity).window,
                view
            ).isAppearanceLightNavigationBars = !showDark
        }
    }
}

/**
 * The name the screens call the theme by.
 */
@Composable
fun AppTheme(viewModel: MainViewModel, content: @Composable () -> Unit) =
    LorranorTheme(viewModel, content = content)
