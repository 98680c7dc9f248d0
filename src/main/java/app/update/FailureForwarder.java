/*
 * Hands any Task failure exception to UpdateChecker.reportFailure; it holds no state of its own.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureForwarder implements OnFailureListener
{

    @Override
    public final void onFailure(Exception exception)
    {
        UpdateChecker.reportFailure(exception);
    }
}
