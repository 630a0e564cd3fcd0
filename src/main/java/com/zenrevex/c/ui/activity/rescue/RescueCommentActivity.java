/*
 * Shows a rating form for a finished rescue order and sends the rating to the server. The order
 * arrives in the launching intent, and its driver details fill the header. Tapping an item in the
 * horizontal list sets `star`, and the user may also pick tags in the flow layout and type free
 * text. On submit the code checks that a star was chosen, turns the selected tag positions into
 * text, encodes them as JSON and passes everything to the presenter. When the presenter reports
 * success through `refreshView`, the screen speaks a confirmation and closes.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CommentStarBean;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.presenter.impl.RescueCommentPresenterImpl;
import com.zenrevex.c.tts.SpeakVoiceUtil;
import com.zenrevex.c.ui.adapter.CommentStarAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.DataUtils;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RescueCommentActivity extends LoadingBaseActivity<RescueCommentPresenterImpl> implements BaseDataView<BaseBean> {


    /**
     * Set by RescueCommentActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.rv_star)
    RecyclerView rvStar;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_comment)
    EditText etComment;

    /**
     * Read from the "data" extra in initViews; it supplies the header fields and the order number
     * sent on submit.
     */
    CommonOrderBean commonOrderBean;
    /**
     * -1 means no rating has been picked yet, and submit refuses to go on while it holds that
     * value.
     */
    int star = -1;

    CommentStarAdapter starAdapter;
    /**
     * String resource ids of the tags; the flow layout reports selected positions that index into
     * this same list when submitting.
     */
    List<Integer> commentTagList;

    /**
     * Starts the screen with the order to rate; the extra key "data" must match the one read back
     * with getSerializableExtra in initViews.
     */
    public static void actionStart(Context context, CommonOrderBean commonOrderBean) {
        context.startActivity(new Intent(context, RescueCommentActivity.class)
                .putExtra("data", commonOrderBean));
    }

    @Override
    protected RescueCommentPresenterImpl createPresenter() {
        return new RescueCommentPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue_comment;
    }

    @Override
    protected void initViews() {
        // If the extra is missing this is null, and the calls that follow throw.
        commonOrderBean = (CommonOrderBean) getIntent().getSerializableExtra("data");

        GlideUtils.loadAvatar(mContext, commonOrderBean.getHeadPic(), ivHead);

        tvName.setText(commonOrderBean.getDriver());
        tvLevel.setText(commonOrderBean.getStarLevel());
        tvCarType.setText(commonOrderBean.getCardType());
        // Colours the car-type label by comparing its text with a string resource: the primary
        // colour on a match, grey otherwise. A null card type throws here.
        if (commonOrderBean.getCardType().equals(getString(R.string.b_kunyu))) {
            tvCarType.setBackgroundResource(R.color.colorPrimary);
        } else {
            tvCarType.setBackgroundResource(R.color.gray_cc);
        }
        tvPlateNumber.setText(commonOrderBean.getCardNum());

        initStar();
        initTag();
    }

    /**
     * Keeps a single selection: each tap clears every item, marks the tapped one, copies its star
     * value into `star` and redraws the whole list.
     */
    void initStar() {
        starAdapter = new CommentStarAdapter(
                R.layout.item_rescue_comment, DataUtils.getCommentStarList());
        RecyclerViewHelper.initRecyclerViewH(mContext, rvStar, starAdapter);
        starAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (CommentStarBean bean : starAdapter.getData()) {
                bean.setSelected(false);
            }
            star = starAdapter.getItem(position).getStar();
            starAdapter.getItem(position).setSelected(true);
            starAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Tags are Integer resource ids, so `setText(tag)` unboxes to `setText(int)` and shows the
     * resource string, not the number.
     */
    void initTag() {
        commentTagList = DataUtils.getCommentTagList();

        mFlowLayout.setAdapter(new TagAdapter<Integer>(commentTagList) {
            @Override
            public View getView(FlowLayout parent, int position, Integer tag) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_comment_tag,
                        mFlowLayout, false);
                tv.setText(tag);
                return tv;
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (star == -1) {
                    showToast(R.string.select_star_tip);
                } else {
                    List<String> tagStr = new ArrayList<>();
                    // Selected positions map back to resource ids and then to strings, so
                    // positions 0 and 2 give a list of the first and third tag texts before JSON
                    // encoding.
                    for (int position : mFlowLayout.getSelectedList()) {
                        tagStr.add(getString(commentTagList.get(position)));
                    }

                    // The comment text is trimmed and may be empty; only the star is required.
                    mPresenter.admitComment(sp.getToken(), commonOrderBean.getOrderNo(), star,
                            DataTransUtil.parseBeanToJson(tagStr),
                            etComment.getText().toString().trim());

                }
                break;
        }
    }

    /**
     * Called by the presenter when the submission succeeds; it speaks the tip and then closes the
     * screen.
     */
    @Override
    public void refreshView(BaseBean mData) {
        SpeakVoiceUtil.getInstance(getApplicationContext()).speak(getString(R.string.comment_success_tip));
        finish();
    }

}
