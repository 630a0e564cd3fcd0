/*
 * Callbacks a screen implements for loading, errors, toasts and re-login prompts.
 */
package com.zenrevex.c.base;

public interface BaseView {

    void showLoading();
    void showError();
    void hideLoading();
    void reLogin();
    void showToast(String msg);
    void showToast(int resId);

}
