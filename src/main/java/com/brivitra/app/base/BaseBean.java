package com.brivitra.app.base;

import java.io.Serializable;

/**
 * 实体类的公共类型，列表点击回调（ListOnClickListener）以它传递条目数据。
 */
public interface BaseBean extends Serializable {
}
