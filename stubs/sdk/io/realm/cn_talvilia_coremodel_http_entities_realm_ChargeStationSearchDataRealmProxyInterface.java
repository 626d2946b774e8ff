// Stand-in for the Realm-generated proxy interface of ChargeStationSearchData (accessors only).
package io.realm;

public interface cn_talvilia_coremodel_http_entities_realm_ChargeStationSearchDataRealmProxyInterface {
    String realmGet$address();
    boolean realmGet$isChargeStationType();
    double realmGet$latitude();
    double realmGet$longitude();
    String realmGet$name();
    String realmGet$serialNumber();
    Long realmGet$timeStamp();
    void realmSet$address(String address);
    void realmSet$isChargeStationType(boolean isChargeStationType);
    void realmSet$latitude(double latitude);
    void realmSet$longitude(double longitude);
    void realmSet$name(String name);
    void realmSet$serialNumber(String serialNumber);
    void realmSet$timeStamp(Long timeStamp);
}
