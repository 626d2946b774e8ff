/*
 * Runs the car-management requests for a view through a CarRepository: listing cars, one car's
 * detail, the car-type text, adding, updating, deleting and uploading an image. Each method
 * returns at once when no view is attached. Otherwise it builds the URL, runs the call on IO,
 * delivers on the main thread under the view's lifecycle and passes the result to the callback.
 * Every method except showCarsText shows a loading indicator first and hides it on both success
 * and failure. Failures never reach the callback and go to view.showError and handleError.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.MyCarsData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.model.CarRepository;
import cn.talvilia.personal.api.MyCarsContract;

import java.util.Map;

import okhttp3.RequestBody;

public class CarPresenter extends BasePresenter<HttpApi.ApiListener> implements MyCarsContract.Presenter {

    /**
     * Every car request, including the generic authenticated get and post calls, goes through this
     * repository instance.
     */
    private MyCarsContract.Model model = new CarRepository();

    @Override
    public void showCarsText(DataCallback<String> callback) {
        // With no attached view nothing is sent and the callback is never called.
        if (isViewAttached()) {
            // A GET on CAR_TYPE_URL whose raw response string goes to the callback unparsed. This
            // is the only method here that shows no loading indicator.
            model.getAuthenticated(ApiUrls.CAR_TYPE_URL)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                callback.onResult(response);
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCarDetail(String carId, DataCallback<MyCarsData.ResultsBean> callback) {
        if (isViewAttached()) {
            // Both outcomes hide the indicator again, so the show and hide stay paired.
            view.showLoading();
            // carId is passed through unchanged, and the repository decides how it becomes part of
            // the request.
            model.requestCarDetail(carId)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (MyCarsData.ResultsBean carDetailData) -> {
                                view.hideLoading();
                                callback.onResult(carDetailData);
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCars(String carId, DataCallback<MyCarsData> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // This list request also takes the carId argument, and the repository builds the
            // request from it.
            model.requestCars(carId)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (MyCarsData myCarsData) -> {
                                view.hideLoading();
                                callback.onResult(myCarsData);
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCarAdd(Map<String, String> map, DataCallback<String> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // Same CAR_TYPE_URL as showCarsText, but posted with the caller's map as parameters.
            // The reply comes back as a raw string.
            model.postAuthenticatedWithParams(ApiUrls.CAR_TYPE_URL, map)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                view.hideLoading();
                                callback.onResult(response);
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCarUpdate(Map<String, String> map, DataCallback<String> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // The path comes from the map's "id" entry: id 42 gives CARS_V3_URL + "/42/car_type",
            // and the whole map, id included, is passed along as well. The map must therefore hold
            // an "id" key.
            model.d(ApiUrls.CARS_V3_URL + "/" + map.get("id") + "/car_type", map)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                view.hideLoading();
                                callback.onResult(response);
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCarDelete(Map<String, String> map, DataCallback<String> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // Builds exactly the same path and makes the same model call as showCarUpdate, so the
            // two differ only in the map the caller passes in. The map must again hold an "id"
            // entry.
            model.d(ApiUrls.CARS_V3_URL + "/" + map.get("id") + "/car_type", map)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                view.hideLoading();
                                callback.onResult(response);
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCarImage(RequestBody requestBody, String id, DataCallback<String> callback) {
        if (isViewAttached()) {
            view.showLoading();
            // The image goes to the car's own resource with no suffix: id 42 gives CARS_V3_URL +
            // "/42", with the caller's prepared RequestBody as the payload.
            model.requestCarImage(ApiUrls.CARS_V3_URL + "/" + id, requestBody)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (String response) -> {
                                view.hideLoading();
                                callback.onResult(response);
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }
}
