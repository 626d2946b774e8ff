/*
 * Plain data holder with a getter and a setter for each field, so a JSON mapper or a caller can
 * fill it and read it; nothing is checked or derived here.
 */
package cn.talvilia.charger.viewModel;

/**
 * Charging status pushed over the websocket for the order being charged.
 */
public class ChargingStatusModel {
    private String status;
    /**
     * soc is the only fractional value and chargedSeconds is a whole count of seconds; the other
     * readings are kept as strings for callers to show or parse.
     */
    private float soc;
    private String power;
    private String chargedPower;
    private int chargedSeconds;
    private String amount;
    /**
     * Null until it is set, so readers check it before using its type or value.
     */
    private ChargingSettingBean chargingSetting;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getSoc() {
        return soc;
    }

    public void setSoc(float soc) {
        this.soc = soc;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getChargedPower() {
        return chargedPower;
    }

    public void setChargedPower(String chargedPower) {
        this.chargedPower = chargedPower;
    }

    public int getChargedSeconds() {
        return chargedSeconds;
    }

    public void setChargedSeconds(int chargedSeconds) {
        this.chargedSeconds = chargedSeconds;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public ChargingSettingBean getChargingSetting() {
        return chargingSetting;
    }

    public void setChargingSetting(ChargingSettingBean chargingSetting) {
        this.chargingSetting = chargingSetting;
    }

    /**
     * A type and value pair, both strings, with no check that the value fits the type.
     */
    public static class ChargingSettingBean {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
