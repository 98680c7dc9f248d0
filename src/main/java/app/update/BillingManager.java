/*
 * Wraps a Play Billing client for one activity. The constructor starts connecting at once. Queries
 * and purchase launches go through executeWhenConnected, which either runs the work now or
 * reconnects and runs it when setup reports OK. After the first setup, all purchases are queried:
 * in-app purchases, plus subscriptions where supported. Each purchase is checked against its
 * signature, its pending flag is written to default shared preferences, and unacknowledged bought
 * items are acknowledged. Verified, non-pending purchases collect in one list, which is handed to
 * the UpdatesListener. Details for the two products are kept in fields and their prices are saved
 * to preferences, so the two launch methods work only after queryInventory has answered. The
 * Runnable and listener objects this class creates only call back into its static bridge methods.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.tornebex.tinnitusmassage.R;

public final class BillingManager implements PurchasesUpdatedListener {

    public static final Companion companion = new Companion();
    public static final int CAPACITY = 8;



    /**
     * Used as the Context for preferences and string resources, to build the billing client, and
     * as the host of the billing flow screen.
     */
    private final Activity activity;

    /**
     * Notified after the first successful setup, and again after each OK purchases update with the
     * whole accumulated list.
     */
    private final UpdatesListener updatesListener;
    private BillingClient billingClient;
    /**
     * Starts at -1 until the first setup callback. After that it holds the latest setup response
     * code, OK or not.
     */
    private int connectionState;

    /**
     * Set to true by an OK setup callback and back to false on service disconnect;
     * executeWhenConnected reads it to decide whether to reconnect first.
     */
    private boolean connected;
    private final Logger logger;

    /**
     * Filled by the in-app details response; until then, launchUnlimitedPurchase only logs.
     */
    private SkuDetails unlimitedDetails;
    private SkuDetails subscriptionDetails;


    /**
     * Both detail requests are asynchronous; results arrive later through InAppDetailsListener and
     * SubsDetailsListener.
     */
    public final void queryInventory()
    {
        executeWhenConnected(new QuerySkuRunnable(this));
    }

    public final void queryPurchases()
    {

        logger.log(
                "start query purchases"
        );
        executeWhenConnected(new QueryPurchasesRunnable(this));


    }



    /**
     * Called by the billing client after a purchase flow, and directly by onPurchasesQueried after
     * a full query. Code 0 (OK) processes each purchase and then reports the whole accumulated
     * list, not only the new entries. Code 1 (user cancelled) and any other code are only logged,
     * and the listener is not called.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases)
    {
        if (result.getResponseCode() == 0) {
            if (purchases != null) {
                for ( Purchase purchase : purchases)
                {

                    logger.log(
                            "found purchase: " + purchase.getOriginalJson()
                    );
                    processPurchase(purchase);
                }
            }
            logger.log("on purchases updated, purchases == null: " + (purchases == null));
           // Runs even when purchases is null, so the listener still receives the current list on
           // an OK result.
           updatesListener.onPurchasesUpdated2(this.purchases);

        } else if (result.getResponseCode() == 1) {

            logger.log(
                    "onPurchasesUpdated() - user cancelled the purchase flow - skipping"
            );


        } else {

            logger.log("onPurchasesUpdated() got unknown resultCode: " + result.getDebugMessage()
            );


        }
    }






    /**
     * One shared acknowledgement listener; its results only reach handleAcknowledgeResult, which
     * logs them.
     */
    private final AcknowledgePurchaseResponseListener acknowledgeListener;


    public final int getConnectionState()
    {
        return this.connectionState;
    }




    /**
     * Built up by processPurchase. A full query clears it before refilling it, while a purchase
     * flow update only appends to it.
     */
    private final List<Purchase> purchases;









    /**
     * Needs a built client. Any feature response code other than 0 (OK) is logged and gives false,
     * which makes queryAllPurchases skip subscriptions.
     */
    public final boolean isSubscriptionSupported()
    {

        int responseCode;

        BillingClient localBillingClient = this.billingClient;



        int code = localBillingClient.isFeatureSupported("subscriptions").getResponseCode();
        if (code != 0)
        {
            this.logger.log("areSubscriptionsSupported() got an error response: " + code);

        }

        responseCode = 0;


        return code == responseCode;
    }





    /**
     * Verifies the purchase JSON against its signature using the key string below. Any exception
     * is logged and counts as a failed check, so processPurchase handles the purchase as
     * unverified.
     */
    private final boolean verifySignature(String signedData, String signature) {

        boolean ordinaryResult;

        try {

            boolean result = false;

            String base64PublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

            result = Security.verifyPurchase(base64PublicKey, signedData, signature);

            ordinaryResult = result;


        } catch (Exception e) {


            this.logger.log("Got an exception trying to validate a purchase: " + e);
            return false;
        }

        return ordinaryResult;
    }


    /**
     * The static bridges that follow are the entry points for the helper Runnable and listener
     * classes; each one only forwards to the matching private method.
     */
    public static void onSubsDetailsResponse(BillingManager manager, SharedPreferences.Editor editor,
            BillingResult billingResult, List skuDetailsList) {
        manager.applySubsDetails(editor, billingResult, skuDetailsList);
    }

    public static void runQuerySkuDetails(BillingManager manager) {
        manager.querySkuDetails();
    }

    public static void startPurchaseFlow(SkuDetails details, BillingManager manager) {
        launchBillingFlow(details, manager);
    }

    public static void onAcknowledgeResponse(BillingManager manager, BillingResult result) {
        handleAcknowledgeResult(manager, result);
    }

    public static void onInAppDetailsResponse(BillingManager manager, SharedPreferences.Editor editor,
            BillingResult billingResult, List skuDetailsList) {
        manager.applyInAppDetails(editor, billingResult, skuDetailsList);
    }

    public static void runSetupSuccess(BillingManager manager) {
        handleSetupSuccess(manager);
    }

    public static void runQueryPurchases(BillingManager manager) {
        queryAllPurchases(manager);
    }

    /**
     * Runs after the constructor's first OK connection. Because connected is already true by then,
     * queryPurchases runs the query at once instead of reconnecting.
     */
    private static final void handleSetupSuccess(BillingManager manager) {
        manager.updatesListener.onSetupSuccess();
        manager.logger.log("Setup successful. Querying inventory.");
        manager.queryPurchases();
    }

    /**
     * Writes the field directly with no checks; the next setup callback overwrites it again.
     */
    public static final void setConnectionState(BillingManager manager, int connectionState) {
        manager.connectionState = connectionState;
    }

    public static final void setConnected(BillingManager manager, boolean connected) {
        manager.connected = connected;
    }


    public static final class Companion {

        private Companion() {
        }

    }


    /**
     * Builds the client with this object as its purchases listener and with pending purchases
     * enabled, then starts connecting. The constructor returns before setup finishes, so
     * SetupSuccessTask runs later from the billing callback.
     */
    public BillingManager(Activity activity, UpdatesListener updatesListener) {

        // Created before the connection starts, so any callback can already use the listener and
        // the purchase list.
        acknowledgeListener = new BillingAcknowledgeListener(this);

        purchases = new ArrayList<>();

        connectionState = -1;

        this.activity = activity;
        logger = new Logger(this.activity);
        this.updatesListener = updatesListener;

        billingClient = BillingClient.newBuilder(this.activity).setListener(this).enablePendingPurchases().build();

        logger.log(

                "start gms billing setup"
        );

        startConnection(
                new SetupSuccessTask(this)
        );

    }
    /**
     * Queries owned in-app purchases synchronously. If subscriptions are supported and their query
     * returns 0 (OK), they are merged into the result. The combined result then goes to
     * onPurchasesQueried. For example, 2 in-app purchases plus 1 subscription give one list of 3
     * that carries the in-app response code.
     */
    private static final void queryAllPurchases(BillingManager manager)
    {
        System.currentTimeMillis();

        BillingClient client = manager.billingClient;

        Purchase.PurchasesResult inapPurchaseResult = client.queryPurchases(
                "inapp"
        );
        if (manager.isSubscriptionSupported()) {

            client = manager.billingClient;

            Purchase.PurchasesResult subsPurchaseResult = client.queryPurchases("subs");

            if (subsPurchaseResult.getResponseCode() == 0) {

                // If the in-app result or its list is null, the subscription result is used on its
                // own, including its response code.
                if (inapPurchaseResult == null || inapPurchaseResult.getPurchasesList() == null) {
                    inapPurchaseResult = subsPurchaseResult;
                } else {
                    // merge the subscriptions into the in-app purchase list
                    List inAppPurchases = inapPurchaseResult.getPurchasesList();

                    List<Purchase> subsPurchases = subsPurchaseResult.getPurchasesList();

                    // Mutates the list inside the in-app result, so onPurchasesQueried reads the
                    // merged list back from that same result object.
                    inAppPurchases.addAll(subsPurchases);
                }
            }
        } else {
            inapPurchaseResult.getResponseCode();
        }
        manager.onPurchasesQueried(inapPurchaseResult);
    }
    /**
     * Callbacks to the owner of the manager. onSetupSuccess fires once per constructor connection,
     * and onPurchasesUpdated2 fires after each OK update.
     */
    public interface UpdatesListener {

        void onSetupSuccess();

        void onPurchasesUpdated2(List<? extends Purchase> purchases);


    }

    /**
     * When not connected, the task goes to startConnection instead. It then runs only from an OK
     * setup callback, not before this method returns.
     */
    private final void executeWhenConnected(Runnable task)
    {
        if (!this.connected)
        {
            this.startConnection(task);
            return;

        }



        task.run();
    }

    /**
     * An unverified signature only clears the pending flag. State 2 sets the flag and stops there.
     * Any other state is added to the list, and a purchased (state 1) but unacknowledged item
     * first clears the flag and is acknowledged with its token. For example, state 1 and already
     * acknowledged means no request and no flag write, only the add.
     */
    private final void processPurchase(Purchase purchase)
    {

        String signature;

        // One editor per call; each branch saves its own write asynchronously with apply.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                this.getContext()
        ).edit();

        String json = purchase.getOriginalJson();

        signature = purchase.getSignature();

        if (!this.verifySignature(json, signature)) {

            String pendingKey = this.getContext().getString(
                    R.string.purchase_pending
            );

            editor.putBoolean(
                    pendingKey,
                    false
            );

            editor.apply();
            return;

        } else {

            int state = purchase.getPurchaseState();
            int status;

            // pending
            if (state == 2)
            {


                editor.putBoolean(
                        this.getContext().getString(R.string.purchase_pending),
                        true
                );
                editor.apply();

                return;

            }
            // purchased
            status = 1;

            // The pending flag is written only on this path. An acknowledged purchase, or one in
            // another state, leaves the flag as it was.
            if ((state == status) && !purchase.isAcknowledged()) {
                editor.putBoolean(this.getContext().getString(R.string.purchase_pending), false);
                editor.apply();


                String token = purchase.getPurchaseToken();

                AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();

                paramsBuilder.setPurchaseToken(token);
                BillingClient client = billingClient;

                AcknowledgePurchaseResponseListener listener = this.acknowledgeListener;

                // The acknowledgement is asynchronous, and its result is only logged. The purchase
                // is added below whether or not it later succeeds.
                client.acknowledgePurchase(
                        paramsBuilder.build(),
                        listener
                );

            }

            this.purchases.add(purchase);
        }
    }
    public final Context getContext() {

        return this.activity;
    }
    /**
     * Opens the billing screen on the manager's activity for the given product. The outcome
     * arrives later through onPurchasesUpdated.
     */
    private static final void launchBillingFlow(SkuDetails details, BillingManager manager) {

        BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();

        paramsBuilder.setSkuDetails(details);

        BillingFlowParams params = paramsBuilder.build();

        manager.billingClient.launchBillingFlow(manager.activity, params);
    }
    /**
     * Only logs: a nonzero code is logged with its debug message, and 0 is logged as success.
     * Nothing is retried and no state changes.
     */
    private static final void handleAcknowledgeResult(BillingManager manager, BillingResult result)
    {

        if (result.getResponseCode() != 0)
        {


            Logger managerLogger = manager.logger;
             String message = "acknowledge purchase went wrong: " + result.getDebugMessage();
            managerLogger.log(message);

        }else {
            Logger managerLogger = manager.logger;

            String message = "acknowledge purchase ok";
            managerLogger.log(
                    message
            );
        }
    }
    /**
     * On a 0 (OK) result, it clears the pending flag and the purchase list, then replays the
     * results through onPurchasesUpdated. This lets processPurchase rebuild both from scratch. A
     * nonzero result leaves the list and preferences untouched.
     */
    private final void onPurchasesQueried(Purchase.PurchasesResult queryResult)
    {


        if (this.billingClient != null) {

            if (queryResult.getResponseCode() == 0) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(  this.getContext()).edit();


                String pendingKey = this.getContext().getString(
                        R.string.purchase_pending
                );

                editor.putBoolean(pendingKey, false);
                editor.apply();



                this.purchases.clear();

                BillingResult billingResult = queryResult.getBillingResult();

                this.onPurchasesUpdated(
                        billingResult,
                        queryResult.getPurchasesList()
                );
            }
        }
    }

    /**
     * Connects asynchronously. onSetupFinished may be null and runs only on an OK result. It runs
     * after connected is set, so any work it starts through executeWhenConnected runs at once.
     */
    public final void startConnection(Runnable onSetupFinished)
    {
        this.billingClient.startConnection(new BillingClientStateListener()
        {


            @Override
            public void onBillingSetupFinished(BillingResult result)
            {


                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    BillingManager.this.connected = true;


                    if ( onSetupFinished!= null)
                        onSetupFinished.run();
                } else {
                    // Without a billing service (code 3, billing unavailable) the work is dropped.
                    BillingManager.this.logger.log("billing setup failed: " + result.getResponseCode()
                            + " " + result.getDebugMessage());
                }

                // Stored for every result, after the branch above, so on success the task has
                // already run by the time the code is saved.
                BillingManager.this.connectionState = result.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                // Only marks the client as disconnected; the next executeWhenConnected call
                // reconnects.
                BillingManager.this.connected = false;
            }
        });
    }

    /**
     * Acts only on an OK code with a non-null list. Each entry becomes the unlimited product, and
     * its price is committed synchronously under the purchase price key. If several entries
     * arrive, the last one wins.
     */
    private final void applyInAppDetails(SharedPreferences.Editor editor, BillingResult billingResult, List skuDetailsList) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                &&
                skuDetailsList!= null)
        {
            Iterator iterator = skuDetailsList.iterator();

            while(iterator.hasNext()) {

                SkuDetails skuDetails = (SkuDetails) iterator.next();


                    String priceKey = this.getContext().getString(
                            R.string.purchase_price
                    );




                    this.unlimitedDetails = skuDetails;

                    String price = skuDetails.getPrice();

                    editor.putString(priceKey, price);
                    editor.commit();
            }
        }
    }

    /**
     * Same as applyInAppDetails, but for the subscription: the last entry becomes
     * subscriptionDetails and its price goes under the subscription price key. A non-OK code or a
     * null list leaves the field and preferences unchanged.
     */
    private final void applySubsDetails(SharedPreferences.Editor editor, BillingResult billingResult, List  skuDetailsList) {


        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                &&
                skuDetailsList!= null)
        {

            Iterator iterator = skuDetailsList.iterator();

            while(iterator.hasNext()) {

                SkuDetails skuDetails = (SkuDetails) iterator.next();


                String  priceKey = this.getContext().getString(
                        R.string.subscription_price
                );
                this.subscriptionDetails = skuDetails;


                String price = skuDetails.getPrice();

                editor.putString(priceKey, price);
                editor.commit();
            }
        }



    }
    /**
     * Depends on a prior queryInventory response; while subscriptionDetails is null, it only logs.
     */
    public final void launchSubscriptionPurchase()
    {
        if ( subscriptionDetails  != null)
        {
            this.launchPurchase(subscriptionDetails);
            return;
        }
        this.logger.log("sku details subscription is null");
    }
    /**
     * Does nothing when there is no client. Otherwise it sends two asynchronous queries, one per
     * product type. Both response handlers share one editor, and each commits its own price key
     * through it.
     */
    private final void querySkuDetails()
    {

        BillingClient client = this.billingClient;
        if ( client !=null)
        {

            List<String> inAppList = new ArrayList<>();
            inAppList.add("tonal_lorranor_therapy_unlimited_usage");

            SkuDetailsParams.Builder inAppBuilder = SkuDetailsParams.newBuilder();
            inAppBuilder.setSkusList(inAppList).setType(BillingClient.SkuType.INAPP);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( this.getContext());
            SharedPreferences.Editor editor = preferences.edit();


            SkuDetailsResponseListener inAppListener = new InAppDetailsListener(this, editor);
            client.querySkuDetailsAsync(inAppBuilder.build(), inAppListener);

            List<String> subsList = new ArrayList<>();
            subsList.add("tonal_lorranor_therapy_subscription");

            SkuDetailsParams.Builder subsBuilder = SkuDetailsParams.newBuilder();
            subsBuilder.setSkusList(subsList).setType(BillingClient.SkuType.SUBS);

            client.querySkuDetailsAsync(subsBuilder.build(), new SubsDetailsListener(this, editor));
        }
    }


    /**
     * Starts the billing flow through PurchaseLaunchRunnable, after the connection check in
     * executeWhenConnected.
     */
    public final void launchPurchase( SkuDetails details) {
        executeWhenConnected(
                new PurchaseLaunchRunnable(details,
                        this)
        );

    }



    /**
     * Depends on a prior queryInventory response; while unlimitedDetails is null, it only logs.
     */
    public final void launchUnlimitedPurchase()
    {
        if ( unlimitedDetails != null)
        {
            this.launchPurchase(unlimitedDetails);
            return;
        }
        this.logger.log("sku details unlimited is null");

    }


}
