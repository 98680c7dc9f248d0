package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.Function1;

/**
 * Adapts a Task success callback to a Function1 through UpdateChecker.forwardSuccess.
 */
public final class SuccessForwarder implements OnSuccessListener
{

    public final Function1 delegate;

    public SuccessForwarder(Function1 callback){  delegate=callback;}


    @Override
    public final void onSuccess(Object result)
    {
      UpdateChecker.forwardSuccess(this.delegate, result);
    }

}
