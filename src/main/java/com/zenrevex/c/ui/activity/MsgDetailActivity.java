/*
 * Shows one message. actionStart puts its id in the "data" extra, and initViews reads it and asks
 * the presenter for the detail. getInfoSuccess then renders the message content in the web view.
 * The other MessageView callbacks are shared with the list screen and do nothing here.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.MessageBean;
import com.zenrevex.c.presenter.impl.MessagePresenterImpl;
import com.zenrevex.c.ui.view.MessageView;
import com.zenrevex.c.widget.MyWebView;

import java.util.List;

public class MsgDetailActivity extends LoadingBaseActivity<MessagePresenterImpl> implements MessageView {
    @BindView(R.id.webView)
    MyWebView webView;
    String msgId;

    public static void actionStart(Context context,String msgId) {
        context.startActivity(new Intent(context, MsgDetailActivity.class).putExtra("data", msgId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initViews() {
        // Must be started through actionStart, since the id is read from the "data" extra.
        msgId = getIntent().getStringExtra("data");
        mPresenter.getMsgDetail(msgId, sp.getToken());
    }

    @Override
    public void getListSuccess(List<MessageBean.MessageItem> messageList) {

    }

    @Override
    public void getInfoSuccess(MessageBean.MessageItem messageItem) {
        // The content string is handed to MyWebView.setContent for display.
        webView.setContent(messageItem.getContent());
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void setReadedSuccess() {

    }

    @Override
    protected MessagePresenterImpl createPresenter() {
        return new MessagePresenterImpl(this);
    }

}
