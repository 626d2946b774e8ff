/*
 * Holds a list of function entries, each with a name, an icon string and an action string. The
 * outer class only wraps the list and adds no size logic or defaults.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class HomePageAppFunctionData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One entry. Its appAction is stored as opaque text, and nothing here interprets it.
     */
    public static class ResultsBean {
        private String name;
        private String icon;
        private String appAction;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAppAction() {
            return appAction;
        }

        public void setAppAction(String appAction) {
            this.appAction = appAction;
        }
    }
}
