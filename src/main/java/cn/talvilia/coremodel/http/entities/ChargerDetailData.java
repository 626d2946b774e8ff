/*
 * Holds the full detail of one charger: plain string and boolean fields, lists and several small
 * nested beans. Status appears twice, as the top-level status and again under
 * chargerRelation.charger.status, both as a StatusBean with a code and a name. NameBean is shared
 * by chargerType, serviceProvider, city, district, town and each carTypes entry, and groups reuse
 * GroupApplicationData.GroupBean. Every getter returns the stored reference, so lists handed out
 * are the same ones held here.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargerDetailData {
    private String name;
    private String serialNumber;
    private String sourceType;
    /**
     * ratedPower and minimumTurnOnBalance are kept as strings; nothing here parses them into
     * numbers.
     */
    private String ratedPower;
    private String minimumTurnOnBalance;
    private String parkingDescription;
    /**
     * Kept as a raw string; no time parsing happens in this class.
     */
    private String lastStartTime;
    /**
     * A primitive, so it reads false until set and cannot show a missing value.
     */
    private boolean supportCharging;
    /**
     * The top-level status; a second StatusBean is reached through chargerRelation, and nothing
     * here keeps the two in step.
     */
    private StatusBean status;
    /**
     * Each NameBean holds only a name, so reading these needs a null check on the bean before
     * getName.
     */
    private NameBean chargerType;
    private NameBean serviceProvider;
    private NameBean city;
    private NameBean district;
    private NameBean town;
    private PlugTypeBean plugType;
    private ChargeStationBean chargeStation;
    private ChargerRelationBean chargerRelation;
    /**
     * Lists are null until set; getters return them directly, so a change made through a returned
     * list alters this object.
     */
    private List<NameBean> carTypes;
    /**
     * The element type comes from GroupApplicationData, not from this class.
     */
    private List<GroupApplicationData.GroupBean> groups;
    private List<StationPictureBean> stationPicture;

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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getRatedPower() {
        return ratedPower;
    }

    public void setRatedPower(String ratedPower) {
        this.ratedPower = ratedPower;
    }

    public String getMinimumTurnOnBalance() {
        return minimumTurnOnBalance;
    }

    public void setMinimumTurnOnBalance(String minimumTurnOnBalance) {
        this.minimumTurnOnBalance = minimumTurnOnBalance;
    }

    public String getParkingDescription() {
        return parkingDescription;
    }

    public void setParkingDescription(String parkingDescription) {
        this.parkingDescription = parkingDescription;
    }

    public String getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public boolean isSupportCharging() {
        return supportCharging;
    }

    public void setSupportCharging(boolean supportCharging) {
        this.supportCharging = supportCharging;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public NameBean getChargerType() {
        return chargerType;
    }

    public void setChargerType(NameBean chargerType) {
        this.chargerType = chargerType;
    }

    public NameBean getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(NameBean serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public NameBean getCity() {
        return city;
    }

    public void setCity(NameBean city) {
        this.city = city;
    }

    public NameBean getDistrict() {
        return district;
    }

    public void setDistrict(NameBean district) {
        this.district = district;
    }

    public NameBean getTown() {
        return town;
    }

    public void setTown(NameBean town) {
        this.town = town;
    }

    public PlugTypeBean getPlugType() {
        return plugType;
    }

    public void setPlugType(PlugTypeBean plugType) {
        this.plugType = plugType;
    }

    public ChargeStationBean getChargeStation() {
        return chargeStation;
    }

    public void setChargeStation(ChargeStationBean chargeStation) {
        this.chargeStation = chargeStation;
    }

    public ChargerRelationBean getChargerRelation() {
        return chargerRelation;
    }

    public void setChargerRelation(ChargerRelationBean chargerRelation) {
        this.chargerRelation = chargerRelation;
    }

    public List<NameBean> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<NameBean> carTypes) {
        this.carTypes = carTypes;
    }

    public List<GroupApplicationData.GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupApplicationData.GroupBean> groups) {
        this.groups = groups;
    }

    public List<StationPictureBean> getStationPicture() {
        return stationPicture;
    }

    public void setStationPicture(List<StationPictureBean> stationPicture) {
        this.stationPicture = stationPicture;
    }

    /**
     * Pairs a code with a name; both are strings and neither is checked here.
     */
    public static class StatusBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Single-name wrapper shared by several fields above and by carTypes entries.
     */
    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Adds an icon URL to the plug name.
     */
    public static class PlugTypeBean {
        private String name;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Station id, name and address, all as strings.
     */
    public static class ChargeStationBean {
        private String id;
        private String name;
        private String address;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Wraps ChargerBean, whose only content is a StatusBean, so reaching this status takes
     * getChargerRelation().getCharger().getStatus() with a null check at each step.
     */
    public static class ChargerRelationBean {
        private ChargerBean charger;

        public ChargerBean getCharger() {
            return charger;
        }

        public void setCharger(ChargerBean charger) {
            this.charger = charger;
        }

        public static class ChargerBean {
            private StatusBean status;

            public StatusBean getStatus() {
                return status;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }
        }
    }

    /**
     * Each picture holds only urlMedium.
     */
    public static class StationPictureBean {
        private String urlMedium;

        public String getUrlMedium() {
            return urlMedium;
        }

        public void setUrlMedium(String urlMedium) {
            this.urlMedium = urlMedium;
        }
    }
}
