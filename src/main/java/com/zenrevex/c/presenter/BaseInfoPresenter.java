/*
 * Updates profile data: sex as a string, and the head image as one multipart part.
 */
package com.zenrevex.c.presenter;

import okhttp3.MultipartBody;

/**
 * Function:Personal data updates--presenter
 * <p>
 */

public interface BaseInfoPresenter {
    void updateSex(String accessToken, String sex);

    void updateHeadImg(String accesToken,MultipartBody.Part part);
}
