// Stand-in for the photo picker library's launcher: opens the stand-in picker screen (ui.ISListActivity).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** The chosen paths come back as a String ArrayList extra "result". */
    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISListActivity.class)
                .putExtra(ISListActivity.EXTRA_MULTI, config.multiSelect)
                .putExtra(ISListActivity.EXTRA_MAX, config.maxNum), requestCode);
    }

    /** The photo's path comes back as a String extra "result". */
    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISListActivity.class)
                .putExtra(ISListActivity.EXTRA_CAMERA, true), requestCode);
    }
}
