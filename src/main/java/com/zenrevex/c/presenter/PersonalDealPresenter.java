/*
 * Fetches the personal deal list; it takes no token or page.
 */
package com.zenrevex.c.presenter;

/**
 * 个人中心》交易中心--presenter
 */
public interface PersonalDealPresenter {
    void getDealList();
}
