/*
 * Receives the result of a purchase acknowledgement and passes it, along with the billing manager
 * this listener was built for, to that manager's static handler, which only logs it.
 */
package app.update;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class BillingAcknowledgeListener implements AcknowledgePurchaseResponseListener
{

    public final BillingManager manager;

    public BillingAcknowledgeListener(BillingManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result)
    {
        BillingManager.onAcknowledgeResponse(this.manager, result);
    }
}
