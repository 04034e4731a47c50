package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * A stored splash advert; SplashAdvert pairs it with its image.
 */
@Table(name = "SplashRecord")
public class SplashRecord extends Model {
}
