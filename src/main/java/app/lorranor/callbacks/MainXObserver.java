package app.lorranor.callbacks;

import androidx.lifecycle.Observer;

import nl.tornebex.tinnitusmassage.MainActivity;

/**
 * Forwards each LiveData change, uncast, to MainActivity.onXChanged along with the stored function.
 */
public final class MainXObserver implements Observer {

    public final kotlin.jvm.functions.Function1 function;

    public MainXObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override public final void onChanged(Object value) {
        // Observer is raw, so the value arrives as Object and any cast happens in MainActivity.
        MainActivity.onXChanged(function, value);
    }
}
