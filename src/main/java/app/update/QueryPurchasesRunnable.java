/*
 * When run, starts the manager's full purchase query; the manager uses it as deferred work while
 * the billing client connects.
 */
package app.update;

public final class QueryPurchasesRunnable implements Runnable
{

    public final BillingManager manager;

    public QueryPurchasesRunnable(BillingManager manager)
    {
        this.manager = manager ;
    }

    @Override
    public final void run()
    {
        BillingManager.runQueryPurchases(this.manager);
    }
}
