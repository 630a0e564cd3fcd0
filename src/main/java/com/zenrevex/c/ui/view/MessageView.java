/*
 * View callbacks for messages: one item's info, the item list, and success of marking read or
 * deleting.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.MessageBean;

import java.util.List;

public interface MessageView extends BaseView {
    void getInfoSuccess(MessageBean.MessageItem mData);
    void getListSuccess(List<MessageBean.MessageItem> mData);
    void setReadedSuccess();
    void deleteSuccess();
}
