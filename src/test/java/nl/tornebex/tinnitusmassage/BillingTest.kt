/*
 * Robolectric tests of the store connection and purchase handling in MainActivity's billing
 * manager. Each test starts the activity with start(), which idles the main looper so setup
 * callbacks run. It then reads the app's log through TestLog, the flags in the default
 * SharedPreferences and the view model's state. Purchases are built as store JSON, signed with a
 * key pair made per test instance, and fed to onPurchasesUpdated as if the store had delivered
 * them.
 */
package nl.tornebex.tinnitusmassage

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.update.Security
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.security.KeyPairGenerator
import java.security.Signature
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val unlimited = "tonal_lorranor_therapy_unlimited_usage"
    private val subscription = "tonal_lorranor_therapy_subscription"
    /** The test's own key pair: purchases signed with it are not the store's. */
    private val testKeys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * Clears the app's log before each test, so the log checks see only this test's lines.
     */
    @Before
    fun clearLog() = TestLog.clear(context)

    /**
     * Reads a boolean preference whose key is a string resource; an absent key counts as false.
     */
    private fun flag(id: Int) = prefs.getBoolean(context.getString(id), false)

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A purchase as the store reports it, signed with the test's own key. */
    private fun purchase(product: String, jsonState: Int, acknowledged: Boolean): Purchase {
        // The product id also forms the purchase token, so each product gets its own token.
        val json = JSONObject().put("orderId", "GPA.0000").put("packageName", context.packageName)
            .put("productId", product).put("purchaseTime", 1L).put("purchaseState", jsonState)
            .put("purchaseToken", "token-$product").put("acknowledged", acknowledged).toString()
        // Signs the exact JSON bytes that Purchase keeps as its original JSON;
        // Security.verifyPurchase must check with the same algorithm, as the last test confirms.
        val signer = Signature.getInstance("SHA1withRSA")
        signer.initSign(testKeys.private)
        signer.update(json.toByteArray())
        return Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP))
    }

    private fun update(activity: MainActivity, vararg purchases: Purchase) =
        activity.billingManager.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            purchases.toList()
        )

    @Test
    fun startConnectsAndFindsNoBillingService() {
        start()
        assertTrue(TestLog.lines(context).any { it.startsWith("billing setup failed: 3") })
        // No product details were loaded, so no prices are stored and both values stay empty.
        assertEquals("", prefs.getString(context.getString(R.string.purchase_price), ""))
        assertEquals("", prefs.getString(context.getString(R.string.subscription_price), ""))
        assertFalse(flag(R.string.unlimited_usage))
    }

    @Test
    fun purchaseChoiceTriesUnlimitedThenSubscriptionAndStaysUnpaid() {
        val activity = start()
        // Setting both flags starts the purchase choice. With no product details, the activity
        // logs a null entry for each product and resets both flags, as the asserts below expect.
        activity.viewModel.isPurchased.value = true
        activity.viewModel.isPurchasing.value = true
        val log = TestLog.lines(context)
        assertTrue(log.contains("sku details unlimited is null"))
        assertTrue(log.contains("sku details subscription is null"))
        assertEquals(false, activity.viewModel.isPurchased.value)
        assertEquals(false, activity.viewModel.isPurchasing.value)
        assertFalse(flag(R.string.unlimited_usage))
        assertEquals(false, activity.viewModel.hasUnlimitedUsage.value)
    }

    @Test
    fun stopSubscriptionOpensTheStoreSubscriptionPage() {
        val activity = start()
        // Setting this flag makes the activity open the store's subscription page for the
        // subscription id and this package, then reset the flag.
        activity.viewModel.isCheckingTrial.value = true
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=$subscription&package=${context.packageName}",
            intent.dataString
        )
        assertEquals(false, activity.viewModel.isCheckingTrial.value)
    }

    @Test
    fun signedPurchaseIsRejectedByThePlaceholderKey() {
        val activity = start()
        // The purchase is signed with the test's key, not one the app validates against.
        // Validation therefore throws, and no purchase flag or unlimited-usage state is set.
        update(activity, purchase(unlimited, 0, false))
        assertTrue(TestLog.lines(context).any { it.startsWith("Got an exception trying to validate a purchase") })
        assertFalse(flag(R.string.unlimited_usage))
        assertFalse(flag(R.string.is_subscription))
        assertFalse(flag(R.string.purchase_pending))
        assertEquals(false, activity.viewModel.hasUnlimitedUsage.value)
    }

    @Test
    fun signatureCheckAcceptsOnlyDataSignedWithTheKey() {
        val key = Base64.encodeToString(testKeys.public.encoded, Base64.NO_WRAP)
        val good = purchase(unlimited, 0, false)
        assertTrue(Security.verifyPurchase(key, good.originalJson, good.signature))
        // Changing any part of the signed JSON, here the order id, must make the same signature
        // fail.
        assertFalse(Security.verifyPurchase(key, good.originalJson.replace("GPA", "XYZ"), good.signature))
    }
}
