/*
 * Holds a list of charging records reduced to trade number, status and the charger's serial
 * number. Unlike ChargingRecordsData it has no base class and no size method, so results may be
 * null and callers check it before iterating.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargingRecordsEntity {
    private List<RecordBean> results;

    public List<RecordBean> getResults() {
        return results;
    }

    public void setResults(List<RecordBean> results) {
        this.results = results;
    }

    public static class RecordBean {
        private String tradeNumber;
        private String status;
        /**
         * The charger is its own object holding only serialNumber, so reading it takes
         * getCharger() then getSerialNumber(), with a null check on the charger.
         */
        private ChargerBean charger;

        public String getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(String tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ChargerBean getCharger() {
            return charger;
        }

        public void setCharger(ChargerBean charger) {
            this.charger = charger;
        }
    }

    public static class ChargerBean {
        private String serialNumber;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
