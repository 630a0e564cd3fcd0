/*
 * Describes one rating choice: star, resId and remark ints given together in the constructor, plus
 * an isSelected flag that starts false and is changed through setSelected.
 */
package com.zenrevex.c.bean;

public class CommentStarBean {
    int star;
    int resId;
    int remark;
    boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    /**
     * No no-argument constructor exists, so every instance needs all three values up front.
     */
    public CommentStarBean(int star,int resId,int remark) {
        this.star = star;
        this.resId = resId;
        this.remark=remark;
    }
}
