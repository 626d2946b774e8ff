/*
 * Holds a list of brief charging records, each reduced to trade number, station name, consumed
 * power, amount and status as strings. It extends BaseSwipeRefreshViewData and answers getSize
 * with the number of records it holds.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargingRecordsData extends BaseSwipeRefreshViewData {
    private List<RecordBean> results;

    public List<RecordBean> getResults() {
        return results;
    }

    public void setResults(List<RecordBean> results) {
        this.results = results;
    }

    /**
     * getSize counts results and returns 0 when results is null, so a reply without a list reads
     * as empty instead of throwing; with three records set it returns 3.
     */
    @Override
    public int getSize() {
        return results == null ? 0 : results.size();
    }

    /**
     * This RecordBean is separate from the like-named one in ChargingRecordsEntity and shares only
     * tradeNumber and status with it.
     */
    public static class RecordBean {
        private String tradeNumber;
        private String chargeStationName;
        private String consumedPower;
        private String amount;
        private String status;

        public String getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(String tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public String getChargeStationName() {
            return chargeStationName;
        }

        public void setChargeStationName(String chargeStationName) {
            this.chargeStationName = chargeStationName;
        }

        public String getConsumedPower() {
            return consumedPower;
        }

        public void setConsumedPower(String consumedPower) {
            this.consumedPower = consumedPower;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
