package app.lorranor.callbacks;

import androidx.lifecycle.Observer;

import nl.tornebex.tinnitusmassage.MainActivity;

/**
 * Forwards each LiveData change, uncast, to MainActivity.onZChanged along with the stored function.
 */
public final class MainZObserver implements Observer {

    public final kotlin.jvm.functions.Function1 function;

    public MainZObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override public final void onChanged(Object value) {
        // Observer is raw, so the value arrives as Object and any cast happens in MainActivity.
        MainActivity.onZChanged(function, value);
    }
}
