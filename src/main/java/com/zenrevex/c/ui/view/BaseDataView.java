/*
 * Generic view that takes one value of type T through refreshView.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;

public interface BaseDataView<T> extends BaseView{
    void refreshView(T mData);
}
