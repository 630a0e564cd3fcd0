package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.ui.activity.shop.ShopDetailActivity;
import com.zenrevex.c.ui.activity.shop.ShopListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ShopsTest extends AppTest {

    /** The rows a list adapter holds, each by the given field. */
    static List<String> rows(RecyclerView rv, java.util.function.Function<Object, String> field) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(field.apply(o));
        return out;
    }

    static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor("the tap", () -> true);
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static List<String> sids(RecyclerView rv) {
        return rows(rv, o -> ((ShopInfo) o).getSid());
    }

    @Test
    public void shopListFiltersSortsAndOpensAShop() throws Exception {
        loginDemo();
        Activity home = StartTest.launch();
        click(home, R.id.tv_shop);
        ShopListActivity list = next(home, ShopListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor("the nearby shops", () -> sids(rv).size() == 5);

        click(list, R.id.ll_sort);
        tapRow(popup().findViewById(R.id.rv_list), 0);
        waitFor("nearest first", () -> sids(rv).toString().equals("[S1001, S1003, S1004, S1002, S1005]"));

        click(list, R.id.ll_serve_type);
        GridView grid = popup().findViewById(R.id.gridView);
        waitFor("the service grid", () -> grid.getAdapter().getCount() == 6);
        grid.performItemClick(null, 5, 5); // 补胎
        waitFor("shops offering it", () -> sids(rv).toString().equals("[S1001, S1004, S1002, S1005]"));

        click(list, R.id.ll_shop_type);
        tapRow(popup().findViewById(R.id.rv_list), 1); // stores
        waitFor("stores only", () -> sids(rv).toString().equals("[S1001, S1005]"));

        tapRow(rv, 0);
        ShopDetailActivity detail = next(list, ShopDetailActivity.class);
        assertEquals("S1001", detail.getIntent().getStringExtra("data"));
    }
}
