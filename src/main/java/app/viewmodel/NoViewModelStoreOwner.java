/*
 * Supplies the default for the view model store owner composition local, returning null on every
 * call so unprovided lookups fall back.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;
import intrinsics.Lambda;

final class NoViewModelStoreOwner extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public static final NoViewModelStoreOwner INSTANCE = new NoViewModelStoreOwner();

    NoViewModelStoreOwner() {
        super(0);
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return null;
    }
}
