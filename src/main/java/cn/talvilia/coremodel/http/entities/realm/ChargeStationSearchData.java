/*
 * Realm entity for one saved station search entry, keyed by name, with coordinates, address, a
 * station-type flag, a serial number and a timestamp. Every public getter and setter goes through
 * the matching realmGet$ or realmSet$ accessor. On an unmanaged object that accessor reads or
 * writes the plain field, while a managed Realm proxy subclass overrides it so the same calls
 * reach the stored row. The constructor injects the Realm object context only when the instance is
 * such a proxy.
 */
package cn.talvilia.coremodel.http.entities.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.cn_talvilia_coremodel_http_entities_realm_ChargeStationSearchDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChargeStationSearchData extends RealmObject implements cn_talvilia_coremodel_http_entities_realm_ChargeStationSearchDataRealmProxyInterface {
    /**
     * Because name is the primary key, it must be unique among stored entries. Saving a second
     * entry with the same name clashes with the existing row, or replaces it under an update-style
     * copy.
     */
    @PrimaryKey
    private String name;
    private double latitude;
    private double longitude;
    private String address;
    private boolean isChargeStationType;
    private String serialNumber;
    /**
     * A boxed Long, so the timestamp can be null, unlike the primitive fields, which default to 0
     * or false.
     */
    private Long timeStamp;

    /**
     * For a plain new instance the instanceof test fails and nothing happens, since only proxies
     * need their context set before use.
     */
    public ChargeStationSearchData() {
        // Realm proxy initialisation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(Long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public String getSerialNumber() {
        return realmGet$serialNumber();
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    public boolean isChargeStationType() {
        return realmGet$isChargeStationType();
    }

    /**
     * Writes the isChargeStationType field even though the setter name drops the is prefix.
     */
    public void setChargeStationType(boolean chargeStationType) {
        realmSet$isChargeStationType(chargeStationType);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    /**
     * Prints name, type flag, coordinates and address through the accessors, so it also works on
     * managed proxies; serial number and timestamp are not shown.
     */
    @Override
    public String toString() {
        return "ChargeStationSearchData{" +
                "name='" + realmGet$name() + '\'' +
                ", isChargeStationType=" + realmGet$isChargeStationType() +
                ", latitude=" + realmGet$latitude() +
                ", longitude=" + realmGet$longitude() +
                ", address='" + realmGet$address() + '\'' +
                '}';
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public boolean realmGet$isChargeStationType() {
        return isChargeStationType;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public Long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$isChargeStationType(boolean isChargeStationType) {
        this.isChargeStationType = isChargeStationType;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public void realmSet$timeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
