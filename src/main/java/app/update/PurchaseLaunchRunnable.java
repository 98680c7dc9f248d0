/*
 * Defers starting a billing flow: when run, it opens the purchase screen for the stored product
 * details on the stored manager's activity.
 */
package app.update;

import com.android.billingclient.api.SkuDetails;

public final class PurchaseLaunchRunnable implements Runnable
{
    public final SkuDetails details;
    public final BillingManager manager;

    public PurchaseLaunchRunnable(SkuDetails details, BillingManager manager)
    {
        this.details = details;
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        BillingManager.startPurchaseFlow(this.details, this.manager);
    }
}
