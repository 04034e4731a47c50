/*
 * Holds an array of View references in a single public, mutable field, with no logic of its own.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

public final class ViewArrayHolder
{
  public View[] views;
}
