/*
 * Wires the billing layer together. It opens the subscription and one-time purchase databases and
 * passes their two DAOs to PurchaseRepository.Companion.getInstance. That repository is then
 * combined with the BillingClientManager from createBillingClient into a BillingStore. Every
 * getter asks a companion factory instead of keeping its own field, so this class holds no state
 * beyond the application instance it passes as context.
 */
package nl.tornebex.tinnitusmassage;

import android.app.Application;

import billing.BillingClientManager;
import billing.BillingStore;

import nl.tornebex.tinnitusmassage.billing.data.OneTimePurchasesDatabase;
import nl.tornebex.tinnitusmassage.billing.data.SubscriptionPurchasesDatabase;

import purchases.PurchaseRepository;

public final class TonalLorranorTherapyApp extends Application {
    private final SubscriptionPurchasesDatabase subscriptionDatabase() {
        return SubscriptionPurchasesDatabase.Companion.getDatabase(this);
    }

    private final OneTimePurchasesDatabase oneTimeDatabase() {
        return OneTimePurchasesDatabase.Companion.getDatabase(this);
    }

    /**
     * Both databases are resolved before getInstance runs because their DAOs are its arguments,
     * with the subscription DAO first and the one-time DAO second.
     */
    private final PurchaseRepository createPurchaseRepository() {
        return PurchaseRepository.Companion.getInstance(
                subscriptionDatabase().getSubscriptionDao(),
                oneTimeDatabase().getOneTimeProductDao());
    }

    public final BillingClientManager createBillingClient() {
        return BillingClientManager.Companion.getInstance(this);
    }

    /**
     * Each call to createStore calls createPurchaseRepository and createBillingClient, which go
     * through the database and client factories.
     */
    public final BillingStore createStore() {
        // Kotlin default-argument bridge: mask 4 leaves the third argument at its default
        return BillingStore.Companion.getInstance$default(
                BillingStore.Companion, createPurchaseRepository(), createBillingClient(), null, 4, null);
    }
}
