package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class WithdrawRecordData extends BaseSwipeRefreshViewData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    @Override
    public int getSize() {
        return results == null ? 0 : results.size();
    }

    public static class ResultsBean {
        private double appliedAmount;
        private String status;
        private String transitionDescription;
        private String createdAt;

        public double getAppliedAmount() {
            return appliedAmount;
        }

        public void setAppliedAmount(double appliedAmount) {
            this.appliedAmount = appliedAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTransitionDescription() {
            return transitionDescription;
        }

        public void setTransitionDescription(String transitionDescription) {
            this.transitionDescription = transitionDescription;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
