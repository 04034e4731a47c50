/*
 * Starts font downloads into FONT_DIR and implements interface c with two a methods. downloadFont
 * first uses isInFontDir to check that the joined file name resolves inside FONT_DIR. Only then
 * does it hand a RequestDownLoadModel and a new FontDownloadCallback to the shared HttpClient. The
 * a methods stand apart from the download path: one turns an org.json.alipay.a_2 value into a
 * HashSet, and the other accepts Set classes.
 */
package com.sollalix.zhuishushenqi.huawei.request.font;

import com.alipay.a.a.c;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;
import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class FontDownloader implements c {
    /**
     * extra goes where other calls pass the URL; the file comes from the font's own address (the
     * model's downUrl, which a download goes to). The target name is file name plus extension under
     * FONT_DIR.
     */
    public static void downloadFont(String extra, FontDataModel data, int position) {
        // Name and extension are joined with nothing between them, so any dot or separator must
        // come from one of the two parts.
        String fileName = data.getFileName() + data.getFileNameExt();
        // When the name resolves outside the folder, nothing is requested and no callback fires,
        // so no event is sent for this position.
        if (!isInFontDir(fileName)) {
            return;
        }
        RequestDownLoadModel requestDownLoadModel = new RequestDownLoadModel(AppConstants.FONT_DIR, fileName, data.getDownUrl());
        HttpClient.getInstance().request(HttpRequestMethod.DOWN_LOAD, extra, requestDownLoadModel, null, new FontDownloadCallback(data, position));
    }

    private static boolean isInFontDir(String fileName) {
        try {
            File base = new File(AppConstants.FONT_DIR).getCanonicalFile();
            // Canonical paths resolve .. and symbolic links, so a name such as ../x.ttf lands
            // outside FONT_DIR and no ancestor matches.
            File parent = new File(AppConstants.FONT_DIR + fileName).getCanonicalFile().getParentFile();
            // Walking up from the parent accepts files directly in FONT_DIR or in any folder below
            // it. The loop ends after the root, whose parent is null.
            while (parent != null) {
                if (parent.equals(base)) {
                    return true;
                }
                parent = parent.getParentFile();
            }
        } catch (IOException e) {
            // An IOException while resolving counts as outside the folder.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public Object a(Object json, Type type) {
        // equals compares exact classes, so a subclass of a_2 is also rejected with null.
        if (!json.getClass().equals(org.json.alipay.a_2.class)) {
            return null;
        }
        org.json.alipay.a_2 jsonArray = (org.json.alipay.a_2) json;
        // A HashSet drops elements that convert to equal values and keeps no order.
        Set resultSet = new HashSet();
        Type componentType = Object.class;
        // The element type is the first type argument, e.g. String for Set<String>. A raw Set or a
        // plain Class leaves Object.
        if (type instanceof ParameterizedType) {
            componentType = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        for (int i = 0; i < jsonArray.a(); i++) {
            resultSet.add(com.alipay.a.a.a_2.a(jsonArray.a(i), componentType));
        }
        return resultSet;
    }

    @Override
    public boolean a(Class<?> cls) {
        // True for Set and any subtype such as HashSet; false for List or Object.
        return Set.class.isAssignableFrom(cls);
    }
}
