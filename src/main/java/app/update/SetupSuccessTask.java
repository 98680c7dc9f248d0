package app.update;

/**
 * Runs after a successful first billing setup; it notifies the manager's listener and then queries
 * purchases.
 */
public final class SetupSuccessTask implements Runnable
{
    public final BillingManager manager;

    public SetupSuccessTask(BillingManager manager) {
        this.manager = manager;
    }



    @Override
    public final void run()
    {
        BillingManager.runSetupSuccess(this.manager);
    }



}
