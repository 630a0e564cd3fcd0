/*
 * Builds storage paths once, when the class loads, from the external storage root. FILEDIR is the
 * app folder there, and each other path is a subfolder of it ending in a slash, so a file name can
 * be appended directly. These are non-final statics whose derived values are fixed at
 * initialisation, so reassigning SDPATH later does not move FILEDIR or its subfolders.
 */
package com.zenrevex.c.contants;

import android.os.Environment;

public class PathConst {
    public static final int REQUEST_MORE_PHOTO_PICKER = 4000;
    public static final String TABTAG_TREADRECORD = "tab_tread_record";//交易记录tab存入sp的字段
    public static final String TAG_BACKTO_HOME = "backto_home";//根据此字段判断是否需要返回到首页
    public static final String IMAGE_FILE_NAME = "headImage.jpg";
    public static final String IMAGE_CAIJIAN_FILE_NAME = "tempImage.jpg";
    //sd卡根目录,各预存路径
    public static String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String FILEDIR = SDPATH + "/carcouplet/";
    public static String SystemPath = FILEDIR + ".system/";

    public static String PhotoPath = FILEDIR + "photo/";
    public static String CrashPath = FILEDIR + "crash/";
    public static String RecordPath = FILEDIR + "record/";
    public static String HTTPCachePath = FILEDIR + "response/";
    public static String TempFilePath = FILEDIR + "temp/";
    public static String DocFilePath = FILEDIR + "document/";
    /**
     * The same folder as TempFilePath, minus the trailing slash.
     */
    public static String TempFilePathWithoutSlash = FILEDIR + "temp";
    /**
     * Built separately from the storage root, outside FILEDIR.
     */
    public static String FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/com.aim.paiku/cache/";

    public static final String PUB_PHOTO_PICKER_DATA = "pub_photo_picker_data";

    /**
     * Private, so the class cannot be instantiated.
     */
    private PathConst() {
    }
}
