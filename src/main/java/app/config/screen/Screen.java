package app.config.screen;

/**
 * The private constructor lets only the nested classes here extend Screen. Each holds one shared
 * instance with a fixed route string, and the five strings are all distinct.
 */
public abstract class Screen implements Route {
    private final String route;

    private Screen(String route) {
        this.route = route;
    }

    @Override
    public String getRoute() { return this.route; }

    public static final class SettingsScreen extends Screen {
        public static final SettingsScreen instance = new SettingsScreen();

        private SettingsScreen() {
            super("settings_screen");
        }
    }

    public static final class TimeSettingsScreen extends Screen {
        public static final TimeSettingsScreen instance = new TimeSettingsScreen();

        private TimeSettingsScreen() { super("time_settings_screen"); }
    }

    public static final class TherapyTonesScreen extends Screen {
        public static final TherapyTonesScreen instance = new TherapyTonesScreen();

        private TherapyTonesScreen() { super("therapy_tones_screen"); }
    }

    public static final class PlayScreen  extends Screen {
        public static final PlayScreen instance = new PlayScreen();

        private PlayScreen() { super("play_screen"); }

    }

    public static final class ConfigurationScreen extends Screen {
        public static final ConfigurationScreen instance = new ConfigurationScreen();

        private ConfigurationScreen() { super("configuration_screen"); }
    }
}
