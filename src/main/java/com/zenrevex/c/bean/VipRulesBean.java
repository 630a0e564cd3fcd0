/*
 * Holds one setting value as a string, passed through unchanged by its getter.
 */
package com.zenrevex.c.bean;

public class VipRulesBean extends BaseBean{
    private String settingValue;

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
