package cn.talvilia.luckypower.base;

import com.rxjava.rxlife.q_2;

/**
 * Contract a BasePresenter uses to drive loading, errors and lifecycle binding.
 */
public interface BaseView {
    void showLoading();
    void hideLoading();
    void showError(Throwable throwable);
    <T> q_2<T> bindLifecycle();
}
