/*
 * Adapts rescue order summaries to SectionEntity: one constructor makes a titled header row, the
 * other wraps one summary as a content row.
 */
package com.zenrevex.c.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RescueOrderSectionBean extends SectionEntity<RescueOrderListBean.RescueOrderListItem> {

    public RescueOrderSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RescueOrderSectionBean(RescueOrderListBean.RescueOrderListItem rescueOrderListItem) {
        super(rescueOrderListItem);
    }
}
