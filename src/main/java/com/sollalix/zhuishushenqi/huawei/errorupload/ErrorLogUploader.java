/*
 * Sends the collected error log to a log-receiving endpoint through HttpClient. upload builds the
 * body with ErrorLogParam.initPostParam and puts the app version and client id as the last two
 * path segments. It posts with JSON_POST_ERROR and no result type, and leaves the reply to
 * ErrorLogUploadCallback.
 */
package com.sollalix.zhuishushenqi.huawei.errorupload;

import android.content.Context;

import com.alipay.a.a.c;
import com.alipay.a.a.d;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.errorlog.ErrorLogParam;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.lang.reflect.Type;

public class ErrorLogUploader implements c, d {

    public static void upload() {
        final String initPostParam = ErrorLogParam.initPostParam();
        final HttpClient client = HttpClient.getInstance();
        final String url = "http://log.example:50203//v1.0.0/h/warehouse/log/error/receive/1/1/" + UserSession.getAppVersion(MyApplication.getInstance()) + "/" + UserSession.getClientId((Context) MyApplication.getInstance());
        final ErrorLogUploadCallback callback = new ErrorLogUploadCallback();
        client.request(HttpRequestMethod.JSON_POST_ERROR, url, initPostParam, null, callback);
    }

    /**
     * The two a overrides taking objects return their argument unchanged; the one taking a Class
     * returns the result of a static a in another class.
     */
    @Override
    public Object a(Object o) {
        return o;
    }

    @Override
    public Object a(Object o, Type type) {
        return o;
    }

    @Override
    public boolean a(Class<?> class1) {
        return com.arcsoft.hpay100.b.c.a(class1);
    }

}
