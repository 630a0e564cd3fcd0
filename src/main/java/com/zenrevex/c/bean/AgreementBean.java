/*
 * Carries two string values, userCPersonValue and userCParentValue, read and written through plain
 * getters and setters.
 */
package com.zenrevex.c.bean;

public class AgreementBean extends BaseBean {
    String userCPersonValue;
    String userCParentValue;

    public String getUserCPersonValue() {
        return userCPersonValue;
    }

    public void setUserCPersonValue(String userCPersonValue) {
        this.userCPersonValue = userCPersonValue;
    }

    public String getUserCParentValue() {
        return userCParentValue;
    }

    public void setUserCParentValue(String userCParentValue) {
        this.userCParentValue = userCParentValue;
    }
}
