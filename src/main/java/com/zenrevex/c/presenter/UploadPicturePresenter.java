/*
 * Uploads one local image file and hands the server's string result to the view. uploadPicture
 * wraps the file as a multipart part and sends it with the token through the inherited invoke and
 * mApiService. The Callback then routes the reply to the view.
 */
package com.zenrevex.c.presenter;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AboutUsBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Function:上传图片--presenter
 * <p>
 */

public class UploadPicturePresenter<V extends BaseDataView<String>> extends BasePresenter<V> {

    public UploadPicturePresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void uploadPicture(String accessToken, String filePath) {
        File file = new File(filePath);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form field is named "file" and carries the file's own name, taken from the last
        // segment of filePath.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        invoke(mApiService.uploadPicture(accessToken,part), new Callback<AboutUsBean>() {
            @Override
            public void onResponse(AboutUsBean s) {
                // Code 0 passes the data string to refreshView; any other code shows the server
                // message as a toast. Code 401 never reaches this point because Callback.onNext
                // handles it first.
                if (s.getCode() == 0)
                    getView().refreshView(s.getData());
                else
                    getView().showToast(s.getMsg());
            }
        });
    }
}
