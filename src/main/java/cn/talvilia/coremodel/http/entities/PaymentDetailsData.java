/*
 * Holds one consumption record as a plain bean: an id, the charge and service prices and amounts
 * and the consumed power as strings, plus start and finish times as ints. Each value is only
 * stored and returned through its getter and setter pair, with no checks, parsing or derived
 * values.
 */
package cn.talvilia.coremodel.http.entities;

/**
 * 消费详情
 */

public class PaymentDetailsData {

    private String id;
    /**
     * Prices, amounts and power are kept as text, so any number handling, rounding or formatting
     * happens in the code that reads them.
     */
    private String charge_price;
    private String service_price;
    private String charge_amount;
    private String service_amount;
    private String consumed_power;
    /**
     * Both times are 0 until set, and nothing checks that the finish time is not before the start
     * time.
     */
    private int time_started_at;
    private int time_finished_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCharge_price() {
        return charge_price;
    }

    public void setCharge_price(String charge_price) {
        this.charge_price = charge_price;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getCharge_amount() {
        return charge_amount;
    }

    public void setCharge_amount(String charge_amount) {
        this.charge_amount = charge_amount;
    }

    public String getService_amount() {
        return service_amount;
    }

    public void setService_amount(String service_amount) {
        this.service_amount = service_amount;
    }

    public String getConsumed_power() {
        return consumed_power;
    }

    public void setConsumed_power(String consumed_power) {
        this.consumed_power = consumed_power;
    }

    public int getTime_started_at() {
        return time_started_at;
    }

    public void setTime_started_at(int time_started_at) {
        this.time_started_at = time_started_at;
    }

    public int getTime_finished_at() {
        return time_finished_at;
    }

    public void setTime_finished_at(int time_finished_at) {
        this.time_finished_at = time_finished_at;
    }
}
