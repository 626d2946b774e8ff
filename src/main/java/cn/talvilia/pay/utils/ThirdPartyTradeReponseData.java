/*
 * Carries the server's reply to a third-party trade: the trade number, the product order id, and a
 * payment signature field for each provider, Alipay as a string and WeChat as the same BodyBean
 * shape the WeChat order reply uses.
 */
package cn.talvilia.pay.utils;

/**
 * Server reply to a third-party trade: trade number, product order id and the payment signature.
 */
public class ThirdPartyTradeReponseData {
    private String tradeNumber;
    private String productOrderId;
    private String alipaySignature;
    /**
     * Shares ServerOrderDetailWechatPay.BodyBean, so its keys, including package, are parsed the
     * same way.
     */
    private ServerOrderDetailWechatPay.BodyBean wechatSignature;

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getProductOrderId() {
        return productOrderId;
    }

    public void setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
    }

    public String getAlipaySignature() {
        return alipaySignature;
    }

    public void setAlipaySignature(String alipaySignature) {
        this.alipaySignature = alipaySignature;
    }

    public ServerOrderDetailWechatPay.BodyBean getWechatSignature() {
        return wechatSignature;
    }

    public void setWechatSignature(ServerOrderDetailWechatPay.BodyBean wechatSignature) {
        this.wechatSignature = wechatSignature;
    }
}
