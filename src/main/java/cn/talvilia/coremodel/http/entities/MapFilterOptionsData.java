/*
 * Holds two independent option lists for a map filter, service providers and tags, and each entry
 * is an id and a display name. The two lists are set separately, and either may be null. The two
 * entry types have the same shape but are distinct classes, so they are not interchangeable.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class MapFilterOptionsData {
    private List<ServiceProvidersBean> serviceProviders;
    private List<TagsBean> tags;

    public List<ServiceProvidersBean> getServiceProviders() {
        return serviceProviders;
    }

    public void setServiceProviders(List<ServiceProvidersBean> serviceProviders) {
        this.serviceProviders = serviceProviders;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * The id and the name are both strings, and nothing here checks for duplicate ids within a
     * list.
     */
    public static class ServiceProvidersBean {
        private String id;
        private String name;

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
    }

    public static class TagsBean {
        private String id;
        private String name;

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
    }
}
