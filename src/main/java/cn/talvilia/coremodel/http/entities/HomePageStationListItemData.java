/*
 * Wraps a list of station entries, each with a name, serial number, province, city, address,
 * coordinates and separate AC and DC available gun counts. It does not extend
 * BaseSwipeRefreshViewData and has no getSize, so an unset results list is null rather than being
 * treated as empty. The entries are plain setter-filled holders with no validation.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class HomePageStationListItemData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One station entry. Its string fields may be null, while the gun counts default to zero.
     */
    public static class ResultsBean {
        private String name;
        private String serialNumber;
        private String province;
        private String city;
        private String address;
        /**
         * The coordinates are strings here, unlike the doubles in FavouritesListData, so numeric
         * use needs parsing, and Double.parseDouble throws on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        /**
         * The AC and DC counts are kept apart as primitive ints, so a total needs both summed: 2
         * AC plus 3 DC gives 5. Unset counts read 0.
         */
        private int acAvailableGunsCount;
        private int dcAvailableGunsCount;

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

        public int getAcAvailableGunsCount() {
            return acAvailableGunsCount;
        }

        public void setAcAvailableGunsCount(int acAvailableGunsCount) {
            this.acAvailableGunsCount = acAvailableGunsCount;
        }

        public int getDcAvailableGunsCount() {
            return dcAvailableGunsCount;
        }

        public void setDcAvailableGunsCount(int dcAvailableGunsCount) {
            this.dcAvailableGunsCount = dcAvailableGunsCount;
        }

        public static class AppTagsBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
