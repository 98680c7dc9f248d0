/*
 * Keeps one Play Billing client per process, connects it when an observed lifecycle owner is
 * created, and turns billing callbacks into stored entitlement flags, prices and purchase lists. A
 * successful setup queries product details for the subscription and the one-time product and
 * starts a purchases query. Each purchases response passes through handlePurchases, which uses the
 * checkSubs and checkOtp flags to request the other product type until both have answered, then
 * writes the unlimited-usage and subscription flags to the preferences data store and acknowledges
 * purchases. Purchase lists are published as StateFlows, product details as LiveData, and prices
 * go to the data store.
 */
package nl.tornebex.tinnitusmassage.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.tornebex.tinnitusmassage.R
import util.AppLogger
import util.dataStore

/**
 * Creates the BillingClient when the lifecycle owner is created and
 * disconnects it when the lifecycle owner is destroyed.
 *
 * Singleton BillingClient lifecycle handler.
 */
class BillingClientLifecycle private constructor(
    private val applicationContext: Context,
    private val appscope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
):
    DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener,
    ProductDetailsResponseListener,
    PurchasesResponseListener
{

    // Most diagnostic messages go through this logger; the rest go to Log with the tag Lorranor.
    private val logger = AppLogger(applicationContext)

    // Holds the singleton and the product ids; subscription ids drive both the detail query and
    // purchase sorting, while one-time ids drive only the detail query.
    companion object {
        // For Singleton instantiation
        @Volatile private var instance: BillingClientLifecycle? = null
        // Its size is also the expected count reported by handleProductDetails when a detail
        // response is empty.
        private val subscriptionProductIds = listOf("tonal_lorranor_therapy_subscription")
        // handlePurchases matches this same id as a literal string, so changing it here alone does
        // not change how purchases are sorted.
        private val oneTimeProductIds = listOf("tonal_lorranor_therapy_unlimited_usage")


        // make it singleton
        fun getInstance(applicationContext: Context): BillingClientLifecycle =
            instance ?: synchronized(this) {
                // The second null check inside the lock keeps two threads that both passed the
                // first check from building two instances. Later calls ignore their context
                // argument, and the first context is held for as long as the instance lives.
                instance ?: BillingClientLifecycle(applicationContext).also { instance = it }
            }

    }

    // How long will retry to startConnection when there are network problems ?
    private var retryCount = 0
    // Waits retryCount times 5000 ms and then reconnects, only for counts 0 to 3; for example a
    // count of 2 waits 10 s. Higher counts do nothing.
    private fun retryConnection(retryCount: Int) {
        logger.log("billing client retry $retryCount")
        if (retryCount <= 3) {
            // Runs in a coroutine on appscope, so the delay suspends instead of blocking the
            // disconnect callback.
            appscope.launch {
                delay((retryCount * 5000L))
                billingClient.startConnection(this@BillingClientLifecycle)
            }
        }
    }

    // The lists of subscription and one-time purchases owned by the user, as last processed.
    private val subsPurchasesSource = MutableStateFlow(listOf<Purchase>())
    // Read-only view of the subscription purchases kept by the last handlePurchases run; a
    // StateFlow does not re-emit a list equal to its current value.
    val subsPurchasesState = subsPurchasesSource.asStateFlow()

    // Holds only unlimited-usage purchases in the PURCHASED state, never pending ones.
    private val oneTimePurchasesSource = MutableStateFlow(listOf<Purchase>())
    val oneTimePurchasesState = oneTimePurchasesSource.asStateFlow()

    // Purchases sorted by product and purchase state
    private var subscriptionPurchases = listOf<Purchase>()
    // These three lists are replaced only when a new filter result is non-empty, so an empty
    // response never clears them and earlier matches stay until a later non-empty match replaces
    // them.
    private var unlimitedPurchases = listOf<Purchase>()
    private var pendingPurchases = listOf<Purchase>()
    // Mark which purchase types have been requested in the current round; when both are true,
    // handlePurchases finishes the round and resets both. They are read and written from billing
    // callbacks and coroutines.
    @Volatile private var checkSubs = false
    @Volatile private var checkOtp = false

    // Emit information about current product detail information to the UI
    val subsDetails = MutableLiveData<ProductDetails>()
    // Each LiveData keeps the last details of its product type; if a response holds several
    // products of one type, only the last stays.
    val oneTimeDetails = MutableLiveData<ProductDetails>()

    // Set in onCreate; any query, launchBillingFlow or onDestroy before that throws
    // UninitializedPropertyAccessException.
    private lateinit var billingClient: BillingClient

    /**
     * Create BillingClient when the BillingLifeCycle is created
     */
    override fun onCreate(owner: LifecycleOwner) {
        Log.d("Lorranor", "on create")
        // This object becomes the purchases listener, so purchase flow results reach
        // onPurchasesUpdated. Enabling pending purchases lets PENDING purchases arrive, which
        // handlePurchases keeps in pendingPurchases.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The connection result arrives in onBillingSetupFinished, which starts the queries.
        if (!billingClient.isReady) {
            Log.d("Lorranor", "BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    /**
     * Acknowledge the purchased but not yet acknowledged purchases and
     * log the number of purchases per acknowledgement state.
     */
    private suspend fun acknowledgePurchases(purchases: List<Purchase>) {
        // The three counters serve only the summary log line at the end.
        var acknowledged = 0
        var almostAcknowledged = 0
        var notAcknowledged = 0
        purchases.forEach { purchase ->
            when (purchase.isAcknowledged) {
                true -> {
                    acknowledged++
                    logger.log("ack p: ${purchase.orderId}")
                }
                false -> {
                    // Only PURCHASED purchases are acknowledged, one after another since
                    // acknowledgePurchase suspends. PENDING ones count as not acknowledged, and
                    // the Boolean result is not used.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        almostAcknowledged++
                        acknowledgePurchase(purchase.purchaseToken)
                        logger.log("almost ack p: ${purchase.orderId}")
                    }
                    else {
                        notAcknowledged++
                        logger.log("not ack p: ${purchase.orderId}")
                    }
                }
            }
        }
        logger.log("logAcknowledgementStatus: acknowledged = $acknowledged " +
                " almost acknowledged = $almostAcknowledged unacknowledged = $notAcknowledged")
    }

    /**
     * Receives the purchase updates, including the result of
     * [BillingClient.launchBillingFlow].
     */
    override fun onPurchasesUpdated(billingResult: BillingResult,
                                    purchases: List<Purchase>?) {
        // Only OK hands purchases on to handlePurchases; the listed error codes are only logged,
        // and codes not listed are dropped without a log.
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Log.d("Lorranor", "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null list is still passed on, but handlePurchases then only logs, so no state
                // changes.
                if (purchases == null) {
                    logger.log("onPurchasesUpdated: null purchase list")
                    handlePurchases(null)
                } else {
                    handlePurchases(purchases)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logger.log("onPurchasesUpdated: User canceled the purchase")
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logger.log("onPurchasesUpdated: The user already owns this item")
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                logger.log("onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                logger.log("onPurchasesUpdated: Billing unavailable")
            }
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                logger.log("onPurchasesUpdated: network error")
            }
        }
    }

    /**
     * Sort the purchases into subscription, unlimited and pending purchases,
     * store the resulting state and emit the purchase lists.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        // For a null list the size logs as null and nothing else happens.
        logger.log("process purchases: ${purchases?.size} purchase(s)")
        if (purchases != null) {
            // The sorting runs in a coroutine on appscope, so the caller returns before any state
            // changes and the data store edits suspend there.
            appscope.launch {
                // recheck for subscription purchases
                purchases.filter {
                    it.products.any { product ->
                        subscriptionProductIds.contains(product)
                    }
                }.apply {
                    if (this.isNotEmpty()) {
                       subscriptionPurchases = this
                    }
                }
                // Unlimited purchases must be PURCHASED; the next filter takes the same product in
                // the PENDING state.
                purchases.filter {
                    it.products.contains("tonal_lorranor_therapy_unlimited_usage") &&
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                }.apply {
                    if (this.isNotEmpty()) {
                        unlimitedPurchases = this
                    }
                }
                purchases.filter {
                    it.products.contains("tonal_lorranor_therapy_unlimited_usage") &&
                    it.purchaseState == Purchase.PurchaseState.PENDING
                }.apply {
                    if (this.isNotEmpty()) {
                        pendingPurchases = this
                    }
                }
                // A round from queryPurchases: checkSubs is set and subscriptions are queried;
                // that response sets checkOtp and queries one-time purchases; the next response
                // finds both set and finishes. A purchase update with both false takes three
                // responses: one-time query, subscription query, then finish.
                if (checkOtp && checkSubs) {
                    val unlimitedUsage = booleanPreferencesKey(applicationContext.getString(R.string.unlimited_usage))
                    val isSubscription = booleanPreferencesKey(applicationContext.getString(R.string.is_subscription))
                    applicationContext.dataStore.edit { settings ->
                        when {
                            // Neither kind owned stores both flags false; only unlimited stores
                            // unlimited true and subscription false; only a subscription stores
                            // both true. When both lists are non-empty no branch matches and the
                            // stored flags stay as they were.
                            unlimitedPurchases.isEmpty() && subscriptionPurchases.isEmpty() -> {
                                settings[unlimitedUsage] = false
                                settings[isSubscription] = false
                            }
                            subscriptionPurchases.isEmpty() -> {
                                settings[unlimitedUsage] = true
                                settings[isSubscription] = false
                            }
                            unlimitedPurchases.isEmpty() -> {
                                settings[unlimitedUsage] = true
                                settings[isSubscription] = true
                            }
                        }
                    }
                    // we can now acknowledge the purchases
                    acknowledgePurchases(subscriptionPurchases + unlimitedPurchases)
                    // Clearing both flags makes the next response start a new round.
                    checkOtp = false
                    checkSubs = false
                }
                else if (!checkOtp) {
                    checkOtp = true
                    queryOneTimePurchases()
                }
                else if (!checkSubs) {
                    checkSubs = true
                    querySubscriptionPurchases()
                }

                // store pending purchase status
                val purchasePending = booleanPreferencesKey(applicationContext.getString(R.string.purchase_pending))
                // pendingPurchases holds only PENDING purchases, so this branch always writes
                // true; false is written only while no pending purchase has been kept.
                if (pendingPurchases.size >= 1) {
                    pendingPurchases[0].let {
                        val otpPending = (it.purchaseState == Purchase.PurchaseState.PENDING)
                        logger.log("otp pending: $otpPending order id: ${it.orderId}")
                        // The edit runs in its own coroutine, so the emits below do not wait for
                        // it.
                        appscope.launch {
                            applicationContext.dataStore.edit { settings ->
                                settings[purchasePending] = otpPending
                            }
                        }
                    }
                }
                else {
                    appscope.launch {
                        applicationContext.dataStore.edit { settings ->
                            settings[purchasePending] = false
                        }
                    }
                }
                logger.log("process purchases: otp #${unlimitedPurchases.size} sub #${subscriptionPurchases.size} " +
                        "pending #${pendingPurchases.size}")
                // Emitting to a MutableStateFlow never suspends; the values are the kept lists,
                // which may include purchases from earlier responses.
                oneTimePurchasesSource.emit(unlimitedPurchases)
                subsPurchasesSource.emit(subscriptionPurchases)
            }
        }
    }

    // Scans every pricing phase of every subscription offer and returns the formatted price with
    // the smallest micros amount, or an empty string when there are no offers. With a free trial
    // phase of 0 and a phase of 4990000, the trial's formatted price is returned; on a tie the
    // first phase seen wins.
    private fun getLowestPrice(productDetails: ProductDetails): String {
        var priceReturned = ""
        val offerDetails = productDetails.subscriptionOfferDetails
        if (!offerDetails.isNullOrEmpty()) {
            var lowestPriceAmountMicros: Int = Int.MAX_VALUE
            for (offerDetail in offerDetails) {
                val pricingPhases = offerDetail.pricingPhases
                for (price in pricingPhases.pricingPhaseList) {
                    if (price.priceAmountMicros < lowestPriceAmountMicros) {
                        lowestPriceAmountMicros = price.priceAmountMicros.toInt()
                        priceReturned = price.formattedPrice
                    }
                }
            }
        }
        return priceReturned
    }

    // Sorts details by product type: INAPP stores the one-time formatted price, or an empty string
    // without offer details; SUBS stores the lowest subscription price. An empty list changes
    // nothing.
    private fun processProductDetails(productDetailsList: List<ProductDetails>) {
        for(productDetails in productDetailsList) {
            when (productDetails.productType) {
                BillingClient.ProductType.INAPP -> {
                    oneTimeDetails.value = productDetails
                    // The value is also published to oneTimeDetails before the price is stored.
                    val priceReturned = productDetails.oneTimePurchaseOfferDetails?.let {
                        it.formattedPrice
                    } ?: ""
                    val purchasePrice = stringPreferencesKey(applicationContext.getString(R.string.purchase_price))
                    logger.log("found inapp with ${productDetails.productId} - ${productDetails.name} and price $priceReturned")
                    appscope.launch {
                        applicationContext.dataStore.edit { settings ->
                            settings[purchasePrice] = priceReturned
                        }
                    }
                }
                BillingClient.ProductType.SUBS -> {
                    subsDetails.value = productDetails
                    val priceReturned = getLowestPrice(productDetails)
                    logger.log("found sub with ${productDetails.productId} - ${productDetails.name} and lowest price $priceReturned")
                    val subscriptionPrice = stringPreferencesKey(applicationContext.getString(R.string.subscription_price))
                    appscope.launch {
                        applicationContext.dataStore.edit { settings ->
                            settings[subscriptionPrice] = priceReturned
                        }
                    }
                }
            }
        }
    }

    // Only OK starts the three asynchronous queries, and their responses can arrive in any order.
    // Other results are only logged, with no retry from here.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logger.log("onBillingSetupFinished: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The BillingClient is ready. You can query purchases here.
                querySubscriptionProductDetails()
                queryOneTimeProductDetails()
                queryPurchases()
            }
        }
    }

    /**
     * In order to make purchases, you need the [ProductDetails]
     * for the item or subscription. Both subscriptions and in-apps are handled
     * in the same way.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult,
                                          productDetailsList: MutableList<ProductDetails>) {
        // Both detail queries answer here; only a result BillingResponseUtil reports as OK passes
        // the list on, others are only logged.
        val response = BillingResponseUtil.normalize(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage
        when {
            BillingResponseUtil.isOk(response) -> {
                handleProductDetails(productDetailsList)
            }
            BillingResponseUtil.isUnexpected(response) -> {
                logger.log("onProductDetailsResponse - Unexpected error: $response $debugMessage")
            }
            else -> {
                logger.log("onProductDetailsResponse: $response $debugMessage")
            }
        }
    }

    /**
     * Queries the billing library and the Play Store for current purchases,
     * starting with the subscriptions.
     */
    fun queryPurchases() {
        // When the client is not ready a connection is started, but the query below is still
        // issued right away.
        if (!billingClient.isReady) {
            logger.log("query all valid purchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }

        // Marking subscriptions as requested first makes the response ask handlePurchases to query
        // one-time purchases next.
        checkSubs = true
        querySubscriptionPurchases()
    }

    private fun handleProductDetails(productDetailsList: List<ProductDetails>) {
        // The expected count comes from subscription ids only, though this handles both detail
        // responses.
        val expectedProductCount = subscriptionProductIds.size
        if (productDetailsList.isEmpty()) {
            logger.log("processProductDetails: " + "Expected $expectedProductCount, Found null ProductDetails. " +
                    "Check to see if the products you requested are correctly published " +
                    "in the Google Play Console.")
            // An empty list reaches processProductDetails, which then stores nothing.
            processProductDetails(emptyList())
        } else {
            processProductDetails(productDetailsList)
        }
    }

    /**
     * Query Google Play Billing for existing oneTime purchases.
     *
     * The result will be provided to onQueryPurchasesResponse.
     */
    fun queryOneTimePurchases() {
        // Same readiness handling as queryPurchases: reconnect is started, then the query is sent
        // anyway.
        if (!billingClient.isReady) {
            logger.log("queryOneTimeProductPurchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        val queryParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
        // The response goes to onQueryPurchasesResponse and on to handlePurchases.
        billingClient.queryPurchasesAsync(queryParams.build(), this)
    }
    /**
     * Query Google Play Billing for existing subscriptions.
     *
     * The result will be provided to onQueryPurchasesResponse.
     */
    fun querySubscriptionPurchases() {
        // Same readiness handling as the one-time query.
        if (!billingClient.isReady) {
            logger.log("querySubscriptionPurchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        val queryParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
        billingClient.queryPurchasesAsync(queryParams.build(), this)
    }

    /**
     * Called by the Billing Library with the result of a purchases query.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult,
                                          purchasesList: MutableList<Purchase>) {
        // Responses of either type go to handlePurchases, which decides from checkSubs and
        // checkOtp whether to query the other type or finish the round.
        logger.log("on query purchases response, purch list #${purchasesList.size} " +
                "checkSubs: $checkSubs checkOTP: $checkOtp")
        handlePurchases(purchasesList)
    }

    /**
     * Query the [ProductDetails] of the one-time products.
     */
    private fun queryOneTimeProductDetails() {
        Log.d("Lorranor", "queryOneTimeProductDetails")
        // Builds one INAPP product entry per one-time id; the answer goes to
        // onProductDetailsResponse.
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in oneTimeProductIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    // Same as the one-time query but with SUBS entries for the subscription ids.
    private fun querySubscriptionProductDetails() {
        Log.d("Lorranor", "querySubscriptionProductDetails")
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (product in subscriptionProductIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    /**
     * Used for initiating a new purchase.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // A client that is not ready is only logged; the flow is still launched. The returned code
        // covers only launching, and the purchase result arrives later in onPurchasesUpdated.
        if (!billingClient.isReady) {
            Log.e("Lorranor", "launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("Lorranor", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * Clean up the BillingClient when the LifecycleOwner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // The connection is ended only if ready; since the instance is shared, a later onCreate
        // builds a fresh client.
        Log.d("Lorranor", "on destroy")
        if (billingClient.isReady) {
            Log.d("Lorranor", "BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection()
        }
    }

    // Tries up to three times and returns true on OK or already owned, false on a fatal or
    // unexpected result or after the last attempt. The response starts as the normalized value of
    // 500 and is replaced when the callback runs.
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val maxRetry = 3

        // The range runs i from 1 to 3 inclusive.
        for (i in 1 until maxRetry + 1) {
            var response = BillingResponseUtil.normalize(500)
            var bResult: BillingResult? = null
            billingClient.acknowledgePurchase(params) { billingResult ->
                response = BillingResponseUtil.normalize(billingResult.responseCode)
                bResult = billingResult
            }
            if (BillingResponseUtil.isOk(response)) {
                Log.i("Lorranor", "Acknowledge success - token: $purchaseToken")
                return true
            } else if (BillingResponseUtil.isAlreadyOwned(response)) {
                // Purchase is already acknowledged
                Log.i("Lorranor", "Token $purchaseToken is already owned.")
                return true
            } else if (BillingResponseUtil.isRetryable(response)) {
                // Wait with exponential backoff before the next attempt
                delay(500 * 2.0.pow(i).toLong())
                // The retry message is logged only when another attempt follows; after the third
                // the loop ends and false is returned.
                if (i < maxRetry) {
                    logger.log("Retrying($i) to acknowledge for token $purchaseToken " +
                            "- code: ${bResult!!.responseCode}, message: ${bResult!!.debugMessage}")
                }
            } else if (BillingResponseUtil.isFatal(response) || BillingResponseUtil.isUnexpected(
                    response
                )
            ) {
                logger.log("Failed to acknowledge for token $purchaseToken " +
                        "- code: ${bResult!!.responseCode}, message: ${bResult!!.debugMessage}")
                return false
            }
        }
        return false
    }


    // Passes the current retryCount to retryConnection, which reconnects after its delay while the
    // count is 3 or less.
    override fun onBillingServiceDisconnected() {
        logger.log("onBillingServiceDisconnected, retry: $retryCount")
        retryConnection(retryCount)
    }
}
