/*
 * Adapts a Task completion listener to Utilities.onFcmTokenComplete, passing the stored logger and
 * context along with the finished task, whether it succeeded or failed.
 */
package app.update;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteForwarder implements OnCompleteListener {

    public final Logger target;
    public final Context context;

    public CompleteForwarder(Logger performBackup,Context context){  target=performBackup;
    this.context=context;
    }

    @Override
    public final void onComplete(Task task){
        Utilities.onFcmTokenComplete(target,context,task);
    }}
