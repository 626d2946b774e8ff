/*
 * Wraps a Realm with helpers that insert, query, update and delete model objects by class.
 * getInstance stores the most recent non-null Realm in a static field, and every method of the one
 * shared instance works against whatever Realm that field holds at call time. Synchronous writes
 * run in executeTransaction on the caller's thread. The async variants use
 * executeTransactionAsync, which hands their transaction body a background Realm. Lookups take the
 * field name as a string, and the set methods reuse that same string as the name of a setter found
 * by reflection.
 */
package cn.talvilia.utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.ImportFlag;
import io.realm.OrderedRealmCollection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * RealmHelper for easy CRUD
 * 数据库管理类，作用：插入，查询，修改，删除数据
 * 单例模式
 */

public class RealmHelper {


    /**
     * Shared by the single instance and replaced whenever getInstance receives a non-null Realm.
     */
    private static Realm realm;

    private RealmHelper(Realm realm) {
        this.realm = realm;
    }

    /**
     * This holder class is loaded on the first getInstance call, after that call has already
     * stored its Realm. The instance is therefore built once, from that Realm.
     */
    private static class InstanceHolder {
        private static RealmHelper instance = new RealmHelper(realm);
    }

    /**
     * A null argument keeps the Realm stored earlier. If no Realm was ever stored, the field stays
     * null and every method fails with NullPointerException.
     */
    public static RealmHelper getInstance(Realm realm) {
        if (realm != null)
            RealmHelper.realm = realm;

        return RealmHelper.InstanceHolder.instance;
    }

