/*
 * Flattens a loosely typed data object into display strings, each holding a key and its value
 * joined by two spaces. The pairs are read from the object's JSON form, which DataTransUtil
 * produces.
 */
package com.zenrevex.c.bean;

import com.zenrevex.c.utils.DataTransUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCommentStarBean extends BaseBean {

    Object data;

    /**
     * Returns a new list on each call. For data {"5":"12"} it yields the single entry "5  12". On
     * a JSONException it returns the entries built so far.
     */
    public List<String> getCommentStar() {
        List<String> starList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(DataTransUtil.parseBeanToJson(data));

            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = String.valueOf(iterator.next());
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(key).append("  ").append(jsonObject.getString(key));
                starList.add(stringBuffer.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return starList;
    }
}
