/*
 * Builds the cartoon chapter directory once, at class load, under AppConstants.rootPath, ending
 * with a path separator.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload.store;

import com.sollalix.zhuishushenqi.huawei.AppConstants;

import java.io.File;

/**
 * 漫画路径
 */
public final class CartoonPath {
    public static String cartoonDirectory;

    static {
        cartoonDirectory = AppConstants.rootPath + "/ZhuiShuShenQiHuaWei/Chapter/Cartoon" + File.separator;
    }

}
