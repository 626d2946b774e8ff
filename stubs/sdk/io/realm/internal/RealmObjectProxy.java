// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the in-memory stand-in makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
