package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class ServiceProvidersData {
    private List<ServiceProvidersBean> serviceProviders;

    public List<ServiceProvidersBean> getServiceProviders() {
        return serviceProviders;
    }

    public void setServiceProviders(List<ServiceProvidersBean> serviceProviders) {
        this.serviceProviders = serviceProviders;
    }

    public static class ServiceProvidersBean {
        private String id;
        private String name;
        private String code;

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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
