/*
 * Callback for request outcomes: a captcha image result, a common error payload, or a plain string
 * result.
 */
package cn.talvilia.luckypower.callback;

import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;

public interface ResultCallback {

    void onRucaptchaResult(RucaptchaData data);      //图片验证码

    void onCommonError(CommonErrorData commonErrorData);     //请求失败

    void onStringResult(String result);
}
