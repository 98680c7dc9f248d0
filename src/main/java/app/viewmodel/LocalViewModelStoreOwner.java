/*
 * Lets composable code read and supply a view model store owner through a composition local, with
 * a fallback lookup when none has been provided.
 */
package app.viewmodel;

import androidx.compose.ui.platform.h0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u0_2;

import intrinsics.Intrinsics;
import runtime.Composer;
import runtime.CompositionLocalKt;
import runtime.ProvidableCompositionLocal;
import runtime.ProvidedValue;

public final class LocalViewModelStoreOwner {
    public static final LocalViewModelStoreOwner INSTANCE = new LocalViewModelStoreOwner();
    /**
     * Its default comes from NoViewModelStoreOwner, so reading it without a provider yields null.
     */
    private static final ProvidableCompositionLocal<ViewModelStoreOwner> defaultOwner = CompositionLocalKt.compositionLocalOf$default(null, NoViewModelStoreOwner.INSTANCE, 1, null);

    private LocalViewModelStoreOwner() {
    }

    public final ViewModelStoreOwner current(Composer composer, int changed) {
        // The group key is fixed, and endReplaceableGroup must close this group on every path.
        composer.startReplaceableGroup(-584162872);
        ViewModelStoreOwner owner = composer.consume(defaultOwner);
        if (owner == null) {
            // Only reached when no owner was provided above this point in the composition.
            owner = u0_2.a(composer.consume(h0_2.j()));
        }
        composer.endReplaceableGroup();
        return owner;
    }

    public final ProvidedValue<ViewModelStoreOwner> provides(ViewModelStoreOwner viewModelStoreOwner) {
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "viewModelStoreOwner");
        return defaultOwner.provides(viewModelStoreOwner);
    }
}
