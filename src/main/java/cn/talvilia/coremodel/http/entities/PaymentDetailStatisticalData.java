/*
 * Plain holder for a month label with a top-up amount and a pay amount. The amounts are doubles
 * that start at 0.0, and the month stays null until set. Nothing is computed here.
 */
package cn.talvilia.coremodel.http.entities;

public class PaymentDetailStatisticalData {

    private String month;
    private double topUp;
    private double pay;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getTopUp() {
        return topUp;
    }

    public void setTopUp(double topUp) {
        this.topUp = topUp;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

}
