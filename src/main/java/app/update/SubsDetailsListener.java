/*
 * Receives the subscription product details response and forwards it, with the manager and the
 * preferences editor given at creation, to BillingManager.onSubsDetailsResponse, which stores the
 * details and commits their price.
 */
package app.update;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import com.android.billingclient.api.SkuDetailsResponseListener;

public final class SubsDetailsListener implements SkuDetailsResponseListener
{
    public final BillingManager manager;
    public final SharedPreferences.Editor editor;

    public SubsDetailsListener(BillingManager manager, SharedPreferences.Editor editor)
    {
        this.manager = manager;
        this.editor = editor;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List details)
    {
        BillingManager.onSubsDetailsResponse(this.manager, this.editor, result, details);
    }

}
