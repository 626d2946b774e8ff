/*
 * Holds a list of charge stations, each with naming, location, distance, AC and DC gun counts and
 * a current total price. Unlike the list page types, it does not extend BaseSwipeRefreshViewData
 * and has no getSize. Callers therefore handle a null results list themselves.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargeStationDataV3 {
    /**
     * Null until set; getResults returns this same list, so changes made through it are seen here.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Strings stay null until set, while the numeric fields are primitives and read 0 or 0.0 until
     * set, so a missing value cannot be told apart from zero.
     */
    public static class ResultsBean {
        private String name;
        private String serialNumber;
        private String province;
        private String city;
        private String address;
        private String stationableType;
        /**
         * Latitude and longitude are kept as separate doubles; nothing here checks their ranges.
         */
        private double latitude;
        private double longitude;
        /**
         * Held as received; it is not computed from latitude and longitude here.
         */
        private double distance;
        /**
         * Each kind has a total count and an available count side by side; nothing here keeps the
         * available count at or below the total.
         */
        private int acGunsCount;
        private int acAvailableGunsCount;
        private int dcGunsCount;
        private int dcAvailableGunsCount;
        /**
         * Stored as a double as received, with no rounding or formatting here.
         */
        private double currentTotalPrice;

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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getAcGunsCount() {
            return acGunsCount;
        }

        public void setAcGunsCount(int acGunsCount) {
            this.acGunsCount = acGunsCount;
        }

        public int getAcAvailableGunsCount() {
            return acAvailableGunsCount;
        }

        public void setAcAvailableGunsCount(int acAvailableGunsCount) {
            this.acAvailableGunsCount = acAvailableGunsCount;
        }

        public int getDcGunsCount() {
            return dcGunsCount;
        }

        public void setDcGunsCount(int dcGunsCount) {
            this.dcGunsCount = dcGunsCount;
        }

        public int getDcAvailableGunsCount() {
            return dcAvailableGunsCount;
        }

        public void setDcAvailableGunsCount(int dcAvailableGunsCount) {
            this.dcAvailableGunsCount = dcAvailableGunsCount;
        }

        public double getCurrentTotalPrice() {
            return currentTotalPrice;
        }

        public void setCurrentTotalPrice(double currentTotalPrice) {
            this.currentTotalPrice = currentTotalPrice;
        }
    }
}
