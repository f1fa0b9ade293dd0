/*
 * Callback for list clicks that reports the position, with or without the clicked item, which must
 * extend BaseBean.
 */
package com.brivitra.app.inter;

import android.view.View;

import com.brivitra.app.base.BaseBean;

public interface ListOnClickListener<T extends BaseBean> {
    void onClick(View view, int position, T deviceBean);

    void onClick(View view, int position);

}
