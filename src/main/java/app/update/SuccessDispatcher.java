package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.Function1;

/**
 * Adapts a Task success callback to a Function1 through IntegrityChecker.invokeLambda.
 */
public final class SuccessDispatcher implements OnSuccessListener
{

    public final Function1 delegate;

    public SuccessDispatcher(Function1 callback)
    {
        this.delegate = callback;
    }

    @Override
    public final void onSuccess(Object result)
    {
      IntegrityChecker.invokeLambda( this.delegate, result);
    }
}
