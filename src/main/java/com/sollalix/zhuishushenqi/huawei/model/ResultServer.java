/*
 * Holds only a private ok flag and declares no accessors for it.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ResultServer
{
  private boolean ok;
}
