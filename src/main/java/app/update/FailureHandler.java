/*
 * Adapts a Play services task failure callback by passing the owning IntegrityChecker and the
 * received exception to IntegrityChecker.reportFailure.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final IntegrityChecker owner;

    public FailureHandler(IntegrityChecker getInstance) {
        this.owner = getInstance;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        IntegrityChecker.reportFailure(owner, exception);
    }
}
