/*
 * Binds one message with its title, content and time. The unread dot and the mark-as-read button
 * show only while the status is 0.
 */
package com.zenrevex.c.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageItem, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageItem item) {
        // ll_item and tv_del are registered for child clicks on every row.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreateTime())
                .setVisible(R.id.iv_unread, item.getStatus() == 0)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.tv_del);


        TextView tvSetRead = helper.getView(R.id.tv_set_read);
        // tv_set_read is registered only for unread rows (status 0). Read rows hide the button
        // instead.
        if (item.getStatus() == 0) {
            tvSetRead.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_set_read);
        } else {
            tvSetRead.setVisibility(View.GONE);
        }

    }
}
