/*
 * Builds and shows pickers from the bigkoo pickerview library, in gray and primary colours. The
 * one- and two-level option pickers and the date and time pickers write the user's choice straight
 * into a TextView. getOneOptionView instead returns an unshown picker and passes the chosen text
 * to a caller-supplied listener. The date and time pickers format their result with getDate and
 * getTime.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenrevex.c.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OptionsSelectUtil {
    /**
     * 一个选项选择器
     *
     * @param tvOptions 需要设置文本的TextView
     * @param options1Items 选项
     */
    public static void alertOneOption(Context context, TextView tvOptions,
                                      List<String> options1Items) {
        // The picker reports only the selected position, so the displayed text is looked up again
        // in options1Items by that position.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = options1Items.get(options1);
                tvOptions.setText(tx);
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.gray_999))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .build();

        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 二级联动选择器
     */
    public static void alertTwoOption(Context context, TextView tvOptions,
                                      List<String> options1Items, List<List<String>> options2Items) {
        // Joins the first-level and second-level texts with no separator. options2Items must hold
        // one sub-list per first-level item, because it is indexed by the first-level position.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options2Items.get(options1).get(options2);

                tvOptions.setText(tx);
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.gray_999))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    public static void alertDate(Context context, TextView tvTime) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this sets the earliest selectable day to January 1 of
        // 1900. The latest selectable day, and the default, is the current moment.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        // The type array enables only the year, month and day columns. All six labels are still
        // passed, and the hidden hour, minute and second columns simply don't use theirs.
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getDate(date));
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.gray_999))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(true)
                .build();
        pvCustomTime.show();
    }

    public static void alertTime(Context context, TextView tvTime) {
        // The allowed window starts 30 minutes from now and ends one day from now, so a time in
        // the past or within the next half hour cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        startDate.add(Calendar.MINUTE, 30);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        endDate.add(Calendar.DATE, 1);
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.gray_999))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(true)
                .build();
        pvCustomTime.show();
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // In SimpleDateFormat the digits "00" are copied literally, so the seconds always print as
        // 00 whatever the chosen Date holds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        return format.format(date);
    }

    private static String getDate(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Produces year, month and day with the Chinese unit labels, and no time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * Unlike alertOneOption, this does not call show(), so the caller must show the returned
     * picker. The chosen text goes to the listener instead of a TextView.
     */
    public static OptionsPickerView getOneOptionView(Context context, List<String> options1Items, OnOptionSelectListener onOptionSelectListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = options1Items.get(options1);
                onOptionSelectListener.onOptionsSelect(tx);
            }
        })
                .setCancelColor(context.getResources().getColor(R.color.gray_999))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .build();

        pvOptions.setPicker(options1Items);
        return pvOptions;
    }

    /**
     * Receives the text of the selected option, not its position.
     */
    public interface OnOptionSelectListener {
        void onOptionsSelect(String text);
    }
}
