/*
 * Describes one application to a group: its id, its status, an optional rejection text, the
 * group's name and icon, the service provider's name and a list of workflow transitions. The
 * transition list reuses the type nested in UserInfoData.UserGroupsBean, so any change to that
 * type changes what this class carries. All fields are set through plain setters with no checks,
 * so any of them may be null.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class GroupApplicationData {
    private String id;
    private String status;
    /**
     * The rejection text is kept apart from status, and nothing here ties the two together, so a
     * reader has to check status itself before relying on this text.
     */
    private String rejectDescription;
    private GroupBean group;
    private ServiceProviderBean serviceProvider;
    /**
     * The element type is shared with UserInfoData rather than declared here, so both classes read
     * and write the same transition shape.
     */
    private List<UserInfoData.UserGroupsBean.WorkflowTransitionsBean> workflowTransitions;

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

    public String getRejectDescription() {
        return rejectDescription;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = rejectDescription;
    }

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public ServiceProviderBean getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProviderBean serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public List<UserInfoData.UserGroupsBean.WorkflowTransitionsBean> getWorkflowTransitions() {
        return workflowTransitions;
    }

    public void setWorkflowTransitions(List<UserInfoData.UserGroupsBean.WorkflowTransitionsBean> workflowTransitions) {
        this.workflowTransitions = workflowTransitions;
    }

    public static class GroupBean {
        private String name;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    public static class ServiceProviderBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
