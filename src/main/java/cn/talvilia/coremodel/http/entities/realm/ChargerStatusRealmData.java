/*
 * Realm entity wrapping a versioned snapshot of charging stations: a version number, a count and a
 * RealmList of ChargeStationsBeanRealmData rows. Getters and setters delegate to realmGet$ and
 * realmSet$ accessors, which a managed proxy overrides, and the constructor injects the Realm
 * context only for proxies.
 */
package cn.talvilia.coremodel.http.entities.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.cn_talvilia_coremodel_http_entities_realm_ChargerStatusRealmDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChargerStatusRealmData extends RealmObject implements cn_talvilia_coremodel_http_entities_realm_ChargerStatusRealmDataRealmProxyInterface {

    /**
     * A boxed Long, so version can be null before it is set.
     */
    private Long version;
    /**
     * count is stored separately and is not recomputed from the list, so it can differ from the
     * list's size if only one of them is updated.
     */
    private int count;
    /**
     * Starts null on an unmanaged object until a list is set.
     */
    private RealmList<ChargeStationsBeanRealmData> ev_charging_stations;

    public ChargerStatusRealmData() {
        // Realm proxy initialisation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<ChargeStationsBeanRealmData> getEv_charging_stations() {
        return realmGet$ev_charging_stations();
    }

    public void setEv_charging_stations(RealmList<ChargeStationsBeanRealmData> ev_charging_stations) {
        realmSet$ev_charging_stations(ev_charging_stations);
    }

    public Long getVersion() {
        return realmGet$version();
    }

    public void setVersion(Long version) {
        realmSet$version(version);
    }

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    /**
     * Includes the whole list through its own toString, so the output grows with the number of
     * stations.
     */
    @Override
    public String toString() {
        return "ChargerStatusRealmData{" +
                "version=" + realmGet$version() +
                ", count=" + realmGet$count() +
                ", chargeStations=" + realmGet$ev_charging_stations() +
                '}';
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    /**
     * Raw RealmList here, while the public getter returns RealmList<ChargeStationsBeanRealmData>. Setting
     * through realmSet$ skips the element type check that the typed setter gives.
     */
    @Override
    public RealmList realmGet$ev_charging_stations() {
        return ev_charging_stations;
    }

    @Override
    public Long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$ev_charging_stations(RealmList ev_charging_stations) {
        this.ev_charging_stations = ev_charging_stations;
    }

    @Override
    public void realmSet$version(Long version) {
        this.version = version;
    }
}
