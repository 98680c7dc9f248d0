package app.lorranor.callbacks;

import androidx.lifecycle.Observer;

import nl.tornebex.tinnitusmassage.MainActivity;

/**
 * Forwards each LiveData change, uncast, to MainActivity.onSChanged along with the stored owner.
 */
public final class MainSObserver implements Observer {

    public final kotlin.jvm.functions.Function1 owner;

    public MainSObserver(kotlin.jvm.functions.Function1 owner) {
        this.owner = owner;
    }

    @Override public final void onChanged(Object value) {
        // Observer is raw, so the value arrives as Object and any cast happens in MainActivity.
        MainActivity.onSChanged(owner, value);
    }
}
