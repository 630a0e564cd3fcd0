package com.zenrevex.c.presenter;

import okhttp3.MultipartBody;

/**
 * 编辑私家车和车队车辆--presenter
 */
public interface EditCarPresenter {
    /**
     * Like adding, but car_id selects the car. Only fleet cars take a password.
     */
    void editFleetCar(String access_token,String car_id,String car_number,String tyre_standard,String tyre_count,String password,int type,MultipartBody.Part part);

    void updatePersonalCar(String access_token, String car_id, String car_number, String tyre_standard, String tyre_count, int type, MultipartBody.Part part);
}
