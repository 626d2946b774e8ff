/*
 * Holds the discounts on offer as two lists: coupons, each with its own validity times, discount
 * value and definition, and group discounts, each with an applicable flag, a value, a group and a
 * percentage. The two lists are independent, and either may be null when unset. Nothing here picks
 * a best discount or combines coupons with group discounts; the class only carries the values. The
 * type groupDiscountsBean starts with a lowercase letter and must be referenced exactly as
 * spelled.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class CouponAndGroupDiscountData {
    private List<CouponsBean> coupons;
    private List<groupDiscountsBean> groupDiscounts;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public List<groupDiscountsBean> getGroupDiscounts() {
        return groupDiscounts;
    }

    public void setGroupDiscounts(List<groupDiscountsBean> groupDiscounts) {
        this.groupDiscounts = groupDiscounts;
    }

    public static class CouponsBean {
        private String id;
        /**
         * beginTime and endTime are strings, so validity checks need parsing; nothing here tests
         * whether a coupon is current.
         */
        private String beginTime;
        private String endTime;
        /**
         * Each coupon's discountValue is a double kept apart from its definition's couponValue,
         * and nothing here derives one from the other.
         */
        private double discountValue;
        private CouponDefinitionBean couponDefinition;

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

        public double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
        }

        public CouponDefinitionBean getCouponDefinition() {
            return couponDefinition;
        }

        public void setCouponDefinition(CouponDefinitionBean couponDefinition) {
            this.couponDefinition = couponDefinition;
        }
    }

    public static class CouponDefinitionBean {
        private String name;
        private String couponType;
        private double couponValue;
        /**
         * The order threshold is a string although couponValue beside it is a double, so a
         * threshold check must parse it first, turning "50" into 50 before comparing.
         */
        private String orderAmountGreaterThan;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public double getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(double couponValue) {
            this.couponValue = couponValue;
        }

        public String getOrderAmountGreaterThan() {
            return orderAmountGreaterThan;
        }

        public void setOrderAmountGreaterThan(String orderAmountGreaterThan) {
            this.orderAmountGreaterThan = orderAmountGreaterThan;
        }
    }

    public static class groupDiscountsBean {
        /**
         * applicable defaults to false, so a group discount whose flag was never set reads as not
         * applicable.
         */
        private boolean applicable;
        private double discountValue;
        private GroupBean group;
        private DiscountBean discount;

        public boolean isApplicable() {
            return applicable;
        }

        public void setApplicable(boolean applicable) {
            this.applicable = applicable;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(double discountValue) {
            this.discountValue = discountValue;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public DiscountBean getDiscount() {
            return discount;
        }

        public void setDiscount(DiscountBean discount) {
            this.discount = discount;
        }
    }

    /**
     * This GroupBean belongs to this class and is distinct from GroupApplicationData.GroupBean,
     * which the v3 station record uses; both share the simple name GroupBean, so imports must name
     * the right one.
     */
    public static class GroupBean {
        private String id;
        private String name;
        private String paymentType;
        private String discountType;
        /**
         * Group times are strings, as with coupons, and nothing here checks beginTime against
         * endTime.
         */
        private String beginTime;
        private String endTime;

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

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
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
    }

    public static class DiscountBean {
        /**
         * The percentage is a string, so using it as a rate needs parsing; nothing here bounds it
         * or says whether it is a fraction or a whole percent.
         */
        private String percentage;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }
    }
}
