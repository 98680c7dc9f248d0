package viewmodel

import androidx.navigation.NavOptionsBuilder
import app.config.screen.Screen
import app.preferences.PrefKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainViewModel {

    class NavigateWithPopUp(private val popUp: Boolean, private val viewModel: MainViewModel) {
        fun configure(navOptions: NavOptionsBuilder) {
            // The therapy-mode reset is a side effect of building the navigation options. It runs
            // only when no pop-up is requested, each time this is applied.
            if (!popUp) {
                viewModel.getIsTherapyMode().value = false
            }
            // This always runs, whatever popUp is. Because inclusive is true, the configuration
            // screen leaves the back stack too, so Back cannot return to it.
            navOptions.popUpTo(route = Screen.ConfigurationScreen.route) { inclusive = true }
        }
    }


    class ReminderHourFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Int> {
        /**
         * Each collect starts a fresh collection of the upstream. Every emitted preference
         * snapshot becomes one value, and the key is looked up again for every snapshot.
         */
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(ReminderHourCollector(collector, viewModel))
        }
    }

    class ReminderHourCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            // A missing key gives 11, and with the minutes default of 50 that makes a reminder at
            // 11:50. A stored value that is not an Int makes the cast throw instead of falling
            // back.
            collector.emit((value[viewModel.getReminderHourKey()] as Int?) ?: 11)
        }
    }


    class ReminderMinutesFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(ReminderMinutesCollector(collector, viewModel))
        }
    }

    class ReminderMinutesCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            collector.emit((value[viewModel.getReminderMinutesKey()] as Int?) ?: 50)
        }
    }


    class PlayDurationFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PlayDurationCollector(collector, viewModel))
        }
    }

    class PlayDurationCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            // A stored non-Boolean makes the cast throw rather than yield false.
            collector.emit((value[viewModel.getPlayDurationKey()] as Boolean?) ?: false)
        }
    }


    class DurationHourFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(DurationHourCollector(collector, viewModel))
        }
    }

    class DurationHourCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            // A missing key gives 1, and with the minutes default of 5 that makes a duration of 1
            // hour 5 minutes.
            collector.emit((value[viewModel.getDurationHourKey()] as Int?) ?: 1)
        }
    }


    class DurationMinutesFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(DurationMinutesCollector(collector, viewModel))
        }
    }

    class DurationMinutesCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            collector.emit((value[viewModel.getDurationMinutesKey()] as Int?) ?: 5)
        }
    }


    class IsFirstTimeFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IsFirstTimeCollector(collector, viewModel))
        }
    }

    class IsFirstTimeCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            // This defaults to true, so a snapshot without this key counts as first time. The
            // other boolean flags here default to false.
            collector.emit(
                (value[viewModel.getIsFirstTimeKey()] as Boolean?)
                    ?: true
            )
        }
    }


    class Phase1Flow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(Phase1Collector(collector, viewModel))
        }
    }

    class Phase1Collector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            collector.emit(
                (value[viewModel.getPhase1Key()] as Boolean?)
                    ?: false
            )
        }
    }


    class AppNotAllowedFlow(private val upstream: Flow<PrefKeys>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(AppNotAllowedCollector(collector, viewModel))
        }
    }

    class AppNotAllowedCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<PrefKeys> {
        override suspend fun emit(value: PrefKeys) {
            collector.emit((value[viewModel.getAppNotAllowedKey()] as Boolean?) ?: false)
        }
    }

}
