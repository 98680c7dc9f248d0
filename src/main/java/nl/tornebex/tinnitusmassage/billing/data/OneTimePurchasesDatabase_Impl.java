/*
 * Supplies the one-time purchases database with its single table, oneTimeProductPurchases, and its
 * lazily created OneTimeProductPurchaseDao. h wraps an anonymous t_2.b_2 in a t_2: its callbacks
 * create, drop and check that table and forward events to the callback list in the inherited field
 * h, and the result is turned into an h_2 through config.c. The string written into
 * room_master_table in a is the same one passed first to t_2, so a schema change has to update
 * both together with the column map in g.
 */
package nl.tornebex.tinnitusmassage.billing.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import purchases.OneTimeProductPurchaseDao;
import purchases.OneTimeProductPurchaseDao_Impl;

import t3.g_2;
import t3.r_2;
import t3.t_2;

import x3.h_2;

public final class OneTimePurchasesDatabase_Impl extends OneTimePurchasesDatabase {
    /**
     * Backing field for getOneTimeProductDao; it stays null until the first call and is volatile
     * so the unlocked read there sees a DAO stored by another thread.
     */
    private volatile OneTimeProductPurchaseDao _dao;

    @Override
    protected h_2 h(g_2 config) {
        t_2 _openDelegate = new t_2(config, new t_2.b_2(1) {
            @Override
            public void a(x3.g_2 db) {
                // The column names, types and NOT NULL flags here must agree with the map built in
                // g, otherwise g returns false with its Expected/Found message.
                db.i("CREATE TABLE IF NOT EXISTS `oneTimeProductPurchases` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `isAlreadyOwned` INTEGER NOT NULL, `product` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `isAcknowledged` INTEGER NOT NULL, `isConsumed` INTEGER NOT NULL, `quantity` INTEGER NOT NULL)");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same string that is passed as the first string argument to t_2 below;
                // edit both together.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89b017c3fb9e7cd7439bd5f54ad6b350')");
            }

            @Override
            public void b(x3.g_2 db) {
                // Drops the table first and then runs each registered callback's b; the null check
                // lets this run when the list h was never set.
                db.i("DROP TABLE IF EXISTS `oneTimeProductPurchases`");
                List list = OneTimePurchasesDatabase_Impl.this.h;
                if (list != null) {
                    for (r_2.b_2 _cb : (List<r_2.b_2>) list) {
                        _cb.b(db);
                    }
                }
            }

            @Override
            public void c(x3.g_2 db) {
                // Unlike b, this leaves the schema alone and only forwards to each callback's a.
                List list = OneTimePurchasesDatabase_Impl.this.h;
                if (list != null) {
                    for (r_2.b_2 _cb : (List<r_2.b_2>) list) {
                        _cb.a(db);
                    }
                }
            }

            @Override
            public void d(x3.g_2 db) {
                // Order matters: field a is set before w(db) runs and before each callback's c, so
                // anything reading that field during those calls already sees this db.
                OneTimePurchasesDatabase_Impl.this.a = db;
                OneTimePurchasesDatabase_Impl.this.w(db);
                List list = OneTimePurchasesDatabase_Impl.this.h;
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
                // A capacity of 9 matches the nine columns created in a.
                HashMap _columnsOneTimeProductPurchases = new HashMap(9);
                // primaryKey is the only column with 1 as the fourth argument, matching its
                // PRIMARY KEY clause. product and purchaseToken are the only ones passing false,
                // matching the two TEXT columns that lack NOT NULL.
                _columnsOneTimeProductPurchases.put("primaryKey", new v3.d_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsOneTimeProductPurchases.put("isLocalPurchase", new v3.d_2.a_2("isLocalPurchase", "INTEGER", true, 0, null, 1));
                _columnsOneTimeProductPurchases.put("isAlreadyOwned", new v3.d_2.a_2("isAlreadyOwned", "INTEGER", true, 0, null, 1));
                _columnsOneTimeProductPurchases.put("product", new v3.d_2.a_2("product", "TEXT", false, 0, null, 1));
                _columnsOneTimeProductPurchases.put("purchaseToken", new v3.d_2.a_2("purchaseToken", "TEXT", false, 0, null, 1));
                _columnsOneTimeProductPurchases.put("isEntitlementActive", new v3.d_2.a_2("isEntitlementActive", "INTEGER", true, 0, null, 1));
                _columnsOneTimeProductPurchases.put("isAcknowledged", new v3.d_2.a_2("isAcknowledged", "INTEGER", true, 0, null, 1));
                _columnsOneTimeProductPurchases.put("isConsumed", new v3.d_2.a_2("isConsumed", "INTEGER", true, 0, null, 1));
                _columnsOneTimeProductPurchases.put("quantity", new v3.d_2.a_2("quantity", "INTEGER", true, 0, null, 1));
                // Both sets stay empty, matching the CREATE TABLE in a, which declares no foreign
                // keys and no indices.
                HashSet _foreignKeysOneTimeProductPurchases = new HashSet(0);
                HashSet _indicesOneTimeProductPurchases = new HashSet(0);
                v3.d_2 _infoOneTimeProductPurchases = new v3.d_2("oneTimeProductPurchases", _columnsOneTimeProductPurchases, _foreignKeysOneTimeProductPurchases, _indicesOneTimeProductPurchases);
                // Reads the layout the table actually has in db, for the equals check against the
                // expected layout.
                v3.d_2 _existingOneTimeProductPurchases = v3.d_2.a(db, "oneTimeProductPurchases");
                if (_infoOneTimeProductPurchases.equals(_existingOneTimeProductPurchases)) {
                    return new t_2.c_2(true, null);
                }
                // On a mismatch it returns false with a message printing the expected layout and
                // the found one, the reverse of the true/null result above.
                return new t_2.c_2(false, "oneTimeProductPurchases(nl.tornebex.tinnitusmassage.billing.data.OneTimeProductPurchaseStatus).\n Expected:\n" + _infoOneTimeProductPurchases + "\n Found:\n" + _existingOneTimeProductPurchases);
            }
        }, "89b017c3fb9e7cd7439bd5f54ad6b350", "f7ed814018ebd57913b2e8028cd12d50");
        // Combines config.a, config.b and the delegate into one helper configuration, which
        // config.c turns into the returned h_2.
        h_2.b_2 helperConfig = h_2.b_2.a(config.a).d(config.b).c(_openDelegate).b();
        return config.c.a(helperConfig);
    }

    @Override
    protected androidx.room.d_2 g() {
        // Both maps are empty and only oneTimeProductPurchases is named, so the d_2 built here
        // covers that one table.
        HashMap map = new HashMap(0);
        HashMap hashMap = new HashMap(0);
        return new androidx.room.d_2(this, map, hashMap, "oneTimeProductPurchases");
    }

    @Override
    protected Map q() {
        HashMap _hashMap = new HashMap();
        // Keys the converter list reported by OneTimeProductPurchaseDao_Impl to the DAO interface.
        _hashMap.put(OneTimeProductPurchaseDao.class, OneTimeProductPurchaseDao_Impl.getRequiredConverters());
        return _hashMap;
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    public List j(Map autoMigrationSpecs) {
        // autoMigrationSpecs is never read; every call returns a new empty list.
        return new ArrayList();
    }

    // Lazily creates the DAO, double-checked under the database lock
    @Override
    public OneTimeProductPurchaseDao getOneTimeProductDao() {
        // This fast path takes no lock once a DAO exists.
        if (this._dao != null) {
            return this._dao;
        }
        OneTimeProductPurchaseDao dao;
        synchronized (this) {
            // The check is repeated under the lock on this database, so two callers racing here
            // both get the same DAO instance.
            if (this._dao == null) {
                this._dao = new OneTimeProductPurchaseDao_Impl(this);
            }
            dao = this._dao;
        }
        return dao;
    }
}
