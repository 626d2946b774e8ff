/*
 * Turns a scanned serial number into a charger detail request and passes the outcome to a
 * callback, one request per call.
 */
package cn.talvilia.zxing.viewmodel;

import cn.talvilia.charger.api.ChargerDetailApi;
import cn.talvilia.charger.impl.ChargerDetailRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.zxing.CaptureActivity;

import io.reactivex.functions.Consumer;

/**
 * Looks up the charger behind a scanned serial number.
 */
public class CaptureViewModel {
    private final CaptureActivity activity;
    /**
     * Created with the view model and reused for every lookup.
     */
    private final ChargerDetailApi.ChargerDetailRequests repository = new ChargerDetailRequestsImpl();

    public CaptureViewModel(CaptureActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback gets the charger's detail, or null when the request fails, so the caller can scan again.
     */
    public void fetchChargerDetail(String serialNumber, final DataCallback<ChargerDetailData> callback) {
        // The serial number is appended to the charger URL as it stands, with no encoding.
        repository.a(ApiUrls.CHARGERS_API_URL + serialNumber)
                .compose(RxSchedulers.<ChargerDetailData>observableIoToMain())
                .subscribe(new Consumer<ChargerDetailData>() {
                    @Override
                    public void accept(ChargerDetailData data) {
                        callback.onResult(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Every error, whatever its kind, reaches the caller the same way, as a
                        // null result.
                        callback.onResult(null);
                    }
                });
    }
}
