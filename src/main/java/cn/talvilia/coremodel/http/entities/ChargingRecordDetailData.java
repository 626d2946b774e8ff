/*
 * Holds one charging order in full: id and status, money amounts and consumed power as text, start
 * and finish times as longs, a receipt flag, the station and charger, payment, two kinds of
 * discount, a refund list and an untyped rule list. Each member is a plain field behind a getter
 * and setter, with no checks and no derived values; nothing computes totals from the parts, so
 * payableAmount need not equal amount minus the discounts. Field names inside chargingDiscountBean
 * and SerialBean keep underscores, and their accessor names follow them.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargingRecordDetailData {
    private String id;
    private String status;
    /**
     * amount, payableAmount and consumedPower are strings, so sums or comparisons need parsing
     * first, and a null means never set rather than zero.
     */
    private String amount;
    private String payableAmount;
    private String consumedPower;
    private String chargeStationName;
    private String chargerType;
    /**
     * Start and finish times are longs that default to 0; finished minus started gives a real span
     * only when both have been set.
     */
    private long chargingStartedAt;
    private long chargingFinishedAt;
    private boolean ifCanReceipt;
    /**
     * The same SerialBean type describes both the station and the charger, each by name and
     * serial_number.
     */
    private SerialBean chargeStation;
    private SerialBean charger;
    private PaymentBean payment;
    private OrderDiscountBean orderDiscount;
    /**
     * The type is spelled chargingDiscountBean with a lowercase first letter, and every reference
     * must match that spelling exactly.
     */
    private chargingDiscountBean chargingDiscount;
    private List<RefundBean> refund;
    /**
     * Elements are plain Object, so this class gives them no shape; callers must check each
     * element's runtime type before casting.
     */
    private List<Object> ruleUsages;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getConsumedPower() {
        return consumedPower;
    }

    public void setConsumedPower(String consumedPower) {
        this.consumedPower = consumedPower;
    }

    public String getChargeStationName() {
        return chargeStationName;
    }

    public void setChargeStationName(String chargeStationName) {
        this.chargeStationName = chargeStationName;
    }

    public String getChargerType() {
        return chargerType;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public long getChargingStartedAt() {
        return chargingStartedAt;
    }

    public void setChargingStartedAt(long chargingStartedAt) {
        this.chargingStartedAt = chargingStartedAt;
    }

    public long getChargingFinishedAt() {
        return chargingFinishedAt;
    }

    public void setChargingFinishedAt(long chargingFinishedAt) {
        this.chargingFinishedAt = chargingFinishedAt;
    }

    public boolean isIfCanReceipt() {
        return ifCanReceipt;
    }

    public void setIfCanReceipt(boolean ifCanReceipt) {
        this.ifCanReceipt = ifCanReceipt;
    }

    public SerialBean getChargeStation() {
        return chargeStation;
    }

    public void setChargeStation(SerialBean chargeStation) {
        this.chargeStation = chargeStation;
    }

    public SerialBean getCharger() {
        return charger;
    }

    public void setCharger(SerialBean charger) {
        this.charger = charger;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public OrderDiscountBean getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(OrderDiscountBean orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public chargingDiscountBean getChargingDiscount() {
        return chargingDiscount;
    }

    public void setChargingDiscount(chargingDiscountBean chargingDiscount) {
        this.chargingDiscount = chargingDiscount;
    }

    public List<RefundBean> getRefund() {
        return refund;
    }

    public void setRefund(List<RefundBean> refund) {
        this.refund = refund;
    }

    public List<Object> getRuleUsages() {
        return ruleUsages;
    }

    public void setRuleUsages(List<Object> ruleUsages) {
        this.ruleUsages = ruleUsages;
    }

    /**
     * Its accessors keep the field's underscore, as getSerial_number, unlike the camel-case names
     * elsewhere in this class.
     */
    public static class SerialBean {
        private String name;
        private String serial_number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }
    }

    /**
     * actualAmount and rewardAmount are separate strings, and nothing here relates them to each
     * other or to the outer amount.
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

    public static class OrderDiscountBean {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Holds four separate strings, one per discount figure, with no combined total; a caller
     * wanting the whole discount must parse and add the amounts itself, treating a null as absent.
     */
    public static class chargingDiscountBean {
        private String group_discount_amount;
        private String coupon_discount_amount;
        private String charging_package_power;
        private String charging_package_discount_amount;

        public String getGroup_discount_amount() {
            return group_discount_amount;
        }

        public void setGroup_discount_amount(String group_discount_amount) {
            this.group_discount_amount = group_discount_amount;
        }

        public String getCoupon_discount_amount() {
            return coupon_discount_amount;
        }

        public void setCoupon_discount_amount(String coupon_discount_amount) {
            this.coupon_discount_amount = coupon_discount_amount;
        }

        public String getCharging_package_power() {
            return charging_package_power;
        }

        public void setCharging_package_power(String charging_package_power) {
            this.charging_package_power = charging_package_power;
        }

        public String getCharging_package_discount_amount() {
            return charging_package_discount_amount;
        }

        public void setCharging_package_discount_amount(String charging_package_discount_amount) {
            this.charging_package_discount_amount = charging_package_discount_amount;
        }
    }

    /**
     * One refund entry with a task number, a status string and a start time; startedAt is an int,
     * while the outer charging times are longs, so the two kinds of time are held at different
     * widths.
     */
    public static class RefundBean {
        private String taskNumber;
        private String status;
        private int startedAt;

        public String getTaskNumber() {
            return taskNumber;
        }

        public void setTaskNumber(String taskNumber) {
            this.taskNumber = taskNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStartedAt() {
            return startedAt;
        }

        public void setStartedAt(int startedAt) {
            this.startedAt = startedAt;
        }
    }
}
