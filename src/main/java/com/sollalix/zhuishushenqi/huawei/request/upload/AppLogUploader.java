/*
 * Uploads a log string to the warehouse log endpoint. submitLog has buildSignedUrl put a
 * timestamp, a random number and a signature into the query. It then sends the log itself as the
 * HEADJSON body, and AppLogCallback handles the AddBookResponse reply.
 */
package com.sollalix.zhuishushenqi.huawei.request.upload;

import android.support.design.widget.TabLayout;
import android.util.Base64;

import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.AddBookResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 上传log类
 */
public final class AppLogUploader {

    private static String urlFormat =  "http://warehouse.example:50207/v1.0.0/h/warehouse/log/applog/batch/receive?timestamp=%s&product_line=1&rn=%s&sign_type=MD5&sign=%s";

    private static String signFormat = "app_secret=YOUR_APP_SECRET&biz_content=%s&product_line=1&rn=%s&sign_type=MD5&timestamp=%s";

    public static void submitLog(String log) {
        try {
            // If signing fails, the URL is null and is still passed on to the request.
            String url = buildSignedUrl(log);
            HttpClient.getInstance().request(HttpRequestMethod.HEADJSON, url, log, AddBookResponse.class, new AppLogCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String buildSignedUrl(String bizContent) {
        String signedUrl = null;
        try {
            long currTime = System.currentTimeMillis();
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currTime));
            // Math.random() lies in [0, 1), so rn is a six digit number from 100000 to 999999,
            // e.g. 0.5 gives 5.5 * 100000 = 550000.
            String rn = "" + (int) ((Math.random() * 9.0d + 1.0d) * 100000.0d);
            // The signed text fills signFormat with the log body, rn and timestamp. The same rn
            // and timestamp go into the URL, so a receiver can rebuild that text.
            byte[] signRaw = com.arcsoft.hpay100.b.c.f(String.format(signFormat, new Object[]{bizContent, rn, timestamp}));
            // Flag 9 is URL_SAFE | NO_PADDING, so the sign contains no + / or = characters;
            // newlines are stripped as well.
            String sign = Base64.encodeToString(signRaw, 9).replaceAll("\n", "").trim();
            // The timestamp's space and colons go into the query unencoded.
            signedUrl = String.format(urlFormat, new Object[]{timestamp, rn, sign});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signedUrl;
    }
}
