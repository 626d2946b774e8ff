package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class NewTransactionRecordData extends BaseSwipeRefreshViewData {
    private String totalOrdersAmount;
    private String totalOrdersCount;
    private String totalTopUpAmount;
    private List<ResultsBean> results;

    public String getTotalOrdersAmount() {
        return totalOrdersAmount;
    }

    public void setTotalOrdersAmount(String totalOrdersAmount) {
        this.totalOrdersAmount = totalOrdersAmount;
    }

    public String getTotalOrdersCount() {
        return totalOrdersCount;
    }

    public void setTotalOrdersCount(String totalOrdersCount) {
        this.totalOrdersCount = totalOrdersCount;
    }

    public String getTotalTopUpAmount() {
        return totalTopUpAmount;
    }

    public void setTotalTopUpAmount(String totalTopUpAmount) {
        this.totalTopUpAmount = totalTopUpAmount;
    }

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
        private String amount;
        private String transactionType;
        private String createdAt;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
