/*
 * Holds one page of available charging packages as a results list of ResultsBean rows. Each row
 * carries its time range, power figures, discount amount and a nested definition holding the
 * package name. getSize gives the base class the row count.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class AvailableChargingBagListData extends BaseSwipeRefreshViewData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    @Override
    public int getSize() {
        // A null results list counts as zero rows, so callers need not check it first.
        return results == null ? 0 : results.size();
    }

    /**
     * Times are kept as unparsed strings; the three double fields are primitives and read as 0.0
     * until set.
     */
    public static class ResultsBean {
        private String id;
        private String beginTime;
        private String endTime;
        private double remainingPower;
        private double consumedPower;
        private double orderDiscountAmount;
        /**
         * Null until set, so reading the package name needs a check on this object first.
         */
        private ChargingPackageDefinitionBean chargingPackageDefinition;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public double getRemainingPower() {
            return remainingPower;
        }

        public void setRemainingPower(double remainingPower) {
            this.remainingPower = remainingPower;
        }

        public double getConsumedPower() {
            return consumedPower;
        }

        public void setConsumedPower(double consumedPower) {
            this.consumedPower = consumedPower;
        }

        public double getOrderDiscountAmount() {
            return orderDiscountAmount;
        }

        public void setOrderDiscountAmount(double orderDiscountAmount) {
            this.orderDiscountAmount = orderDiscountAmount;
        }

        public ChargingPackageDefinitionBean getChargingPackageDefinition() {
            return chargingPackageDefinition;
        }

        public void setChargingPackageDefinition(ChargingPackageDefinitionBean chargingPackageDefinition) {
            this.chargingPackageDefinition = chargingPackageDefinition;
        }
    }

    /**
     * Used only through chargingPackageDefinition and holds nothing but the name.
     */
    public static class ChargingPackageDefinitionBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
