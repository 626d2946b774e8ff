/*
 * Holds the user's favourite charge stations as a results list, each identified by name and serial
 * number.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargeStationFavouritesData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Only name and serialNumber are kept; both are null until set.
     */
    public static class ResultsBean {
        private String name;
        private String serialNumber;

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
    }
}
