/*
 * For one shop id, loads the star list once and the comments page by page.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Shop comment--presenter
 * <p>
 */

public interface ShopCommentPresenter {
    void getStarList(String accessToken,String shopId);

    void getCommentList(String accessToken,String shopId ,int page);
}
