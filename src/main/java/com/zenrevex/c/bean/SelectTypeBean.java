package com.zenrevex.c.bean;

import java.util.List;

/**
 * Dictionary entries (services, cancel reasons) of one kind.
 */
public class SelectTypeBean extends BaseBean {
    List<SelectTypeItem> dictionaryList;

    public List<SelectTypeBean.SelectTypeItem> getDictionaryList() {
        return dictionaryList;
    }

    /**
     * did is the numeric id as text; price is numeric text; selected is the screen's own mark.
     */
    public static class SelectTypeItem {
        String did;
        String name;
        String price;
        boolean selected;

        public String getDid() {
            return did;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
