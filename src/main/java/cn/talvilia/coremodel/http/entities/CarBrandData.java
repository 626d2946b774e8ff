/*
 * Holds a page of car brands, each with id, name, code and medium icon URL, and reports the row
 * count to BaseSwipeRefreshViewData.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class CarBrandData extends BaseSwipeRefreshViewData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    @Override
    public int getSize() {
        // A null results list counts as zero rows.
        return results == null ? 0 : results.size();
    }

    /**
     * All four fields are strings and stay null until set; nothing here checks them.
     */
    public static class ResultsBean {
        private String id;
        private String name;
        private String code;
        private String iconUrlMedium;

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

        public String getIconUrlMedium() {
            return iconUrlMedium;
        }

        public void setIconUrlMedium(String iconUrlMedium) {
            this.iconUrlMedium = iconUrlMedium;
        }
    }
}
