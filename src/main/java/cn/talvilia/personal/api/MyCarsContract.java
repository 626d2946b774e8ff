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
        Observable<MyCarsData> requestCars(String url);

        Observable<MyCarsData.ResultsBean> requestCarDetail(String url);

        /**
         * Takes the car's url and the body, while Presenter.showCarImage takes the carId.
         */
        Observable<String> requestCarImage(String url, RequestBody requestBody);

    }

    /**
     * Adding, updating and deleting answer with raw Strings, while showCars delivers parsed
     * MyCarsData.
     */
    interface Presenter {
        /**
         * 实时更新开启车辆车主认证页面，方便请求认证请求
         *
         * @param carId
         * @param callback
         */
        void showCarDetail(String carId, DataCallback<MyCarsData.ResultsBean> callback);

        /**
         * 提交车主认证请求
         *
         * @param requestBody
         * @param carId
         * @param callback
         */
        void showCarImage(RequestBody requestBody, String carId, DataCallback<String> callback);

        /**
         * 获取车型列表
         */
        void showCarsText(DataCallback<String> callback);

        /**
         * 添加车辆
         *
         * @param fieldValue
         * @param callback
         */
        void showCarAdd(Map<String, String> fieldValue, DataCallback<String> callback);

        /**
         * 修改车辆车型
         * @param headValue
         * @param callback
         */
        void showCarUpdate(Map<String, String> headValue, DataCallback<String> callback);

        /**
         * 删除车辆
         * @param headValue
         * @param callback
         */
        void showCarDelete(Map<String, String> headValue, DataCallback<String> callback);

        /**
         * 获取车辆列表
         */
        void showCars(String url, final DataCallback<MyCarsData> bodyBuilder);

    }
}
