package com.zenrevex.c.presenter;

import okhttp3.MultipartBody;

/**
 * 新增私家车和车队车辆--presenter
 */
public interface AddCarPresenter {
    /**
     * Fleet cars carry a password and personal cars omit it. The part is the multipart file upload.
     */
    void addFleetCar(String access_token,String car_number,String tyre_standard,String tyre_count,String password,int type,MultipartBody.Part part);

    void addPersonalCar(String access_token,String car_number,String tyre_standard,String tyre_count,int type,MultipartBody.Part part);
}
