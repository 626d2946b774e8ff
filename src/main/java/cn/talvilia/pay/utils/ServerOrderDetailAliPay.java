package cn.talvilia.pay.utils;

/**
 * Server reply to an Alipay order request: the trade number and the signed order string.
 */
public class ServerOrderDetailAliPay {
    private String tradeNumber;
    private String body;

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
