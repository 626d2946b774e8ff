/*
 * Callback pair that payment helpers use to report success or failure.
 */
package cn.talvilia.module_pay.utils;

public interface PayCallBack {
    void onResponse(ResponseData responseData);

    void onFailure(ResponseData responseData);
}
