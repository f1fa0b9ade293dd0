/*
 * Single callback that reports a clicked view and its position.
 */
package com.brivitra.app.inter;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
