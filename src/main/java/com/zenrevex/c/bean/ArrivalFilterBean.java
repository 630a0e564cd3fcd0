/*
 * One selectable filter option: an int nameResId and a String id given at construction, plus a
 * selection flag that starts false and is changed through setSelected.
 */
package com.zenrevex.c.bean;

public class ArrivalFilterBean {
    boolean isSelected=false;
   int nameResId;
   String id;

    public ArrivalFilterBean(int nameResId,String id) {
        this.nameResId = nameResId;
        this.id=id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
