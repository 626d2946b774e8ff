/*
 * Holds a fuller station record: location as province, city, address and double coordinates,
 * service contact and hours, a price range, rating and comment counts, a charging flag, a provider
 * object, a picture list and a group list. Setters store the references they are given and getters
 * return them, so a list handed in is the same list handed out, and a change made through either
 * is seen through both. Numbers default to 0, the flag to false, and the provider and both lists
 * to null until set, so callers check for null before iterating.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargerStationDetailDataV3 {
    private String id;
    private String name;
    private String province;
    private String city;
    private String address;
    private String serviceTel;
    private String serviceHours;
    private String parkingFee;
    private String stationableType;
    private double latitude;
    private double longitude;
    /**
     * ceilingPrice and floorPrice bound a price range, but nothing here requires floor to be at
     * most ceiling, so a record with floor 1.2 and ceiling 0.8 is stored as given.
     */
    private double ceilingPrice;
    private double floorPrice;
    /**
     * avgStars is a float while the other numbers are doubles or ints; an unset rating reads 0.0,
     * the same as a rating of zero.
     */
    private float avgStars;
    private int carTypesCount;
    private int stationCommentsCount;
    private boolean supportCharging;
    private ServiceProviderBean serviceProvider;
    private List<PicturesBean> pictures;
    /**
     * Group elements use the GroupBean nested in GroupApplicationData, not the like-named
     * GroupBean in CouponAndGroupDiscountData, so importing the wrong one will not type-check
     * here.
     */
    private List<GroupApplicationData.GroupBean> groups;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getServiceHours() {
        return serviceHours;
    }

    public void setServiceHours(String serviceHours) {
        this.serviceHours = serviceHours;
    }

    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }

    public String getStationableType() {
        return stationableType;
    }

    public void setStationableType(String stationableType) {
        this.stationableType = stationableType;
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

    public double getCeilingPrice() {
        return ceilingPrice;
    }

    public void setCeilingPrice(double ceilingPrice) {
        this.ceilingPrice = ceilingPrice;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public float getAvgStars() {
        return avgStars;
    }

    public void setAvgStars(float avgStars) {
        this.avgStars = avgStars;
    }

    public int getCarTypesCount() {
        return carTypesCount;
    }

    public void setCarTypesCount(int carTypesCount) {
        this.carTypesCount = carTypesCount;
    }

    public int getStationCommentsCount() {
        return stationCommentsCount;
    }

    public void setStationCommentsCount(int stationCommentsCount) {
        this.stationCommentsCount = stationCommentsCount;
    }

    public boolean isSupportCharging() {
        return supportCharging;
    }

    public void setSupportCharging(boolean supportCharging) {
        this.supportCharging = supportCharging;
    }

    public ServiceProviderBean getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProviderBean serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public List<GroupApplicationData.GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupApplicationData.GroupBean> groups) {
        this.groups = groups;
    }

    /**
     * Wraps only the provider's name, so reading getServiceProvider().getName() needs a null check
     * on the provider first.
     */
    public static class ServiceProviderBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One picture entry holding a single string, mediumUrl; no other fields are kept per picture.
     */
    public static class PicturesBean {
        private String mediumUrl;

        public String getMediumUrl() {
            return mediumUrl;
        }

        public void setMediumUrl(String mediumUrl) {
            this.mediumUrl = mediumUrl;
        }
    }
}