    public void insert(final RealmObject data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealm adds a managed copy of data. For a class with a primary key, an
                // existing row with the same key makes the call throw instead of overwriting that
                // row.
                realm.copyToRealm(data, new ImportFlag[0]);   //insert
            }
        });
    }

    public void insert(final List<? extends RealmObject> data) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Every element is copied in one transaction, so if any copy throws, the
                // transaction is cancelled and none of the list is written.
                realm.copyToRealm(data, new ImportFlag[0]);
            }
        });
    }

    /**
     * Same body as insert(RealmObject), but onSuccess and onError are passed to the overload that accepts
     * them.
     */
    public void insertAsync(final RealmObject data, Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(data, new ImportFlag[0]);
            }
        }, onSuccess, onError);
    }

    public void insertOrUpdateAsync(final RealmObject data, Realm.Transaction.OnSuccess onSuccess, Realm.Transaction.OnError onError) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike insertAsync, an existing row with the same primary key is updated instead
                // of raising an error. onSuccess or onError runs once the background transaction
                // ends.
                realm.copyToRealmOrUpdate(data, new ImportFlag[0]);
            }
        }, onSuccess, onError);
    }

    /**
     * No callbacks are passed, so the caller learns nothing about when the write finishes or
     * whether it fails.
     */
    public void insertAsync(final List<? extends RealmObject> data) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(data, new ImportFlag[0]);
            }
        });
    }

    public void deleteAll(final Class<? extends RealmObject> clazz) {
        // The query runs before the transaction, and its results are deleted inside it on the same
        // thread.
        final RealmResults results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    public void deleteAllAsync(final Class<? extends RealmObject> clazz) {
        final RealmResults results = realm.where(clazz).findAll();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query runs again on the background Realm given to execute, because results
                // from the caller's Realm are confined to the caller's thread.
                realm.where(clazz).findAll().deleteAllFromRealm();
            }
        });

    }

    /**
     * Removes the first object in the unsorted findAll order. With no objects of the class,
     * nothing is deleted.
     */
    public void deleteFirst(final Class<? extends RealmObject> clazz) {
        final RealmResults results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteFirstFromRealm();
            }
        });
    }

    public void deleteLast(final Class<? extends RealmObject> clazz) {
        final RealmResults results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteLastFromRealm();
            }
        });
    }

    /**
     * index counts positions in the unsorted findAll order of the class.
     */
    public void deleteAt(final Class<? extends RealmObject> clazz, final int index) {
        final RealmResults results = realm.where(clazz).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ((OrderedRealmCollection) results).deleteFromRealm(index);
            }
        });
    }

    public RealmResults<? extends RealmObject> findAll(Class<? extends RealmObject> clazz) {
        return realm.where(clazz).findAll();
    }


    /**
     * The class needs a field named timeStamp. Results are sorted newest first and at most count
     * objects come back: with 25 matches and count 10, a subList view of the first 10 is returned,
     * and with 5 matches all 5 are returned. The objects remain managed and are not copies.
     */
    public List<? extends RealmObject> findRecent(Class<? extends RealmObject> clazz, int count) {
        List<? extends RealmObject> t1s = realm.where(clazz).sort("timeStamp", Sort.DESCENDING).findAll();
        return t1s.size() > count ? t1s.subList(0, count) : t1s;
    }

    public RealmResults<? extends RealmObject> findAllAsync(Class<? extends RealmObject> clazz) {
        // Returns at once, and the results stay empty until the background query has loaded them.
        return realm.where(clazz).findAllAsync();
    }


    public RealmObject findFirstWhere(Class<? extends RealmObject> clazz, String key, String value) throws NoSuchFieldException {
        // Returns null when no object holds the given value.
        RealmObject t1 = realm.where(clazz).equalTo(key, value).findFirst();
        return t1;
    }

    public RealmResults<? extends RealmObject> findAllWhere(Class<? extends RealmObject> clazz, String key, String value) throws NoSuchFieldException {
        RealmResults<? extends RealmObject> dataList = realm.where(clazz).equalTo(key, value).findAll();
        return dataList;
    }

    public RealmResults<? extends RealmObject> findAllWhereAsync(Class<? extends RealmObject> clazz, String key, String value) throws NoSuchFieldException {
        RealmResults<? extends RealmObject> dataList = realm.where(clazz).equalTo(key, value).findAllAsync();
        return dataList;
    }

    public RealmObject findFirstWhere(Class<? extends RealmObject> clazz, String key, int value) throws NoSuchFieldException {

        // Returns null when no object holds the given int value.
        RealmObject t1 = realm.where(clazz).equalTo(key, value).findFirst();
        return t1 == null ? null : t1;
    }

    public RealmResults<? extends RealmObject> findAllWhere(Class<? extends RealmObject> clazz, String key, int value) throws NoSuchFieldException {

        RealmResults<? extends RealmObject> dataList = realm.where(clazz).equalTo(key, value).findAll();
        return dataList;
    }

    public RealmResults<? extends RealmObject> findAllWhereAsync(Class<? extends RealmObject> clazz, String key, int value) throws NoSuchFieldException {

        RealmResults<? extends RealmObject> dataList = realm.where(clazz).equalTo(key, value).findAllAsync();
        return dataList;
    }


    /**
     * The results are sorted on key and then passed to realm.copyFromRealm as an Iterable. That call's list is
     * returned, not the sorted results themselves.
     */
    public List<? extends RealmObject> findAllSorted(Class<? extends RealmObject> clazz, String key) {
        // Sorts ascending on key. copyFromRealm detaches the objects, so the returned list is
        // unmanaged and changes made to it are not written back.
        RealmResults<? extends RealmObject> dataList = ((OrderedRealmCollection) realm.where(clazz).findAll())
                .sort(key, Sort.ASCENDING);
        return realm.copyFromRealm((Iterable) dataList);
    }


    /**
     * Same as findAllSorted, but the largest key value comes first.
     */
    public List<? extends RealmObject> findAllSortedDescending(Class<? extends RealmObject> clazz, String key) {
        RealmResults<? extends RealmObject> dataList = ((OrderedRealmCollection) realm.where(clazz).findAll())
                .sort(key, Sort.DESCENDING);
        return realm.copyFromRealm((Iterable) dataList);
    }


    /**
     * fieldName serves twice. It names the field the query matches against value, and it names a
     * public method on clazz that takes one String and receives newString. With fieldName "name",
     * the class needs both a field name and a method name(String).
     */
    public void setString(Class<? extends RealmObject> clazz, String fieldName, String value, String newString) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        // Only the first match is changed. With no match, result is null and the invoke throws
        // NullPointerException, which leaves the transaction to be cancelled in the finally block.
        RealmObject result = realm.where(clazz).equalTo(fieldName, value).findFirst();


        // The lookup and the invoke sit between realm.beginTransaction() and realm.commitTransaction(). If either throws, the
        // transaction is cancelled instead.
        realm.beginTransaction();
        try {
            Method method = clazz.getMethod(fieldName, String.class);
            method.invoke(result, newString);

            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction())
                realm.cancelTransaction();
        }
    }

    /**
     * The int counterpart of setString: it matches value in fieldName and passes newInt to the
     * method of that name that takes an int.
     */
    public void setInt(Class<? extends RealmObject> clazz, String fieldName, int value, int newInt) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        RealmObject result = realm.where(clazz).equalTo(fieldName, value).findFirst();


        realm.beginTransaction();
        try {
            Method method = clazz.getMethod(fieldName, int.class);
            method.invoke(result, newInt);

            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction())
                realm.cancelTransaction();
        }


    }

    public void setStringForAll(Class<? extends RealmObject> clazz, String fieldName, String value, String newString) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        // All matches are fetched before realm.beginTransaction(). The loop then invokes the method on each one
        // in index order.
        RealmResults<? extends RealmObject> results = realm.where(clazz).equalTo(fieldName, value).findAll();


        realm.beginTransaction();


        Method method = clazz.getMethod(fieldName, String.class);

        // Setting the matched field changes which objects the live results contain while the loop
        // is still running. The snapshot keeps every original match at a fixed index, so each one
        // is updated once.
        OrderedRealmCollection<? extends RealmObject> snapshot = results.createSnapshot();
        for (int i = 0; i < snapshot.size(); i++) {
                method.invoke(snapshot.get(i), newString);

        }
        realm.commitTransaction();
    }

    public void setIntForAll(Class<? extends RealmObject> clazz, String fieldName, int value, int newInt) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        RealmResults<? extends RealmObject> results = realm.where(clazz).equalTo(fieldName, value).findAll();


        realm.beginTransaction();


        Method method = clazz.getMethod(fieldName, int.class);

        // Uses the same snapshot approach as setStringForAll, so objects whose int changes stay in
        // the loop.
        OrderedRealmCollection<? extends RealmObject> snapshot = results.createSnapshot();
        for (int i = 0; i < snapshot.size(); i++) {
            method.invoke(snapshot.get(i), newInt);

        }
        realm.commitTransaction();
    }


}
