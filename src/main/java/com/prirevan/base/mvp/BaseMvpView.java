package com.prirevan.base.mvp;

/**
 * MvpView  对应View 的接口
 *          所着实现的功能，交给View实现。
 */
public interface BaseMvpView {

    void showLoading();

    void hideLoading();
}
