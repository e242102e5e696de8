package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm, whose native library does not load on a JVM: the calls this app makes,
 * keeping the objects of each configuration name in memory for the life of the process. Writes
 * made between beginTransaction and commitTransaction show only after the commit.
 */
public class Realm {
    private static final Map<String, List<RealmObject>> stores = new HashMap<>();
    private static final String DEFAULT_NAME = "default.realm";

    private final List<RealmObject> store;
    private List<RealmObject> pending;

    private Realm(String name) {
        synchronized (stores) {
            List<RealmObject> objects = stores.get(name);
            if (objects == null) {
                objects = new ArrayList<>();
                stores.put(name, objects);
            }
            store = objects;
        }
    }

    /**
     * Empty here, unlike Realm, where getDefaultInstance throws unless init was called first.
     */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm(DEFAULT_NAME);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration.getName());
    }

    public void beginTransaction() {
        pending = new ArrayList<>();
    }

    public void commitTransaction() {
        synchronized (store) {
            store.addAll(pending);
        }
        pending = null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    public void insert(RealmObject object) {
        if (pending == null) {
            throw new IllegalStateException("insert outside a transaction");
        }
        pending.add(object);
    }

    /**
     * Results are copied out when where runs, so later commits never show in them, unlike Realm's
     * live, auto-updating results.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        RealmResults<E> results = new RealmResults<>();
        synchronized (store) {
            for (RealmObject object : store) {
                if (clazz.isInstance(object)) {
                    results.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(results);
    }

    /** The objects live in memory for the process, so an instance holds nothing to release. */
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
