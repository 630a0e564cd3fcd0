/*
 * Response bean with a single text setting value, which its accessors pass through unchanged.
 */
package com.zenrevex.c.bean;

public class RuleIntroBean extends BaseBean {

    String settingValue;

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
