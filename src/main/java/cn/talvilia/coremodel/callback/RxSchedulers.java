/*
 * Supplies reusable Rx transformers that run upstream work on the io scheduler and deliver results
 * on the Android main thread, one for each Rx type. It also offers an io-to-io variant and a
 * helper for disposing subscriptions. Callers apply a transformer with compose(), as
 * ChargerMapRequests does for its requests.
 */
package cn.talvilia.coremodel.callback;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * 线程调度转换器。
 */

public class RxSchedulers {
    /**
     * Null-safe, and it skips a subscription that is already disposed, so calling it more than
     * once is harmless.
     */
    public static void disposeIfActive(io.reactivex.disposables.Disposable scb) {
        if (scb != null && !scb.isDisposed()) {
            scb.dispose();
        }
    }

    /**
     * subscribeOn picks the thread where the upstream work runs; observeOn then moves each
     * emission, completion and error to the main thread so observers may update views.
     */
    public static <T> ObservableTransformer<T, T> observableIoToMain() {
            return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> SingleTransformer<T, T> singleIoToMain() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(@NonNull Single<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> MaybeTransformer<T, T> maybeIoToMain() {
        return new MaybeTransformer<T, T>() {
            @Override
            public MaybeSource<T> apply(@NonNull Maybe<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Applies the same scheduling as observableIoToMain, but to a Flowable.
     */
    public static <T> FlowableTransformer<T, T> flowableIoToMain() {
        return new FlowableTransformer<T, T>() {
            @Override
            public org.reactivestreams.Publisher<T> apply(@NonNull Flowable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Applies exactly the same schedulers as observableIoToMain.
     */
    public static <T> ObservableTransformer<T, T> observableIoToMainCopy() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Downstream also runs on io, so observers of this variant must not update views directly.
     */
    public static <T> ObservableTransformer<T, T> observableIoToIo() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io());
            }
        };
    }
}
