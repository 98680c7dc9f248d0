/*
 * Lays out the settings screen inside the app theme: a scaffold with a top bar, then a scrolling
 * column with two checkbox settings split by a divider. Each CheckBoxSetting gets the view model,
 * the data store, a preference key taken from string resources, a default value, and a title and
 * summary. The screen keeps no state of its own. Reading and writing the preferences is left to
 * CheckBoxSetting.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.config.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import nl.tornebex.tinnitusmassage.R
import viewmodel.MainViewModel

/**
 * The settings screen: always-dark mode (default off; the theme follows it through
 * viewModel.darkModeFlow) and fade-in of the therapy sounds (default on). Back and the back icon
 * call onBackAction.
 */
@Composable
fun SettingsScreen(
    viewModel: MainViewModel,
    dataStore: DataStore<Preferences>,
    onBackAction: () -> Unit
) {
    // Passing true keeps the handler enabled at all times, so the system back gesture always goes
    // to onBackAction.
    BackHandler(true) {
        onBackAction()
    }

    AppTheme(viewModel) {
        Scaffold(
            topBar = { TopBar(R.string.settings_title, onBackClick = onBackAction) }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
            ) {
                // Leaves 12 dp between the top bar padding and the first setting.
                Spacer(Modifier.height(12.dp))
                // The key is read from a string resource, so changing that resource's text changes
                // the preference name passed to CheckBoxSetting.
                CheckBoxSetting(
                    viewModel, dataStore,
                    stringResource(R.string.always_use_dark_mode_key), false,
                    stringResource(R.string.always_dark_mode_title),
                    stringResource(R.string.always_dark_mode_summ)
                )
                HorizontalDivider()
                // This one defaults to true, unlike the dark mode setting above it.
                CheckBoxSetting(
                    viewModel, dataStore,
                    stringResource(R.string.fade_in_therapy_sounds_key), true,
                    stringResource(R.string.pref_fade_in_title),
                    stringResource(R.string.pref_fade_in_summ)
                )
            }
        }
    }
}
