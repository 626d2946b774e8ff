// Stand-in for Realm (native library): an in-memory store of RealmObjects per configuration name.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static final Map<String, Realm> INSTANCES = new HashMap<>();
    private static Context applicationContext;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<RealmResults<?>> liveResults = new ArrayList<>();
    /** Tables as they were at beginTransaction, restored when a transaction fails. */
    private Map<Class<?>, List<RealmObject>> snapshot;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Every caller gets the one instance kept for the configuration name, on any thread and
        // with no close, whereas Realm hands each thread its own reference-counted instance.
        Realm realm = INSTANCES.get(configuration.name);
        if (realm == null) {
            realm = new Realm();
            INSTANCES.put(configuration.name, realm);
        }
        return realm;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void beginTransaction() {
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        snapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        snapshot = null;
        for (RealmResults<?> results : new ArrayList<>(liveResults)) {
            results.refresh();
        }
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void cancelTransaction() {
        // Puts back the table lists saved at beginTransaction, so added or removed objects are
        // undone, but fields set on stored objects stay changed, whereas Realm rolls back every
        // write.
        tables.clear();
        tables.putAll(snapshot);
        snapshot = null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        // Runs the transaction later on this thread's looper, or the main one, whereas Realm runs
        // it on a background thread with a Realm of its own.
        post(() -> executeTransaction(transaction));
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        post(() -> {
            try {
                executeTransaction(transaction);
            } catch (RuntimeException | Error e) {
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
        });
    }

    /**
     * The returned object is the stored one itself, so later field changes reach the store, and
     * nothing stops them outside a transaction, as Realm does for managed objects.
     */
    public <E extends RealmObject> E copyToRealm(E object, ImportFlag... flags) {
        E copy = copy(object);
        // Passes update false, so an object whose primary key is already stored is added beside
        // it, whereas Realm's copyToRealm throws on such a duplicate.
        store(copy, false);
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object, flags));
        }
        return stored;
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        E copy = copy(object);
        store(copy, true);
        return copy;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copy(object));
        }
        return copies;
    }

    /** A copy of the object and of the objects its fields and lists refer to, as Realm's copy calls make. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value instanceof RealmObject) {
                        value = copy(value);
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = new RealmList<>();
                        for (Object element : (RealmList<?>) value) {
                            list.add(element instanceof RealmObject ? copy(element) : element);
                        }
                        value = list;
                    }
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    void remove(Object object) {
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
    }

    void track(RealmResults<?> results) {
        if (!liveResults.contains(results)) {
            liveResults.add(results);
        }
    }

    void post(Runnable task) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(task);
    }

    /** Stores the object and, as Realm does, the objects its fields and lists refer to. */
    private void store(RealmObject object, boolean update) {
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<RealmObject> table = table(object.getClass());
        int at = -1;
        Field primaryKey = null;
        for (Class<?> c = object.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    primaryKey = field;
                }
            }
        }
        for (int i = 0; i < table.size() && at < 0; i++) {
            if (table.get(i) == object
                    || (update && primaryKey != null && Objects.equals(value(table.get(i), primaryKey.getName()), value(object, primaryKey.getName())))) {
                at = i;
            }
        }
        if (at >= 0) {
            table.set(at, object);
        } else {
            table.add(object);
        }
        for (Class<?> c = object.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Object child = value(object, field.getName());
                if (child instanceof RealmObject) {
                    store((RealmObject) child, update);
                } else if (child instanceof RealmList) {
                    for (Object element : (RealmList<?>) child) {
                        if (element instanceof RealmObject) {
                            store((RealmObject) element, update);
                        }
                    }
                }
            }
        }
    }

    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }
}
