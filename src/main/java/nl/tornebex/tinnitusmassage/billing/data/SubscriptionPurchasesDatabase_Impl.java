/*
 * Supplies the subscription purchases database with its single table, subscriptions, and a lazily
 * created SubscriptionDao. h wraps an anonymous t_2.b_2 in a t_2 and passes a helper configuration
 * to config.c. The callbacks create or drop the table, forward events to the callback list in the
 * inherited field h, store the opened handle in field a, and compare the table on disk with a
 * fourteen-column expected layout. The string inserted into room_master_table in a is the same one
 * given first to t_2, so the CREATE TABLE statement, the column map in g and both copies of that
 * string must change together.
 */
package nl.tornebex.tinnitusmassage.billing.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import purchases.SubscriptionDao;
import purchases.SubscriptionDao_Impl;

import t3.g_2;
import t3.r_2;
import t3.t_2;

import x3.h_2;

public final class SubscriptionPurchasesDatabase_Impl extends SubscriptionPurchasesDatabase {
    /**
     * Holds the DAO once getSubscriptionDao creates it; volatile so the lock-free first check
     * there sees a DAO set by another thread.
     */
    private volatile SubscriptionDao _dao;

    @Override
    protected h_2 h(g_2 config) {
        t_2 _openDelegate = new t_2(config, new t_2.b_2(1) {
            @Override
            public void a(x3.g_2 db) {
                // Every column listed here must also appear with the same type and nullability in
                // the map built in g; a difference makes g return false.
                db.i("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER NOT NULL)");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same string that is passed as the first string argument to t_2
                // further down; update both together.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b1d324adcd63270368dd9d3c2e08211')");
            }

            @Override
            public void b(x3.g_2 db) {
                // Drops the table before running each registered callback's b; the null check
                // covers the case where the list h was never set.
                db.i("DROP TABLE IF EXISTS `subscriptions`");
                List list = SubscriptionPurchasesDatabase_Impl.this.h;
                if (list != null) {
                    for (r_2.b_2 _cb : (List<r_2.b_2>) list) {
                        _cb.b(db);
                    }
                }
            }

            @Override
            public void c(x3.g_2 db) {
                // Leaves the schema untouched and only forwards to each callback's a.
                List list = SubscriptionPurchasesDatabase_Impl.this.h;
                if (list != null) {
                    for (r_2.b_2 _cb : (List<r_2.b_2>) list) {
                        _cb.a(db);
                    }
                }
            }

            @Override
            public void d(x3.g_2 db) {
                // Field a is assigned first, then w(db) runs, then each callback's c, so both of
                // the later steps can rely on that field holding this db.
                SubscriptionPurchasesDatabase_Impl.this.a = db;
                SubscriptionPurchasesDatabase_Impl.this.w(db);
                List list = SubscriptionPurchasesDatabase_Impl.this.h;
                if (list != null) {
                    for (r_2.b_2 _cb : (List<r_2.b_2>) list) {
                        _cb.c(db);
                    }
                }
            }

            @Override
            public void e(x3.g_2 db) {
            }

            @Override
            public void f(x3.g_2 db) {
                v3.b_2.b(db);
            }

            // Compares the expected table layout with the one found on disk
            @Override
            public t_2.c_2 g(x3.g_2 db) {
                // A capacity of 14 matches the fourteen columns in the CREATE TABLE statement in
                // a.
                HashMap _columnsSubscriptions = new HashMap(14);
                // Only primaryKey has 1 as the fourth argument, matching its PRIMARY KEY clause.
                // Of the fourteen entries, only subscriptionStatusJson, product and purchaseToken
                // pass false, matching the three TEXT columns that lack NOT NULL.
                _columnsSubscriptions.put("primaryKey", new v3.d_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsSubscriptions.put("subscriptionStatusJson", new v3.d_2.a_2("subscriptionStatusJson", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("subAlreadyOwned", new v3.d_2.a_2("subAlreadyOwned", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isLocalPurchase", new v3.d_2.a_2("isLocalPurchase", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("product", new v3.d_2.a_2("product", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("purchaseToken", new v3.d_2.a_2("purchaseToken", "TEXT", false, 0, null, 1));
                _columnsSubscriptions.put("isEntitlementActive", new v3.d_2.a_2("isEntitlementActive", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("willRenew", new v3.d_2.a_2("willRenew", "INTEGER", true, 0, null, 1));
                // The two millisecond columns, activeUntilMillisec here and autoResumeTimeMillis
                // below, are NOT NULL INTEGER, the same as in the CREATE TABLE.
                _columnsSubscriptions.put("activeUntilMillisec", new v3.d_2.a_2("activeUntilMillisec", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isGracePeriod", new v3.d_2.a_2("isGracePeriod", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isAccountHold", new v3.d_2.a_2("isAccountHold", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isPaused", new v3.d_2.a_2("isPaused", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("isAcknowledged", new v3.d_2.a_2("isAcknowledged", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("autoResumeTimeMillis", new v3.d_2.a_2("autoResumeTimeMillis", "INTEGER", true, 0, null, 1));
                // Both sets stay empty because the CREATE TABLE in a declares no foreign keys and
                // no indices.
                HashSet _foreignKeysSubscriptions = new HashSet(0);
                HashSet _indicesSubscriptions = new HashSet(0);
                v3.d_2 _infoSubscriptions = new v3.d_2("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
                // Reads the live layout of the subscriptions table from db for the comparison that
                // follows.
                v3.d_2 _existingSubscriptions = v3.d_2.a(db, "subscriptions");
                if (_infoSubscriptions.equals(_existingSubscriptions)) {
                    return new t_2.c_2(true, null);
                }
                // A mismatch returns false together with a message printing the expected layout
                // and the found one; a match returns true with no message.
                return new t_2.c_2(false, "subscriptions(nl.tornebex.tinnitusmassage.billing.data.SubscriptionStatus).\n Expected:\n" + _infoSubscriptions + "\n Found:\n" + _existingSubscriptions);
            }
        }, "1b1d324adcd63270368dd9d3c2e08211", "66d6305e51aa3e2181b350691918f5a5");
        // Builds the helper configuration from config.a, config.b and the delegate; config.c then
        // turns it into the returned h_2.
        h_2.b_2 helperConfig = h_2.b_2.a(config.a).d(config.b).c(_openDelegate).b();
        return config.c.a(helperConfig);
    }

    @Override
    protected androidx.room.d_2 g() {
        // With both maps empty and only subscriptions named, the d_2 built here covers that single
        // table.
        HashMap map = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        return new androidx.room.d_2(this, map, hashMap, "subscriptions");
    }

    @Override
    protected Map q() {
        HashMap _hashMap = new HashMap();
        // Keys the converter list reported by SubscriptionDao_Impl to the SubscriptionDao
        // interface.
        _hashMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
        return _hashMap;
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // The argument is never read; every call returns a new empty list.
        return new ArrayList();
    }

    // Lazily creates the DAO, double-checked under the database lock
    @Override
    public SubscriptionDao getSubscriptionDao() {
        // This lock-free fast path applies once a DAO has been created.
        if (this._dao != null) {
            return this._dao;
        }
        SubscriptionDao dao;
        synchronized (this) {
            // The check is repeated under the lock on this database, so racing first callers share
            // a single SubscriptionDao_Impl.
            if (this._dao == null) {
                this._dao = new SubscriptionDao_Impl(this);
            }
            dao = this._dao;
        }
        return dao;
    }
}
