/*
 * Contract presenters use to drive a screen: loading state, error display, and an RxLife converter
 * tying streams to the view's lifecycle.
 */
package cn.talvilia.luckypower.base;

import com.rxjava.rxlife.RxConverter;

public interface BaseView {
    void showLoading();
    void hideLoading();
    void showError(Throwable throwable);
    <T> RxConverter<T> bindLifecycle();
}
