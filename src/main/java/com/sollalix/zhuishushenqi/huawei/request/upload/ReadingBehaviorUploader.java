/*
 * Uploads a batch of reading behaviour. submitBehavior gets a signed URL from buildSignedUrl and
 * sends the behaviour text as the HEADJSON body. ReadingBehaviorCallback clears the stored list
 * once the server accepts it. Signing works as in AppLogUploader; only the endpoint and callback
 * differ.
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
 * 阅读样本上传类
 */
public final class ReadingBehaviorUploader {

    private static String urlFormat =  "http://warehouse.example:50208/v1.0.0/h/warehouse/reading/behavior/batch/receive?timestamp=%s&product_line=1&rn=%s&sign_type=MD5&sign=%s";

    private static String signFormat = "app_secret=YOUR_APP_SECRET&biz_content=%s&product_line=1&rn=%s&sign_type=MD5&timestamp=%s";

    public static void submitBehavior(String behavior) {
        try {
            String url = buildSignedUrl(behavior);
            // A null URL from a failed signing is still passed to HttpClient.
            HttpClient.getInstance().request(HttpRequestMethod.HEADJSON, url, behavior, AddBookResponse.class, new ReadingBehaviorCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String buildSignedUrl(String bizContent) {
        String signedUrl = null;
        try {
            long currTime = System.currentTimeMillis();
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currTime));
            // rn ranges from 100000 to 999999, e.g. Math.random() of 0.25 gives 3.25 * 100000 =
            // 325000.
            String rn = "" + (int) ((Math.random() * 9.0d + 1.0d) * 100000.0d);
            // The rn and timestamp values are shared with the URL.
            byte[] signRaw = com.arcsoft.hpay100.b.c.f(String.format(signFormat, new Object[]{bizContent, rn, timestamp}));
            // Flag 9 combines URL_SAFE and NO_PADDING, giving a sign without + / or = characters;
            // newlines are removed too.
            String sign = Base64.encodeToString(signRaw, 9).replaceAll("\n", "").trim();
            // The format order is timestamp, rn, sign, matching the three %s in urlFormat. The
            // timestamp's space and colons are not encoded.
            signedUrl = String.format(urlFormat, new Object[]{timestamp, rn, sign});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signedUrl;
    }
}
