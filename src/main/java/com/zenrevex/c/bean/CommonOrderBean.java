/*
 * Holds one order's data as plain fields with getters and setters, and implements Serializable so
 * a whole order can be written out with Java serialization. Almost every accessor passes its field
 * straight through. The exception is orderDetail, which is stored as raw JSON text and parsed into
 * a list of CheckListBean.CheckListItem each time getOrderDetail is called. Because that getter
 * returns a parsed list while the setter takes a string, the raw text cannot be read back through
 * any getter. RescueOrderDetailBean carries one instance of this class.
 */
package com.zenrevex.c.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CommonOrderBean implements Serializable {
    /**
     * Fields are package-private with no initializers, so any string or list that is never set
     * stays null, and the two int fields start at 0.
     */
    String cid;
    String couponNameService;
    String cidService;
    String couponName;
    int isCbAppraise;
    String realityOrderTotal;
    String realityOutFee;
    String userCNickName;
    String headPic;
    String orderNo;
    /**
     * Numeric status code; nothing in this class checks its range or gives meaning to particular
     * values.
     */
    int status;
    String malfunctionDescribe;
    String rescueSite;
    String tyreCount;
    String cardType;
    String userCCardNumber;
    String completeTime;
    String outFee;
    String orderTotal;
    String driver;
    String creatTime;
    String userCMobile;
    String mobile;
    String orderTotalType;
    /**
     * The getters and setters for both lists hand over the same list reference, so a change made
     * through a returned list also changes this order.
     */
    List<String> faultPicture;
    List<String> usercLocation;
    String cardNum;
    String starLevel;
    /**
     * Raw JSON text for the checklist; it is kept as a String and decoded only on demand by
     * getOrderDetail.
     */
    String orderDetail;
    String tyreStandard;
    String voice;

    public String getCidService() {
        return cidService;
    }

    public void setCidService(String cidService) {
        this.cidService = cidService;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getRealityOutFee() {
        return realityOutFee;
    }

    public void setRealityOutFee(String realityOutFee) {
        this.realityOutFee = realityOutFee;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCouponNameService() {
        return couponNameService;
    }

    public void setCouponNameService(String couponNameService) {
        this.couponNameService = couponNameService;
    }

    public String getRealityOrderTotal() {
        return realityOrderTotal;
    }

    public void setRealityOrderTotal(String realityOrderTotal) {
        this.realityOrderTotal = realityOrderTotal;
    }

    public int getIsCbAppraise() {
        return isCbAppraise;
    }

    public void setIsCbAppraise(int isCbAppraise) {
        this.isCbAppraise = isCbAppraise;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOutFee() {
        return outFee;
    }

    public void setOutFee(String outFee) {
        this.outFee = outFee;
    }

    public String getUserCMobile() {
        return userCMobile;
    }

    public void setUserCMobile(String userCMobile) {
        this.userCMobile = userCMobile;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getTyreCount() {
        return tyreCount;
    }

    public void setTyreCount(String tyreCount) {
        this.tyreCount = tyreCount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getMalfunctionDescribe() {
        return malfunctionDescribe;
    }

    public void setMalfunctionDescribe(String malfunctionDescribe) {
        this.malfunctionDescribe = malfunctionDescribe;
    }

    public List<String> getFaultPicture() {
        return faultPicture;
    }

    public void setFaultPicture(List<String> faultPicture) {
        this.faultPicture = faultPicture;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getUserCNickName() {
        return userCNickName;
    }

    public void setUserCNickName(String userCNickName) {
        this.userCNickName = userCNickName;
    }

    public String getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(String orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public List<String> getUsercLocation() {
        return usercLocation;
    }

    public void setUsercLocation(List<String> usercLocation) {
        this.usercLocation = usercLocation;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getTyreStandard() {
        return tyreStandard;
    }

    public void setTyreStandard(String tyreStandard) {
        this.tyreStandard = tyreStandard;
    }

    /**
     * Builds a fresh list on every call, so changes to a returned list are not kept, and each
     * repeated call parses the text again.
     */
    public List<CheckListBean.CheckListItem> getOrderDetail() {

        // Stays null when orderDetail is null or empty, so callers must handle a null result
        // rather than an empty list.
        List<CheckListBean.CheckListItem> checkListItemList = null;
        if (!TextUtils.isEmpty(orderDetail)) {
            // An anonymous TypeToken subclass captures the generic element type, which a plain
            // List.class could not carry for Gson.
            Type checkLs = new TypeToken<List<CheckListBean.CheckListItem>>() {
            }.getType();
            // The literal in the replace call stands for two backslash characters, so each pair of
            // adjacent backslashes is removed before parsing; for example, text holding a\\b
            // becomes ab. Text that is not valid JSON makes Gson throw an unchecked exception,
            // which is not caught here.
            checkListItemList = new Gson().fromJson(orderDetail.replace("\\\\",""), checkLs);
        }

        return checkListItemList;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getRescueSite() {
        return rescueSite;
    }

    public void setRescueSite(String rescueSite) {
        this.rescueSite = rescueSite;
    }

    public String getUserCCardNumber() {
        return userCCardNumber;
    }

    public void setUserCCardNumber(String userCCardNumber) {
        this.userCCardNumber = userCCardNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }
}
