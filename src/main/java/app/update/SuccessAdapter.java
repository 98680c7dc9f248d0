package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.Function1;

/**
 * Like SuccessForwarder, but routes the result through UpdateChecker.forwardResult.
 */
public final class SuccessAdapter implements OnSuccessListener {


    public final Function1 delegate;

    public SuccessAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        UpdateChecker.forwardResult(this.delegate, result);
    }

}
