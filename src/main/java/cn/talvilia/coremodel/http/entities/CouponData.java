/*
 * Holds a list of coupon results, each pairing an id, status and validity window with a coupon
 * definition and the charging stations it applies to. The outer class extends
 * BaseSwipeRefreshViewData and reports its size from the results list. Everything else is plain
 * getter and setter storage with no validation or defaults, so any reference field, list or boxed
 * number stays null until it is set.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class CouponData extends BaseSwipeRefreshViewData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Counts the results list and treats an unset list as empty: null gives 0, and a list of four
     * coupons gives 4. The null check means callers need not set results before asking for the
     * size.
     */
    @Override
    public int getSize() {
        return results == null ? 0 : results.size();
    }

    /**
     * One coupon entry. Its definition and its station list are separate types, and
     * CouponDefinitionBean and LimitationBean are declared at the outer level rather than inside
     * this class.
     */
    public static class ResultsBean {
        private String id;
        private String status;
        /**
         * The begin and end times are boxed Integers, so they are null when absent, and unboxing
         * them to int in that state throws NullPointerException.
         */
        private Integer beginTime;
        private Integer endTime;
        private CouponDefinitionBean couponDefinition;
        private List<ChargeStationsBean> chargeStations;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(Integer beginTime) {
            this.beginTime = beginTime;
        }

        public Integer getEndTime() {
            return endTime;
        }

        public void setEndTime(Integer endTime) {
            this.endTime = endTime;
        }

        public CouponDefinitionBean getCouponDefinition() {
            return couponDefinition;
        }

        public void setCouponDefinition(CouponDefinitionBean couponDefinition) {
            this.couponDefinition = couponDefinition;
        }

        public List<ChargeStationsBean> getChargeStations() {
            return chargeStations;
        }

        public void setChargeStations(List<ChargeStationsBean> chargeStations) {
            this.chargeStations = chargeStations;
        }

        public static class ChargeStationsBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Describes the coupon itself. The type, the value and the limitation threshold are all kept
     * as text, so any numeric comparison needs parsing first.
     */
    public static class CouponDefinitionBean {
        private String name;
        private String description;
        private String couponType;
        private String couponValue;
        private LimitationBean limitation;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public LimitationBean getLimitation() {
            return limitation;
        }

        public void setLimitation(LimitationBean limitation) {
            this.limitation = limitation;
        }
    }

    public static class LimitationBean {
        private String orderAmountGreaterThan;

        public String getOrderAmountGreaterThan() {
            return orderAmountGreaterThan;
        }

        public void setOrderAmountGreaterThan(String orderAmountGreaterThan) {
            this.orderAmountGreaterThan = orderAmountGreaterThan;
        }
    }
}
