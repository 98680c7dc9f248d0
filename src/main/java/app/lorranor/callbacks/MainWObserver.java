package app.lorranor.callbacks;

import androidx.lifecycle.Observer;

import nl.tornebex.tinnitusmassage.MainActivity;

/**
 * Forwards each LiveData change, uncast, to MainActivity.onWChanged along with the stored function.
 */
public final class MainWObserver implements Observer {

    public final kotlin.jvm.functions.Function1 function;

    public MainWObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override public final void onChanged(Object value) {
        // The value stays an Object because Observer is raw; any cast happens in MainActivity.
        MainActivity.onWChanged(function, value);
    }
}
