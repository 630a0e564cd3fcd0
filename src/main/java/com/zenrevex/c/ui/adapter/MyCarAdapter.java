/*
 * Binds one saved car with its picture, plate number, wheel count and tyre spec, and wires the
 * edit and delete buttons. A personal-mode flag hides the delete button.
 */
package com.zenrevex.c.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.MyCarListBean;
import com.zenrevex.c.utils.GlideUtils;

public class MyCarAdapter extends BaseQuickAdapter<MyCarListBean.MyCarListItem, BaseViewHolder> {

    /**
     * Read on each bind, so after a change the host must refresh the list before existing rows
     * reflect it.
     */
    boolean isPersonal = false;

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    public MyCarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarListBean.MyCarListItem item) {
        // A null item is replaced by an empty bean, so the getters below still run and the row
        // shows that bean's default values.
        if (null==item){
            item=new MyCarListBean.MyCarListItem();
        }

        GlideUtils.load(mContext, item.getCarPicture(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_no, item.getCardNumber())
                .setText(R.id.tv_num, "轮位数：" + item.getTyreCount())
                .setText(R.id.tv_spec, "轮胎规格：" + item.getTyreStandard())
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_del);

        TextView tvDel = helper.getView(R.id.tv_del);
        tvDel.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
    }
}
