/*
 * Holds one charging station's summary: name, serial number, address, position, a floor price,
 * counts of available and total AC and DC charge points, and a provider name. Every member is a
 * plain field behind a getter and setter pair with no checks, so values pass through exactly as
 * set. Strings stay null and counts stay 0 until set, so an unset count cannot be told apart from
 * a real zero.
 */
package cn.talvilia.coremodel.http.entities;

public class ChargerStationDetailData {
    private String name;
    private String serialNumber;
    private String address;
    private String stationableType;
    /**
     * floorPrice, latitude and longitude are kept as text, not numbers, so callers must parse them
     * before any arithmetic or map use; the v3 station class holds the same three as doubles.
     */
    private String floorPrice;
    private String latitude;
    private String longitude;
    /**
     * Nothing ties available counts to totals: the setters accept, say, 5 available against 3
     * total, so a display of available over total cannot assume available is at most total.
     */
    private int acAvailableCount;
    private int acTotalCount;
    private int dcAvailableCount;
    private int dcTotalCount;
    private String serviceProvider;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStationableType() {
        return stationableType;
    }

    public void setStationableType(String stationableType) {
        this.stationableType = stationableType;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getAcAvailableCount() {
        return acAvailableCount;
    }

    public void setAcAvailableCount(int acAvailableCount) {
        this.acAvailableCount = acAvailableCount;
    }

    public int getAcTotalCount() {
        return acTotalCount;
    }

    public void setAcTotalCount(int acTotalCount) {
        this.acTotalCount = acTotalCount;
    }

    public int getDcAvailableCount() {
        return dcAvailableCount;
    }

    public void setDcAvailableCount(int dcAvailableCount) {
        this.dcAvailableCount = dcAvailableCount;
    }

    public int getDcTotalCount() {
        return dcTotalCount;
    }

    public void setDcTotalCount(int dcTotalCount) {
        this.dcTotalCount = dcTotalCount;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
