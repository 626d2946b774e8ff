/*
 * Holds the server's WeChat Pay order reply as a fastjson bean: a trade number plus a nested
 * BodyBean whose fields carry the values a WeChat SDK payment request needs. Every field is read
 * and written through a plain getter and setter pair.
 */
package cn.talvilia.pay.utils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Server reply to a WeChat Pay order request: the trade number and the signed fields for the SDK.
 */
public class ServerOrderDetailWechatPay {
    private String tradeNumber;
    /**
     * The body key maps to a nested object here, whereas the Alipay reply keeps body as a plain
     * string.
     */
    private BodyBean body;

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * ThirdPartyTradeReponseData reuses this class as its wechatSignature, so changing a field
     * here changes how both replies are parsed.
     */
    public static class BodyBean {
        private String appid;
        private String partnerid;
        /**
         * package is a Java keyword, so the JSON key of that name is mapped onto packageValue;
         * without the annotation fastjson would look for a key named packageValue and leave this
         * field null.
         */
        @JSONField(name = "package")
        private String packageValue;
        private String prepayid;
        private String noncestr;
        private String sign;
        /**
         * Kept as a String like the other fields, so no numeric conversion happens on parse.
         */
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
