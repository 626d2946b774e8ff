/*
 * Plain holder for a CCB order's body text and trade number, with a getter and setter for each.
 */
package cn.talvilia.module_pay.utils;

public class ServerOrderDetailCcbPay {
    private String body;
    private String tradeNumber;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }
}
