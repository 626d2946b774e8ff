/*
 * Holds a list of favourite charging-station entries and extends BaseSwipeRefreshViewData, with
 * getSize reporting how many entries are present. Each entry stores a name, serial number,
 * location text, coordinates as doubles and a count of available chargers. Nothing is validated on
 * set.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class FavouritesListData extends BaseSwipeRefreshViewData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Returns the results count, or 0 when results has not been set; a list of two favourites
     * gives 2.
     */
    @Override
    public int getSize() {
        return results == null ? 0 : results.size();
    }

    /**
     * One favourite entry. Its string fields may be null, while the numeric ones default to zero.
     */
    public static class ResultsBean {
        private String name;
        private String serialNumber;
        private String province;
        private String city;
        private String address;
        /**
         * The coordinates are primitive doubles, so an entry never has null coordinates. Unset
         * ones read as 0.0, which cannot be told apart from a real zero value.
         */
        private double latitude;
        private double longitude;
        private int availableChargersCount;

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

        public int getAvailableChargersCount() {
            return availableChargersCount;
        }

        public void setAvailableChargersCount(int availableChargersCount) {
            this.availableChargersCount = availableChargersCount;
        }
    }
}
