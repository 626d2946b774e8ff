/*
 * Holds a single order record: its identifiers, amounts, consumed power, elapsed time, a count of
 * payment charging packages, the station, the charger, the user's balance and a list of rule
 * usages. The nested station, charger and user types each carry only a few fields, and every
 * reference may be null until set. Money and power values are strings, while the elapsed time and
 * the package count are primitive ints that read 0 when absent.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class OrdersTradeNumberData {
    private String id;
    private String tradeNumber;
    /**
     * amount and payableAmount are separate strings, and nothing here relates them, so any
     * difference between them has to be computed by parsing both.
     */
    private String amount;
    private String payableAmount;
    private String consumedPower;
    /**
     * This is a primitive int, so a missing elapsed time reads 0, which cannot be told apart from
     * a real zero.
     */
    private int elapsedTime;
    private int paymentChargingPackagesCount;
    private ChargeStationBean chargeStation;
    private ChargerBean charger;
    private UserBean user;
    /**
     * The elements are typed only as Object, so whatever is stored in each entry must be inspected
     * or cast before use.
     */
    private List<Object> ruleUsages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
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

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public int getPaymentChargingPackagesCount() {
        return paymentChargingPackagesCount;
    }

    public void setPaymentChargingPackagesCount(int paymentChargingPackagesCount) {
        this.paymentChargingPackagesCount = paymentChargingPackagesCount;
    }

    public ChargeStationBean getChargeStation() {
        return chargeStation;
    }

    public void setChargeStation(ChargeStationBean chargeStation) {
        this.chargeStation = chargeStation;
    }

    public ChargerBean getCharger() {
        return charger;
    }

    public void setCharger(ChargerBean charger) {
        this.charger = charger;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<Object> getRuleUsages() {
        return ruleUsages;
    }

    public void setRuleUsages(List<Object> ruleUsages) {
        this.ruleUsages = ruleUsages;
    }

    public static class ChargeStationBean {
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

    public static class ChargerBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Only the balance is kept for the user, and it is text, so a negative or decimal value has to
     * be parsed before any comparison.
     */
    public static class UserBean {
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
