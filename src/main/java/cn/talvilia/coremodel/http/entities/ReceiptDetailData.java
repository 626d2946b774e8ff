package cn.talvilia.coremodel.http.entities;

import java.io.Serializable;
import java.util.List;

public class ReceiptDetailData {
    private String id;
    private String title;
    private String content;
    private String amount;
    private String receiptType;
    private String taxpayerType;
    private String taxpayerNumber;
    private String status;
    private ReceiptTitlesData.DeliveryInfoBean deliveryInfo;
    private FileBean file;
    private List<OrdersBean> orders;
    private List<WorkflowTransitionsBean> workflowTransitions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        this.taxpayerNumber = taxpayerNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ReceiptTitlesData.DeliveryInfoBean getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(ReceiptTitlesData.DeliveryInfoBean deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public List<WorkflowTransitionsBean> getWorkflowTransitions() {
        return workflowTransitions;
    }

    public void setWorkflowTransitions(List<WorkflowTransitionsBean> workflowTransitions) {
        this.workflowTransitions = workflowTransitions;
    }

    public static class FileBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class OrdersBean implements Serializable {
        private String tradeNumber;
        private String chargeStationName;
        private String consumedPower;
        private String amount;
        private long chargingFinishedAt;

        public String getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(String tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public String getChargeStationName() {
            return chargeStationName;
        }

        public void setChargeStationName(String chargeStationName) {
            this.chargeStationName = chargeStationName;
        }

        public String getConsumedPower() {
            return consumedPower;
        }

        public void setConsumedPower(String consumedPower) {
            this.consumedPower = consumedPower;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getChargingFinishedAt() {
            return chargingFinishedAt;
        }

        public void setChargingFinishedAt(long chargingFinishedAt) {
            this.chargingFinishedAt = chargingFinishedAt;
        }
    }

    public static class WorkflowTransitionsBean {
        private String description;
        private int createdTime;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }
    }
}
