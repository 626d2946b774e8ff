// Stand-in for the Realm-generated proxy interface of ChargerStatusRealmData (accessors only).
package io.realm;

public interface cn_talvilia_coremodel_http_entities_realm_ChargerStatusRealmDataRealmProxyInterface {
    int realmGet$count();
    RealmList realmGet$ev_charging_stations();
    Long realmGet$version();
    void realmSet$count(int count);
    void realmSet$ev_charging_stations(RealmList ev_charging_stations);
    void realmSet$version(Long version);
}
