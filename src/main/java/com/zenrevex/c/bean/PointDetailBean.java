/*
 * Response bean holding a list of point entries, each with an int amount added, a name and a time
 * string.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class PointDetailBean extends BaseBean {

    /**
     * Despite its name, this field is a List, not a Map.
     */
    List<PointDetailItem> resultMap;

    public List<PointDetailItem> getResultMap() {
        return resultMap;
    }

    public void setResultMap(List<PointDetailItem> resultMap) {
        this.resultMap = resultMap;
    }

    /**
     * Inner non-static class, so creating one directly needs an enclosing PointDetailBean.
     */
    public class PointDetailItem {
        int addIntegral;
        String name;
        String cerateTime;

        public int getAddIntegral() {
            return addIntegral;
        }

        public void setAddIntegral(int addIntegral) {
            this.addIntegral = addIntegral;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCerateTime() {
            return cerateTime;
        }

        public void setCerateTime(String cerateTime) {
            this.cerateTime = cerateTime;
        }
    }
}
