/*
 * Holds a list of charge points, each with a name, a serial number, a status object and three
 * name-only descriptors for plug type, charger type and charge rate. The outer class only wraps
 * the list, and results is null until set. The same NameBean class serves all three descriptors,
 * so any change to NameBean reshapes all three at once.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ChargersData {
    private List<ChargersBean> results;

    public List<ChargersBean> getResults() {
        return results;
    }

    public void setResults(List<ChargersBean> results) {
        this.results = results;
    }

    public static class ChargersBean {
        private String name;
        private String serialNumber;
        /**
         * Status keeps a code beside its name, the only nested value in this class with two
         * fields.
         */
        private StatusBean status;
        private NameBean plugType;
        private NameBean chargerType;
        private NameBean chargeRate;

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

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public NameBean getPlugType() {
            return plugType;
        }

        public void setPlugType(NameBean plugType) {
            this.plugType = plugType;
        }

        public NameBean getChargerType() {
            return chargerType;
        }

        public void setChargerType(NameBean chargerType) {
            this.chargerType = chargerType;
        }

        public NameBean getChargeRate() {
            return chargeRate;
        }

        public void setChargeRate(NameBean chargeRate) {
            this.chargeRate = chargeRate;
        }
    }

    /**
     * Either field may be null when unset; both are strings, so comparing codes means comparing
     * strings.
     */
    public static class StatusBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
