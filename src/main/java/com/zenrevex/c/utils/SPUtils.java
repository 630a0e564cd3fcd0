/*
 * Stores the logged-in user's profile, token, role, login flag and search history in the private
 * SharedPreferences file "userinfo". All instances share one Editor per instance and one file.
 * Every setter commits synchronously, so a value can be read back as soon as the call returns.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrevex.c.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SPUtils {
    private static SPUtils instance = null;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SPUtils(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Lazily creates one shared instance. Only the first Context passed in is used, and later
     * arguments are ignored.
     */
    public static SPUtils getInstance(Context context) {
        if (instance == null)
            instance = new SPUtils(context);

        return instance;
    }

    public void setToken(String token) {
        // commit() writes to disk before returning, unlike apply(). This is why each setter blocks
        // briefly.
        editor.putString("token", token);
        editor.commit();
    }
    public String getToken() {
        return preferences.getString("token", "");
    }

    public void setNickName(String nickname) {
        editor.putString("nickname", nickname);
        editor.commit();
    }
    public String getNickName() {
        return preferences.getString("nickname", "");
    }

    public void setMobile(String mobile) {
        editor.putString("mobile", mobile);
        editor.commit();
    }
    public String getMobile() {
        return preferences.getString("mobile", "");
    }

    public void setIntegral(String integral) {
        editor.putString("integral", integral);
        editor.commit();
    }
    public String getIntegral() {
        // Unlike the other string fields, integral defaults to "0" rather than empty when it was
        // never saved.
        return preferences.getString("integral", "0");
    }

    public void setUserName(String username) {
        editor.putString("username", username);
        editor.commit();
    }
    public String getUserName() {
        return preferences.getString("username", "");
    }

    public void setRole(int role) {
        editor.putInt("role", role);
        editor.commit();
    }
    public int getRole() {
        return preferences.getInt("role", 0);
    }

    public boolean getLogStatus(){
        return preferences.getBoolean("log_status", false);
    }
    public void setLogStatus(boolean log_status){
        editor.putBoolean("log_status", log_status);
        editor.commit();
    }

    public void setUserId(String userId) {
        editor.putString("userId", userId);
        editor.commit();
    }
    public String getUserId() {
        return preferences.getString("userId", "");
    }

    /**
     * The list is stored as one JSON string, because SharedPreferences has no ordered string-list
     * type.
     */
    public void setHistorySearch(List<String> historySearch) {
        editor.putString("historySearch", new Gson().toJson(historySearch));
        editor.commit();
    }
    /**
     * When no history has been saved, the stored default is an empty string. Gson returns null for
     * empty input, so callers should expect null rather than an empty list.
     */
    public List<String> getHistorySearch() {
        String s = preferences.getString("historySearch", "");
        return new Gson().fromJson(s,new TypeToken<List<String>>(){}.getType());
    }

    //保存登录信息
    public void saveLoginInfo(LoginBean.LoginItem loginItem){
        // Saves five profile fields and then marks the user as logged in. Each setter commits on
        // its own, so this does six disk writes. userId and integral are not written here.
        setUserName(loginItem.getUsername());
        setNickName(loginItem.getNickname());
        setMobile(loginItem.getMobile());
        setToken(loginItem.getToken());
        setRole(loginItem.getRole());
        setLogStatus(true);
    }

    //清空保存的数据
    public void clear(){
        // Removes every key in the "userinfo" file, including the token, the login flag and the
        // search history.
        editor.clear();
        editor.commit();
    }
}
