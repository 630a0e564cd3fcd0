/*
 * Unpacks a WeChat pay reply. The parameters sit two levels down: reslut, then msg, then WxConfig.
 * A caller walks getReslut().getMsg() to reach them, and each step can be null when the reply
 * lacks that level.
 */
package com.zenrevex.c.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat pay calls: reslut.msg holds the parameters of the WeChat pay request.
 */
public class WxPayBean extends BaseBean {
    WxResult reslut;

    public WxResult getReslut() {
        return reslut;
    }

    public static class WxResult {
        WxConfig msg;

        public WxConfig getMsg() {
            return msg;
        }
    }

    /**
     * Holds the fields a WeChat pay request needs. Each is kept as text, timestamp included, so a
     * caller can pass it on unchanged.
     */
    public static class WxConfig {
        String appid;
        String partnerid;
        String prepayid;
        /**
         * package is a Java keyword and cannot be a field name, so the value is stored in packageX
         * and mapped back to the JSON key package.
         */
        @SerializedName("package")
        String packageX;
        String noncestr;
        String timestamp;
        String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
