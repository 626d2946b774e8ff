// Stand-in for Realm's RealmResults: the objects a query matched, re-run after each commit once listened to.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Items here change only through load(), which refresh() runs and realm.track() is handed for,
 * unlike Realm, where results on a looper thread update after every commit even with no listener.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> items = new ArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    void load() {
        items = query.evaluate();
    }

    void refresh() {
        load();
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Returns nothing in this stub, unlike Realm's deleteAllFromRealm, deleteFirstFromRealm and
     * deleteLastFromRealm, which return whether anything was deleted.
     */
    public void deleteAllFromRealm() {
        for (E object : items) {
            realm.remove(object);
        }
        items = new ArrayList<>();
    }

    public void deleteFirstFromRealm() {
        if (!items.isEmpty()) {
            deleteFromRealm(0);
        }
    }

    public void deleteLastFromRealm() {
        if (!items.isEmpty()) {
            deleteFromRealm(items.size() - 1);
        }
    }

    @Override
    public void deleteFromRealm(int location) {
        realm.remove(items.remove(location));
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(realm, query.sorted(fieldName, sortOrder));
        sorted.load();
        return sorted;
    }

    /** The objects as they are now, unchanged by later commits. */
    @Override
    public OrderedRealmCollection<E> createSnapshot() {
        RealmResults<E> snapshot = new RealmResults<>(realm, query);
        snapshot.items = new ArrayList<>(items);
        return snapshot;
    }

    /**
     * A null listener is stored here, unlike Realm, which throws IllegalArgumentException for it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        realm.track(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }
}
