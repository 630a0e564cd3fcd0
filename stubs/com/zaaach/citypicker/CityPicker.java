// Stand-in for the city picker library's CityPicker: a full-screen dialog listing cities (with the located one on top) that reports the pick.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final int LOCATE_SUCCESS = 132;
    private static final String TAG = "CityPicker";
    /** name:province pairs offered in the list. */
    private static final String CITIES = "北京:北京,上海:上海,天津:天津,重庆:重庆,广州:广东,深圳:广东,珠海:广东,佛山:广东,东莞:广东,"
            + "杭州:浙江,宁波:浙江,温州:浙江,南京:江苏,苏州:江苏,无锡:江苏,常州:江苏,合肥:安徽,芜湖:安徽,福州:福建,厦门:福建,泉州:福建,"
            + "南昌:江西,济南:山东,青岛:山东,烟台:山东,郑州:河南,洛阳:河南,武汉:湖北,宜昌:湖北,长沙:湖南,株洲:湖南,南宁:广西,桂林:广西,"
            + "海口:海南,三亚:海南,成都:四川,绵阳:四川,贵阳:贵州,昆明:云南,拉萨:西藏,西安:陕西,兰州:甘肃,西宁:青海,银川:宁夏,"
            + "乌鲁木齐:新疆,呼和浩特:内蒙古,包头:内蒙古,石家庄:河北,唐山:河北,保定:河北,太原:山西,沈阳:辽宁,大连:辽宁,长春:吉林,"
            + "吉林:吉林,哈尔滨:黑龙江,大庆:黑龙江";
    private static CityPicker instance;

    private FragmentManager fragmentManager;
    private boolean animate;
    private int animationStyle;
    private LocatedCity locatedCity;
    private boolean locateFailed;
    private OnPickListener listener;
    private PickerDialog shown;

    public static CityPicker getInstance() {
        if (instance == null) instance = new CityPicker();
        return instance;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        animate = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        locateFailed = false;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new PickerDialog().show(fragmentManager, TAG);
    }

    /** Updates the located row; state 132 means the location succeeded. */
    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        // Every state but success counts as failure here, so passing the library's locating state
        // shows the failed text rather than the locating text.
        locateFailed = state != LOCATE_SUCCESS;
        if (shown != null) shown.showLocated();
    }

    public static class PickerDialog extends DialogFragment {
        private TextView located;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar);
            CityPicker picker = getInstance();
            if (picker.animate && picker.animationStyle != 0) dialog.getWindow().setWindowAnimations(picker.animationStyle);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            CityPicker picker = getInstance();
            picker.shown = this;
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            EditText search = new EditText(getActivity());
            search.setHint("输入城市名");
            search.setSingleLine();
            root.addView(search);
            located = new TextView(getActivity());
            located.setPadding(pad, pad, pad, pad);
            located.setTextColor(Color.BLACK);
            located.setOnClickListener(v -> {
                if (picker.locatedCity != null && !TextUtils.isEmpty(picker.locatedCity.getName()) && !picker.locateFailed) {
                    pick(0, picker.locatedCity);
                } else {
                    picker.locateFailed = false;
                    located.setText("正在定位…");
                    if (picker.listener != null) picker.listener.onLocate();
                }
            });
            root.addView(located);
            showLocated();
            // This is one flat list of fixed cities, with no hot-city grid or letter index bar as
            // in the library.
            List<City> shownCities = new ArrayList<>();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
            ListView list = new ListView(getActivity());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> pick(position + 1, shownCities.get(position)));
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            TextWatcher filter = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    shownCities.clear();
                    adapter.clear();
                    for (String entry : CITIES.split(",")) {
                        String[] parts = entry.split(":");
                        // Filtering is a plain substring test on the whole name:province entry, so
                        // a province name, or a lone colon, matches too. Empty text keeps every
                        // city, and there is no pinyin matching as in the library.
                        if (entry.contains(s.toString().trim())) {
                            shownCities.add(new City(parts[0], parts[1]));
                            adapter.add(parts[0] + "  (" + parts[1] + ")");
                        }
                    }
                }
            };
            search.addTextChangedListener(filter);
            filter.afterTextChanged(search.getText());
            return root;
        }

        void showLocated() {
            CityPicker picker = getInstance();
            if (located == null) return;
            if (picker.locateFailed) {
                located.setText("定位失败，点击重新定位");
            } else if (picker.locatedCity == null || TextUtils.isEmpty(picker.locatedCity.getName())) {
                located.setText("正在定位…");
            } else {
                located.setText("当前定位：" + picker.locatedCity.getName());
            }
        }

        private void pick(int position, City city) {
            OnPickListener listener = getInstance().listener;
            dismissAllowingStateLoss();
            if (listener != null) listener.onPick(position, city);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (getInstance().shown == this) getInstance().shown = null;
            located = null;
        }
    }
}
