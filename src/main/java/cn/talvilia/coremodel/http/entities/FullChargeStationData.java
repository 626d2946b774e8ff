/*
 * Stores the details of one charging station: name, serial number, province and city names,
 * address, coordinates and a count of available chargers. It is a flat holder with no nested types
 * and no logic. The strings can be null, while the primitive number fields default to zero until
 * set.
 */
package cn.talvilia.coremodel.http.entities;

public class FullChargeStationData {
    private String name;
    private String serialNumber;
    private String provinceName;
    private String cityName;
    private String address;
    /**
     * Latitude and longitude are doubles here, unlike the string coordinates in
     * HomePageStationListItemData, so no parsing is needed before numeric use.
     */
    private double latitude;
    private double longitude;
    /**
     * This is a primitive int, so an unset value reads 0, the same as a station with no free
     * chargers.
     */
    private int stationAvailableChargers;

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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStationAvailableChargers() {
        return stationAvailableChargers;
    }

    public void setStationAvailableChargers(int stationAvailableChargers) {
        this.stationAvailableChargers = stationAvailableChargers;
    }
}
