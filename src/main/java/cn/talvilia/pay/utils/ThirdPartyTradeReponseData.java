package cn.talvilia.pay.utils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Server reply to a third-party trade: trade number, product order id and the payment signature.
 */
public class ThirdPartyTradeReponseData {
    private String tradeNumber;
    private String productOrderId;
    private String alipaySignature;
    private WechatSignatureBean wechatSignature;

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

    public WechatSignatureBean getWechatSignature() {
        return wechatSignature;
    }

    public void setWechatSignature(WechatSignatureBean wechatSignature) {
        this.wechatSignature = wechatSignature;
    }

    public static class WechatSignatureBean {
        private String appid;
        private String partnerid;
        @JSONField(name = "package")
        private String packageValue;
        private String prepayid;
        private String noncestr;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
