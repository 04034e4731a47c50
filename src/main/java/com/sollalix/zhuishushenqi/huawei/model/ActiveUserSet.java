/*
 * A concrete ArrayList of ActiveUser, so one Class names both the list and its element type.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.ArrayList;

public class ActiveUserSet extends ArrayList<ActiveUser> {

}
