package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Like SuccessForwarder: hands the result of a Task to the Function1.
 */
public final class SuccessAdapter implements OnSuccessListener {


    public final Function1 delegate;

    public SuccessAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        this.delegate.invoke(result);
    }

}
