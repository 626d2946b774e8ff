package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.MyCarsData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Model returns either a car list or a single ResultsBean. Certification is sent with an access
 * token and answers with a String.
 */
public interface MyCarsContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<MyCarsData> getCars(String url);

        Observable<MyCarsData.ResultsBean> getCar(String url);

        /**
         * Here the car is identified by the access token and body, while View2.submitCertification
         * also takes a carId.
         */
        Observable<String> submitCertification(String accessToken, RequestBody requestBody);

    }

    /**
     * The failed, certified and pending lists are delivered as raw Strings, while getCars delivers
     * parsed MyCarsData.
     */
    interface View2 {
        /**
         * 实时更新开启车辆车主认证页面，方便请求认证请求
         *
         * @param carId
         * @param callback
         */
        void getCarDetail(String carId, DataCallback<MyCarsData.ResultsBean> callback);

        /**
         * 提交车主认证请求
         *
         * @param requestBody
         * @param carId
         * @param callback
         */
        void submitCertification(RequestBody requestBody, String carId, DataCallback<String> callback);

        /**
         * 重新提交认证请求
         */
        void resubmitCertification(DataCallback<String> callback);

        /**
         * 获取认证失败车辆列表
         *
         * @param fieldValue
         * @param callback
         */
        void getFailedCars(Map<String, String> fieldValue, DataCallback<String> callback);

        /**
         * 获取认证成功车辆列表
         * @param headValue
         * @param callback
         */
        void getCertifiedCars(Map<String, String> headValue, DataCallback<String> callback);

        /**
         * 获取待认证车辆列表
         * @param headValue
         * @param callback
         */
        void getPendingCars(Map<String, String> headValue, DataCallback<String> callback);

        /**
         * 获取车辆列表
         */
        void getCars(String url, final DataCallback<MyCarsData> bodyBuilder);

    }
}
