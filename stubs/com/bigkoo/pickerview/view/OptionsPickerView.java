// Stand-in for the picker library's OptionsPickerView: a dialog with one or two linked wheels that reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int cancelColor, submitColor;
    private List<T> options1;
    private List<List<T>> options2;
    private int selected1, selected2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        selected1 = 0;
        selected2 = 0;
    }

    public void show() {
        if (options1 == null || options1.isEmpty()) return;
        LinearLayout content = new LinearLayout(context);
        content.setGravity(android.view.Gravity.CENTER);
        NumberPicker wheel1 = wheel(content);
        fill(wheel1, options1, Math.min(selected1, options1.size() - 1));
        NumberPicker wheel2 = options2 == null ? null : wheel(content);
        if (wheel2 != null) {
            fill(wheel2, options2.get(wheel1.getValue()), selected2);
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(wheel2, options2.get(newVal), 0));
        }
        showDialog(context, content, cancelColor, submitColor, () -> {
            selected1 = wheel1.getValue();
            selected2 = wheel2 == null ? 0 : wheel2.getValue();
            // The third index is always 0 in this stub, which offers at most two wheels, while the
            // library's picker also supports a third linked column.
            listener.onOptionsSelect(selected1, selected2, 0, content);
        });
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items, int value) {
        String[] texts = new String[Math.max(items == null ? 0 : items.size(), 1)];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) texts[i] = text(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(value, texts.length - 1));
    }

    /** An option shows its getPickerViewText() when it has one, else its string form. */
    private static String text(Object item) {
        if (item == null || item instanceof CharSequence) return String.valueOf(item);
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    /**
     * The picker opens as a system AlertDialog with fixed button texts, not as the library's own
     * bottom panel with its title bar.
     */
    static void showDialog(Context context, View content, int cancelColor, int submitColor, Runnable onSubmit) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onSubmit.run())
                .create();
        dialog.show();
        if (cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        if (submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
    }
}
