package app.update;

/**
 * When run, asks the manager to query details for its in-app and subscription products.
 */
public final class QuerySkuRunnable implements Runnable
{

    public final BillingManager manager;

    public QuerySkuRunnable(BillingManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        BillingManager.runQuerySkuDetails(this.manager);
    }
}
