/*
 * Gives the process one handle to the subscription purchases database stored under the name
 * "subscriptions-db" and builds it on first use. The static volatile field instance is the shared
 * state. getDatabase reads it without a lock and, when it finds null, checks again while holding
 * the companion before building and storing the database through setInstance. The abstract
 * getSubscriptionDao is implemented by SubscriptionPurchasesDatabase_Impl. Its structure mirrors
 * OneTimePurchasesDatabase, so a change here usually needs the matching change there.
 */
package nl.tornebex.tinnitusmassage.billing.data;

import android.content.Context;

import k5.g_2;
import k5.o_2;

import purchases.SubscriptionDao;

import t3.q_2;
import t3.r_2;

public abstract class SubscriptionPurchasesDatabase extends r_2 {
    /**
     * Volatile so that the unlocked read at the top of getDatabase sees a reference that another
     * thread stored completely.
     */
    private static volatile SubscriptionPurchasesDatabase instance;
    public static final Companion Companion;
    /**
     * Handed to q_2.a through getDatabaseName in buildDatabase; changing it changes which stored
     * database is opened.
     */
    private static final String databaseName = "subscriptions-db";

    public abstract SubscriptionDao getSubscriptionDao();

    static {
        Companion = new Companion(null);
    }

    public static final String getDatabaseName() {
        return databaseName;
    }

    public static final SubscriptionPurchasesDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(SubscriptionPurchasesDatabase subscriptionPurchasesDatabase) {
        instance = subscriptionPurchasesDatabase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        // Double-checked lazy singleton, built on the application context
        public final SubscriptionPurchasesDatabase getDatabase(Context context) {
            o_2.g(context, "context");
            SubscriptionPurchasesDatabase instance = SubscriptionPurchasesDatabase.getInstance();
            if (instance == null) {
                // Locks on the companion object, so only one first caller builds, and the repeated
                // null check lets the others return the stored instance.
                synchronized (this) {
                    instance = SubscriptionPurchasesDatabase.getInstance();
                    if (instance == null) {
                        Companion companion = SubscriptionPurchasesDatabase.Companion;
                        // Passes on the application context and not the caller's, so the
                        // long-lived singleton holds no reference to a shorter-lived context.
                        Context applicationContext = context.getApplicationContext();
                        o_2.f(applicationContext, "getApplicationContext(...)");
                        instance = companion.buildDatabase(applicationContext);
                        // Set only after the build finishes, so the unlocked path never returns a
                        // database that is still being constructed.
                        SubscriptionPurchasesDatabase.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        private final SubscriptionPurchasesDatabase buildDatabase(Context context) {
            return (SubscriptionPurchasesDatabase)
                    q_2.a(
                                    context,
                                    SubscriptionPurchasesDatabase.class,
                                    SubscriptionPurchasesDatabase.getDatabaseName())
                            .g()
                            .d();
        }
    }
}
