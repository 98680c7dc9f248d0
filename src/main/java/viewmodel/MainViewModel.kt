/*
 * Holds the app's screen state and owns the therapy configurations stored in the database. At
 * construction it loads every configuration, makes sure one named, active configuration exists,
 * and exposes it as currentTherapy next to the full list in therapyEntities. Most update methods
 * follow one path: read the row returned by repository.getFirst(), change one field, publish the
 * new value to a LiveData for the UI, then persist the row through updateTherapyEntity without
 * waiting for the write. navigateTo keeps the current destination and the tone and therapy-mode
 * state in step with the NavController. DataStore settings are exposed as StateFlows, and the
 * nested Flow and collector classes turn the same preferences into non-null values with fixed
 * defaults.
 */
package viewmodel

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import app.audio.AudioEngine
import androidx.navigation.NavOptionsBuilder
import app.config.screen.NavigationHolder
import app.config.screen.Screen
import app.database.SessionDao
import app.database.TherapyEntity
import app.update.ExactAlarmPermission
import app.update.Logger
import app.update.ModeEntry
import app.update.SoundEntry
import app.update.TherapyDefaults
import app.update.Utilities
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.tornebex.tinnitusmassage.R
import nl.tornebex.tinnitusmassage.LorranorDatabase

/**
 * The database, DataStore and SharedPreferences are all read while the object is built, so
 * constructing it does blocking I/O on the calling thread.
 */
