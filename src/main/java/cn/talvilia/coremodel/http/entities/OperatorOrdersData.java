/*
 * Wraps a list of order entries, each with a trade number, a station name, consumed power as text,
 * a charging finish time and a payment holding actual and reward amounts. PaymentBean is declared
 * at the outer level and referenced from each ResultsBean. There is no size logic, so results may
 * be null.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class OperatorOrdersData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String tradeNumber;
        private String chargeStationName;
        /**
         * Consumed power is text, not a number, so arithmetic over several orders needs each value
         * parsed first.
         */
        private String consumedPower;
        /**
         * This is a primitive long, so an absent finish time reads 0.
         */
        private long chargingFinishedAt;
        private PaymentBean payment;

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

        public long getChargingFinishedAt() {
            return chargingFinishedAt;
        }

        public void setChargingFinishedAt(long chargingFinishedAt) {
            this.chargingFinishedAt = chargingFinishedAt;
        }

        public PaymentBean getPayment() {
            return payment;
        }

        public void setPayment(PaymentBean payment) {
            this.payment = payment;
        }
    }

    /**
     * Both amounts are strings, so a total of actual plus reward needs each one parsed. The
     * payment itself may also be null on an entry.
     */
    public static class PaymentBean {
        private String actualAmount;
        private String rewardAmount;

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }
}
