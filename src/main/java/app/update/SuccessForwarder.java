package app.update;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Task success callback to a Function1, which gets the result.
 */
public final class SuccessForwarder implements OnSuccessListener
{

    public final Function1 delegate;

    public SuccessForwarder(Function1 callback){  delegate=callback;}


    @Override
    public final void onSuccess(Object result)
    {
      this.delegate.invoke(result);
    }

}