class MainViewModel (
    application: Application,
    dataStore : DataStore<Preferences>,
    navigator : NavigationHolder
) : AndroidViewModel(application){

    val context = application.applicationContext
    /**
     * Null until assigned from outside; nothing in this class reads it.
     */
    var appUpdateManager : AppUpdateManager? = null
    /**
     * Set with appUpdateManager once an update has been downloaded; the configuration screen then
     * offers the restart snackbar.
     */
    val isUpdateDownloaded = mutableStateOf(false)
    /**
     * Created before the init block runs, because the init block logs through it and then launches
     * logger.stop() once loading is done.
     */
    val logger = Logger(context)
    /**
     * Read at construction for hasUnlimitedUsage, hasSubscription and the notification-request
     * flag. Those fields do not follow later changes. priceLabels re-reads it on each access.
     */
    private var preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Null until a screen assigns it. While it is null, navigateTo still updates its state but
     * does not navigate.
     */
    var navController : NavController? = null
    lateinit var database: LorranorDatabase
    lateinit var repository : SessionDao
    /**
     * Assigned in init and may hold null when the first-row insert cannot be read back. The UI
     * observes it as Compose state.
     */
    lateinit var currentTherapy: MutableState<TherapyEntity?>
    /**
     * Assigned in init. It can share objects with currentTherapy, so changing a field on one
     * changes what the other shows.
     */
    lateinit var therapyEntities: SnapshotStateList<TherapyEntity>

    init {
        // runBlocking holds the constructor until the whole load-and-repair sequence is done.
        // Every lateinit field below is therefore set before any other property initializer or
        // method can use it.
        runBlocking {
            database = LorranorDatabase.getInstance(application)
            repository = database.sessionDao()
            // The blank-name repair below works on this row, so it has to be read before the list.
            currentTherapy = mutableStateOf( repository.getFirst())

            // here we check if we have to add a configuration name. If we do have a therapy entity without name added, we add one here.
            if (currentTherapy.value != null && currentTherapy.value!!.configurationName.isBlank()) {
                val configurationName = Utilities.createConfigurationName(context)
                logger.log("set name for activity therapy entity: $configurationName")
                currentTherapy.value?.configurationName = configurationName
                currentTherapy.value?.let { repository.update(it) }
            }

            // The list is read after the rename, so the renamed row is part of it.
            therapyEntities = repository.getAll().toMutableStateList()

            if (currentTherapy.value == null && therapyEntities.isNotEmpty()) {
                // set the first therapy entity as active
                logger.log("no active therapy entity: set first active")
                // The list element itself is marked and becomes currentTherapy, so both references
                // point to the same object.
                val firstEntity = therapyEntities[0]
                firstEntity.activeTherapy = true
                repository.update(firstEntity)
                currentTherapy.value = firstEntity
            }

            // Checked on the list loaded above, so it only fires when the table was empty. The
            // inserted row is named, marked active and shown as the current therapy.
            if (therapyEntities.isEmpty()) {
                logger.log("no therapy entity: create first")
                val firstEntity = TherapyEntity()
                firstEntity.configurationName = Utilities.createConfigurationName(context)
                firstEntity.activeTherapy = true
                // Inserting and then reading back by the returned id gives the row its generated
                // id. If findById returns null, the list stays empty and currentTherapy holds
                // null.
                val savedEntity = repository.findById(repository.insertAndReturnId(firstEntity))
                savedEntity?.let { therapyEntities.add(it) }
                currentTherapy.value = savedEntity
            }
        }
        // Runs after the blocking load and on the IO dispatcher, so it does not delay
        // construction.
        viewModelScope.launch(Dispatchers.IO) {
            logger.stop()
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. The engine is therefore
     * created only after the database load above has finished.
     */
    private val audioEngine = AudioEngine(application, viewModelScope)
    val elapsedTime: LiveData<Long> = audioEngine.elapsedTime()
    val statusText: LiveData<String> = audioEngine.statusText()

    /**
     * Reset to 0 by navigateTo on every screen except ConfigurationScreen. It is set by
     * updateTherapyToneVolume only when forSettings is true.
     */
    val toneItemId = MutableLiveData<Int>(0)
    val toneVolume = MutableLiveData<Int>(0)
    /**
     * Set true only when navigating to PlayScreen. It is cleared by the other destinations and by
     * NavigateWithPopUp when popUp is false.
     */
    val isTherapyMode = MutableLiveData<Boolean>(false)

    /**
     * Can hold a negative value, because the frequency updates publish negatives without storing
     * them.
     */
    val frequencyValue = MutableLiveData<Int>(0)

    val maskingSoundId = MutableLiveData<Int>(0)
    /**
     * The pair is (left, right) and follows leftMaskingVolume and rightMaskingVolume of the row
     * that was last updated.
     */
    val maskingVolumes = MutableLiveData<Pair<Int, Int>>(Pair(0,0))

    /**
     * The pair is (left, right) and follows leftVolume and rightVolume of the row that was last
     * updated.
     */
    val playVolumes = MutableLiveData<Pair<Int, Int>>(Pair(0,0))

    var dialogState = mutableStateOf(Triple("","", false))
    val pendingSettingId = MutableLiveData<Int>(0)

    /**
     * Read at each use, so prices that billing stores later show. The "" default keeps the !! from
     * throwing when a key is missing.
     */
    val priceLabels get() = Pair(
        preferences.getString(context.getString(R.string.purchase_price), "")!!,
        preferences.getString(context.getString(R.string.subscription_price), "")!!
    )
    val isPurchased = MutableLiveData(false)
    val isPurchasing = MutableLiveData(false)

    /**
     * Read only once, at construction. updateAboutInfo reads the same key again when it runs.
     */
    val hasUnlimitedUsage = MutableLiveData(
        preferences.getBoolean(application.getString(R.string.unlimited_usage), false)
    )

    val hasSubscription = MutableLiveData(
        preferences.getBoolean(application.getString(R.string.is_subscription), false)
    )

    val isInitialized = MutableLiveData(false)

    val isCheckingTrial = MutableLiveData(false)

    val isMailSupportRequested = MutableLiveData(false)
    val isDarkTheme = MutableLiveData(false)

    /**
     * Starts as the linked text of an empty string and is filled only when updateAboutInfo is
     * called.
     */
    val aboutInfo = mutableStateOf(
        Utilities.buildLinkedText("")
    )

    /**
     * Reads both purchase flags fresh from SharedPreferences at each call. Unlimited plus
     * subscription selects subscription_status, unlimited alone selects unlimited_usage_status,
     * and every other case keeps free_trial_title. For example, subscription true with unlimited
     * false still shows the free-trial title.
     */
    fun updateAboutInfo() {
        val versionName = Utilities.getVersionName(context)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        var subscriptionText = context.getString(R.string.free_trial_title)
        val isUnlimited = prefs.getBoolean(context.getString(R.string.unlimited_usage), false)
        val isSubscription = prefs.getBoolean(context.getString(R.string.is_subscription), false)

        if (isUnlimited && isSubscription) {
            subscriptionText = context.getString(R.string.subscription_status)
        } else if (isUnlimited) {
            subscriptionText = context.getString(R.string.unlimited_usage_status)
        }

        val htmlString = context.getString(
            R.string.about_app_text,
            versionName,
            subscriptionText
        )
        // The formatted about_app_text string receives the version name and the chosen status text
        // before it is turned into linked text.
        aboutInfo.value = Utilities.buildLinkedText(htmlString)
    }

    val modeNameDefault = application.applicationContext.getString(R.string.default_mode_name)
    val modeNameToneTherapy = application.applicationContext.getString(R.string.tone_and_therapy_mode)
    val modeNameToneOnly = application.applicationContext.getString(R.string.only_tone_mode)

    /**
     * Mode ids run from 1 to 3. There is no entry with id 0.
     */
    val modes: List<ModeEntry> = mutableStateListOf(
        ModeEntry(1, modeNameDefault),
        ModeEntry(2, modeNameToneTherapy),
        ModeEntry(3, modeNameToneOnly)
    )

    /**
     * Both values are computed once here, and again only when refreshSystemStatus is called.
     */
    var canScheduleAlarms = mutableStateOf(canScheduleExactAlarms())
    var canPostNotifications = mutableStateOf(checkNotificationPermission())
    /**
     * Read once from SharedPreferences at construction.
     */
    private var _hasRequestedNotificationPermission = mutableStateOf(
        preferences.getBoolean(
            application.getString(R.string.already_requested_notification_permission), false)
    )

    /**
     * Runs both permission checks again. Nothing else updates these two states after construction.
     */
    fun refreshSystemStatus(){
        canScheduleAlarms.value = canScheduleExactAlarms()
        canPostNotifications.value = checkNotificationPermission()
    }

    private fun checkNotificationPermission(): Boolean {
        logger.log("check and start notification permission request")
        // Below API 33 (TIRAMISU) there is no runtime notification permission, so this returns
        // true without asking the system.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
        else ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun canScheduleExactAlarms(): Boolean {
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below API 31 (S) exact alarms need no special permission, so this returns true. From S
        // on, the answer comes from ExactAlarmPermission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ExactAlarmPermission.canSchedule(mgr)
        } else true
    }

    //Datastore
    val appNotAllowedKey = booleanPreferencesKey(context.getString(R.string.app_not_allowed_to_run))
    /**
     * Each of these flows collects dataStore.data on its own. The mapped value is null when the
     * key is absent. WhileSubscribed(5000) keeps the upstream active for five seconds after the
     * last collector leaves. Until the first read, this flow holds true, unlike
     * AppNotAllowedCollector, which maps an absent key to false.
     */
    val appNotAllowedFlow = dataStore.data
        .map { preferences -> preferences[appNotAllowedKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    val isFirstTimeKey = booleanPreferencesKey(context.getString(R.string.is_first_time_key))
    /**
     * Holds true until DataStore has been read. After that it holds the stored value, or null if
     * the key is absent.
     */
    val isFirstTimeFlow = dataStore.data
        .map { preferences -> preferences[isFirstTimeKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            true
        )

    val phase1Key = booleanPreferencesKey(context.getString(R.string.initialization_phase_1_key))
    /**
     * Starts as null, the same as a missing key, so collectors cannot tell "not loaded yet" from
     * "never written". The same holds for the flows below.
     */
    val phase1Flow = dataStore.data
        .map { preferences -> preferences[phase1Key] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val phase2Key = booleanPreferencesKey(context.getString(R.string.initialization_phase_2_key))
    val phase2Flow = dataStore.data
        .map { preferences -> preferences[phase2Key] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val phase3Key = booleanPreferencesKey(context.getString(R.string.initialization_phase_3_key))
    val phase3Flow = dataStore.data
        .map { preferences -> preferences[phase3Key] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val phase4Key = booleanPreferencesKey(context.getString(R.string.initialization_phase_4_key))
    val phase4Flow = dataStore.data
        .map { preferences -> preferences[phase4Key] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val phase5Key = booleanPreferencesKey(context.getString(R.string.initialization_phase_5_key))
    val phase5Flow = dataStore.data
        .map { preferences -> preferences[phase5Key] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val darkModeKey = booleanPreferencesKey(context.getString(R.string.always_use_dark_mode_key))
    val darkModeFlow = dataStore.data
        .map { preferences -> preferences[darkModeKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val dailyReminderKey = booleanPreferencesKey(context.getString(R.string.show_daily_reminder_key))
    val dailyReminderFlow = dataStore.data
        .map { preferences -> preferences[dailyReminderKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val reminderHourKey = intPreferencesKey(context.getString(R.string.reminder_hour_key))
    /**
     * Nullable, unlike ReminderHourFlow, which falls back to 11 when the key is absent.
     */
    val reminderHourFlow = dataStore.data
        .map { preferences -> preferences[reminderHourKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val reminderMinutesKey = intPreferencesKey(context.getString(R.string.reminder_minutes_key))
    /**
     * Nullable, unlike ReminderMinutesFlow, which falls back to 50 when the key is absent.
     */
    val reminderMinutesFlow = dataStore.data
        .map { preferences -> preferences[reminderMinutesKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val playDurationKey = booleanPreferencesKey(context.getString(R.string.play_duration_key))
    val playDurationFlow = dataStore.data
        .map { preferences -> preferences[playDurationKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val durationHourKey = intPreferencesKey(context.getString(R.string.duration_hour_key))
    /**
     * Nullable, unlike DurationHourFlow, which falls back to 1 when the key is absent.
     */
    val durationHourFlow = dataStore.data
        .map { preferences -> preferences[durationHourKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val durationMinutesKey = intPreferencesKey(context.getString(R.string.duration_minutes_key))
    /**
     * Nullable, unlike DurationMinutesFlow, which falls back to 5 when the key is absent.
     */
    val durationMinutesFlow = dataStore.data
        .map { preferences -> preferences[durationMinutesKey] }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * Starts at ConfigurationScreen, so the first navigateTo(ConfigurationScreen) call does
     * nothing.
     */
    private val _navigationDestination = mutableStateOf<Screen>(Screen.ConfigurationScreen)

    /**
     * Ids run from 0 to 7. updateMaskingSoundSelection stores whatever value it receives, without
     * checking it against this list.
     */
    val maskingSoundTypes: List<SoundEntry> = mutableStateListOf(
        SoundEntry(0, application.applicationContext.getString(R.string.label_no_noise)),
        SoundEntry(1, application.applicationContext.getString(R.string.label_white_noise)),
        SoundEntry(2, application.applicationContext.getString(R.string.label_pink_noise)),
        SoundEntry(3, application.applicationContext.getString(R.string.label_brown_noise)),
        SoundEntry(4, application.applicationContext.getString(R.string.label_rain_noise)),
        SoundEntry(5, application.applicationContext.getString(R.string.label_birds_noise)),
        SoundEntry(6, application.applicationContext.getString(R.string.label_river_and_birds_noise)),
        SoundEntry(7, application.applicationContext.getString(R.string.label_crickets_noise))
    )

    fun startPlayback() {
        audioEngine.start()
    }

    fun stopPlayback() {
        audioEngine.stop()
    }

    /**
     * Does nothing when the destination is unchanged. Every screen except ConfigurationScreen
     * resets the tone selection to 0. Only PlayScreen turns therapy mode on; the others turn it
     * off. clearBackStack is only used for ConfigurationScreen.
     */
    fun navigateTo(destination: Screen, clearBackStack: Boolean = false) {
        // Logged before the equality check, so calls that change nothing are logged as well.
        Log.i("Lorranor", "active screen: " +  _navigationDestination.value.toString() +  " change to: " + destination)
        // The stored destination is compared, not the NavController's back stack. If the stack has
        // moved by another route, a call can be skipped even though the visible screen differs.
        if (_navigationDestination.value != destination) {
            _navigationDestination.value = destination
            Log.i("Lorranor", "active navigation screen set to: " +  _navigationDestination.value.toString())
            if (_navigationDestination.value == Screen.ConfigurationScreen) {
                isTherapyMode.value = false
                // popUpTo removes the entries above the configuration entry. With clearBackStack
                // true, the existing configuration entry is removed too, so the new one replaces
                // it instead of stacking on top.
                navController?.navigate(Screen.ConfigurationScreen.route) {popUpTo(Screen.ConfigurationScreen.route) {inclusive = clearBackStack}}
            } else if (_navigationDestination.value == Screen.PlayScreen) {
                toneVolume.value = 0
                toneItemId.value = 0
                isTherapyMode.value = true
                // The remaining branches navigate without popUpTo, so each one adds to the back
                // stack. A destination that matches no branch is stored, but nothing else happens.
                navController?.navigate(Screen.PlayScreen.route)
            } else if (_navigationDestination.value == Screen.TimeSettingsScreen) {
                toneVolume.value = 0
                toneItemId.value = 0
                isTherapyMode.value = false
                navController?.navigate(Screen.TimeSettingsScreen.route)
            } else if (_navigationDestination.value == Screen.SettingsScreen) {
                toneVolume.value = 0
                toneItemId.value = 0
                isTherapyMode.value = false
                navController?.navigate(Screen.SettingsScreen.route)
            } else if (_navigationDestination.value == Screen.TherapyTonesScreen) {
                toneVolume.value = 0
                toneItemId.value = 0
                isTherapyMode.value = false
                navController?.navigate(Screen.TherapyTonesScreen.route)
            }
        }
    }

    /**
     * A negative value is only published to frequencyValue and never stored. Otherwise the four
     * therapy frequencies are derived from the value through TherapyDefaults and saved together
     * with it.
     */
    suspend fun updateLorranorFrequency(value: Int) {
        logger.log("update t freq $value")
        // The row is read before the sign check, so when no row exists a negative value is not
        // published either.
        val updated = repository.getFirst()
        if (updated == null) {
            logger.log("error view model update ti freq get act therapy val")
            return
        }
        if (value < 0) {
            // For example, value -1 sets frequencyValue to -1 and leaves both the database and
            // currentTherapy untouched.
            frequencyValue.value = value
            return
        } else {
            TherapyDefaults.setLorranorFrequency(updated, value)
            updateTherapyEntity(updated)
            // Assigned before the asynchronous write finishes, so the UI shows the new frequencies
            // right away.
            currentTherapy.value = updated
            frequencyValue.value = value
        }
    }

    suspend fun updateTherapyToneFrequency(id: Int,  value: Int) {
        val updated = repository.getFirst()
        if (updated == null) {
            logger.log("error view model update th tone freq get act therapy val")
            return
        }
        if (value < 0) {
            frequencyValue.value = value
            return
        }
        // An unknown id is only logged. The unchanged row is still saved and the value is still
        // published.
        when (id) {
            1 -> updated.therapyFrequency1 = value
            2 -> updated.therapyFrequency2 = value
            3 -> updated.therapyFrequency3 = value
            4 -> updated.therapyFrequency4 = value
            else -> {
                logger.log("error unknown therapy freq item $id")
            }
        }
        updateTherapyEntity(updated)
        frequencyValue.value = value
    }

    /**
     * Ids 1 to 4 are the therapy tone volumes and 5 is the lorranor tone volume. With forSettings
     * the id and volume are published; otherwise both are reset to 0.
     */
    suspend fun updateTherapyToneVolume(id: Int, value: Int, forSettings: Boolean) {
        val updated = repository.getFirst()
        if (updated == null) {
            logger.log("error view model update th tone vol get act therapy val")
            return
        }
        // An unknown id is logged but not rejected. With forSettings it is still published to
        // toneItemId.
        when (id) {
            1 -> updated.therapyFrequency1Volume = value
            2 -> updated.therapyFrequency2Volume = value
            3 -> updated.therapyFrequency3Volume = value
            4 -> updated.therapyFrequency4Volume = value
            5 -> updated.therapyLorranorToneVolume = value
            else -> {
                logger.log("error unknown therapy tone item $id")
            }
        }
        if (forSettings) {
            toneVolume.value = value
            toneItemId.value = id
        } else {
            toneVolume.value = 0
            toneItemId.value = 0
        }
        updateTherapyEntity(updated)
    }

    suspend fun updateSelectedSetting(settingId: Long) {
        // Only rows whose flag changes are written, apart from the matching row, which is always
        // written. For example, with rows 1 (active), 2 and 3 and settingId 3, row 1 is cleared
        // and row 3 is set, and row 2 is not touched. If no id matches, every active row is
        // cleared. Neither therapyEntities nor currentTherapy is changed here.
        repository.getAll().forEach { therapyEntity ->
            if (therapyEntity.id == settingId) {
                therapyEntity.activeTherapy = true
                updateTherapyEntity(therapyEntity)
            } else if (therapyEntity.activeTherapy) {
                therapyEntity.activeTherapy = false
                updateTherapyEntity(therapyEntity)
            }
        }
    }

    suspend fun updateMaskingVolume(item: Int, volume: Int) {
        logger.log("update masking vol $item with vol $volume")
        val updated = repository.getFirst()
        if (updated == null) {
            logger.log("error view model update masking vol get act therapy val")
            return
        }
        // Item 1 is the left channel and 2 is the right. Any other item leaves both unchanged.
        when (item) {
            1 -> {
                updated.leftMaskingVolume = volume
            }
            2 -> {
                updated.rightMaskingVolume = volume
            }
            else -> {
                logger.log("error unknown masking volume item $item")
            }
        }
        // Both sides are published from the row, not just the changed one. For example, with left
        // 30 and right 40, calling with item 2 and volume 55 publishes (30, 55).
        maskingVolumes.value = Pair(updated.leftMaskingVolume,updated.rightMaskingVolume)
        updateTherapyEntity(updated)
    }

    suspend fun updatePlayVolume(item: Int, volume: Int) {
        logger.log("update play vol $item with vol $volume")
        val updated = repository.getFirst()
        if (updated == null) {
            logger.log("error view model update play vol get act therapy val")
            return
        }
        when (item) {
            1 -> {
                updated.leftVolume = volume
            }
            2 -> {
                updated.rightVolume = volume
            }
            else -> {
                // Unlike the other update methods, this failure goes to Log rather than the
                // logger.
                Log.e("Lorranor", "error unknown play volume item $item")
            }
        }
        // Published from the row after the change, in the same (left, right) order as
        // maskingVolumes.
        playVolumes.value = Pair(updated.leftVolume,updated.rightVolume)
        updateTherapyEntity(updated)
    }

    suspend fun updateMaskingSoundSelection(value: Int) {
        val updated = repository.getFirst()
        if (updated == null) {
            logger.log("error view model update masking vol get act therapy val")
            return
        }
        // The value is stored as given and not checked against the ids in maskingSoundTypes.
        updated.maskingSelection = value
        maskingSoundId.value = value
        updateTherapyEntity(updated)
    }

    fun removeTherapyEntity(therapyId: Long) {
        // Runs on the IO dispatcher. The entry leaves the in-memory list even when findById
        // returns null, in which case nothing is deleted.
        viewModelScope.launch(Dispatchers.IO) {
            val therapyEntity = repository.findById(therapyId)
            // Removed by id: the listed copy keeps its values from before any later edit.
            therapyEntities.removeAll { it.id == therapyId }
            if (therapyEntity != null) {
                repository.delete(therapyEntity)
            }
        }
    }

    suspend fun loadTherapyEntity(id: Long): TherapyEntity? {
        return repository.findById(id)
    }

    /**
     * Launched without being awaited, so callers return before the row is written. A launch that
     * is still pending when the view model is cleared is cancelled along with viewModelScope.
     */
    fun updateTherapyEntity(therapyEntity: TherapyEntity) {
        viewModelScope.launch {
            repository.update(therapyEntity)
        }
    }

    /**
     * The row is re-read after insert so the list holds the generated id. Only the new row is
     * marked active in memory, updateSelectedSetting persists that choice, and the new row becomes
     * the current therapy.
     */
    fun addNewConfiguration(therapyEntity: TherapyEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            val newId = repository.insertAndReturnId(therapyEntity)
            // The row is read back here with getById, where init uses findById.
            val savedEntity = repository.getById(newId)
            // If the read-back returns null, the inserted row stays in the database but is not
            // listed, activated or made current.
            if (savedEntity != null) {
                therapyEntities.add(savedEntity)
                // Marks the in-memory copies only. updateSelectedSetting then works on rows
                // freshly read from the database.
                therapyEntities.forEach { therapy ->
                    therapy.activeTherapy = therapy.id == savedEntity.id
                }
                updateSelectedSetting(savedEntity.id)
                currentTherapy.value = savedEntity
            }
        }
    }

    override fun onCleared() {
        // Stops playback before the base class clears viewModelScope, which the engine was given
        // at construction.
        audioEngine.stop()
        super.onCleared()
    }


    /**
     * Options for a navigate call. They always pop up to and including the configuration entry.
     */
    class NavigateWithPopUp(private val popUp: Boolean, private val viewModel: MainViewModel) {
        fun configure(navOptions: NavOptionsBuilder) {
            // Only a call without pop-up turns therapy mode off. With popUp true, the current mode
            // is kept.
            if (!popUp) {
                viewModel.isTherapyMode.value = false
            }
            navOptions.popUpTo(route = Screen.ConfigurationScreen.route) { inclusive = true }
        }
    }


    /**
     * A cold flow: each collect subscribes to upstream again and emits the stored reminder hour,
     * or 11 when it is absent.
     */
    class ReminderHourFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(ReminderHourCollector(collector, viewModel))
        }
    }

    class ReminderHourCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Each Preferences snapshot from upstream produces one value, so repeated emissions
            // are passed on even when the hour has not changed.
            collector.emit((value[viewModel.reminderHourKey] as Int?) ?: 11)
        }
    }


    /**
     * A cold flow: each collect subscribes to upstream again and emits the stored reminder
     * minutes, or 50 when they are absent.
     */
    class ReminderMinutesFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(ReminderMinutesCollector(collector, viewModel))
        }
    }

    class ReminderMinutesCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit((value[viewModel.reminderMinutesKey] as Int?) ?: 50)
        }
    }


    /**
     * A cold flow that emits the stored play-duration flag, or false when it is absent.
     */
    class PlayDurationFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PlayDurationCollector(collector, viewModel))
        }
    }

    class PlayDurationCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit((value[viewModel.playDurationKey] as Boolean?) ?: false)
        }
    }


    /**
     * A cold flow that emits the stored duration hour, or 1 when it is absent. Together with
     * DurationMinutesFlow, the default works out to 1 hour and 5 minutes.
     */
    class DurationHourFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(DurationHourCollector(collector, viewModel))
        }
    }

    class DurationHourCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit((value[viewModel.durationHourKey] as Int?) ?: 1)
        }
    }


    /**
     * A cold flow that emits the stored duration minutes, or 5 when they are absent.
     */
    class DurationMinutesFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(DurationMinutesCollector(collector, viewModel))
        }
    }

    class DurationMinutesCollector(
        private val collector: FlowCollector<Int>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit((value[viewModel.durationMinutesKey] as Int?) ?: 5)
        }
    }


    /**
     * A cold flow that emits the first-time flag, or true when it is absent. This agrees with the
     * initial value of isFirstTimeFlow.
     */
    class IsFirstTimeFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IsFirstTimeCollector(collector, viewModel))
        }
    }

    class IsFirstTimeCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(
                (value[viewModel.isFirstTimeKey] as Boolean?)
                    ?: true
            )
        }
    }


    /**
     * A cold flow that emits the phase 1 flag, or false when it is absent, where phase1Flow yields
     * null.
     */
    class Phase1Flow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(Phase1Collector(collector, viewModel))
        }
    }

    class Phase1Collector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(
                (value[viewModel.phase1Key] as Boolean?)
                    ?: false
            )
        }
    }


    /**
     * A cold flow that emits the not-allowed flag, or false when it is absent. appNotAllowedFlow
     * instead starts at true and yields null for a missing key.
     */
    class AppNotAllowedFlow(private val upstream: Flow<Preferences>, private val viewModel: MainViewModel) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(AppNotAllowedCollector(collector, viewModel))
        }
    }

    class AppNotAllowedCollector(
        private val collector: FlowCollector<Boolean>,
        private val viewModel: MainViewModel
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit((value[viewModel.appNotAllowedKey] as Boolean?) ?: false)
        }
    }
}
