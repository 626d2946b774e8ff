package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class TopUpData {
    private String name;
    private List<EcaRulesBean> ecaRules;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EcaRulesBean> getEcaRules() {
        return ecaRules;
    }

    public void setEcaRules(List<EcaRulesBean> ecaRules) {
        this.ecaRules = ecaRules;
    }

    public static class EcaRulesBean {
        private String event;
        private List<CouponDefinitionBean> couponDefinition;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public List<CouponDefinitionBean> getCouponDefinition() {
            return couponDefinition;
        }

        public void setCouponDefinition(List<CouponDefinitionBean> couponDefinition) {
            this.couponDefinition = couponDefinition;
        }

        public static class CouponDefinitionBean {
            private String event;

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }
        }
    }
}
