// Stand-in for Realm's OrderedRealmCollection (the members the code calls).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    void deleteFromRealm(int location);

    RealmResults<E> sort(String fieldName, Sort sortOrder);

    OrderedRealmCollection<E> createSnapshot();
}
