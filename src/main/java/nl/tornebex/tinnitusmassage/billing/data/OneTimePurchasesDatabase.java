/*
 * Gives the process one handle to the one-time purchases database stored under the name "otps-db"
 * and builds it on the first request. The static volatile field instance is the shared state.
 * getDatabase reads it without a lock and, on a miss, checks it again while holding the companion
 * before building and storing the database. The abstract getOneTimeProductDao is implemented by
 * OneTimePurchasesDatabase_Impl.
 */
package nl.tornebex.tinnitusmassage.billing.data;

import android.content.Context;

import k5.g_2;
import k5.o_2;

import purchases.OneTimeProductPurchaseDao;

import t3.q_2;
import t3.r_2;

public abstract class OneTimePurchasesDatabase extends r_2 {
    /**
     * Declared volatile so that a thread taking the lock-free path in getDatabase sees a fully
     * stored reference, which getDatabase writes through setInstance while it holds the companion
     * lock.
     */
    private static volatile OneTimePurchasesDatabase instance;
    public static final Companion Companion;
    /**
     * Read through getDatabaseName when buildDatabase passes it to q_2.a; renaming it points the
     * app at a different stored name.
     */
    private static final String databaseName = "otps-db";

    public abstract OneTimeProductPurchaseDao getOneTimeProductDao();

    static {
        Companion = new Companion(null);
    }

    public static final String getDatabaseName() {
        return databaseName;
    }

    public static final OneTimePurchasesDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(OneTimePurchasesDatabase oneTimePurchasesDatabase) {
        instance = oneTimePurchasesDatabase;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        // Double-checked lazy singleton, built on the application context
        public final OneTimePurchasesDatabase getDatabase(Context context) {
            o_2.g(context, "context");
            OneTimePurchasesDatabase instance = OneTimePurchasesDatabase.getInstance();
            if (instance == null) {
                // Locks on the companion, so concurrent first callers take turns here, and the
                // second null check stops a later one from building a second database.
                synchronized (this) {
                    instance = OneTimePurchasesDatabase.getInstance();
                    if (instance == null) {
                        Companion companion = OneTimePurchasesDatabase.Companion;
                        // Only the application context is handed on, so the stored singleton keeps
                        // no reference to the caller's own context.
                        Context applicationContext = context.getApplicationContext();
                        o_2.f(applicationContext, "getApplicationContext(...)");
                        instance = companion.buildDatabase(applicationContext);
                        // Stored only after buildDatabase returns, so a reader on the lock-free
                        // path never gets a partly built object.
                        OneTimePurchasesDatabase.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        private final OneTimePurchasesDatabase buildDatabase(Context context) {
            return (OneTimePurchasesDatabase)
                    q_2.a(context, OneTimePurchasesDatabase.class, OneTimePurchasesDatabase.getDatabaseName())
                            .g()
                            .d();
        }
    }
}
