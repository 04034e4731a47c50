/*
 * Receives OkHttp's outcome for one RequestTask and turns it into calls on the task's callback. A
 * transport failure or an unsuccessful status reports an error and may switch the root URL through
 * RootUrlPool. A successful response is handled by request method: it is parsed into responseType,
 * passed on raw, or, for DOWN_LOAD, streamed into a file with progress reports. These callbacks
 * run on OkHttp's worker thread, not on the thread that made the request.
 */
package com.sollalix.zhuishushenqi.huawei.httputils;

import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.api.RootUrlPool;
import com.sollalix.zhuishushenqi.huawei.callback.ProgressCallback;
import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

final class RequestCallback implements Callback {
    private HttpClient.RequestTask task;

    RequestCallback(HttpClient.RequestTask requestTask) {
        this.task = requestTask;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Any transport failure switches the root URL before the error is reported, so later
        // requests go to the new root.
        RootUrlPool.switchRootUrl();
        task.callback.onError(com.arcsoft.hpay100.b.c.a(task.url, iOException));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {  //返回请求结果处理。
            try {
                // Buffer used only by DOWN_LOAD; each read fills at most 2048 bytes of it.
                byte[] bytes = new byte[2048];
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                // A method with no case below delivers nothing to the callback.
                switch (task.method) {
                    case GET:  //GET请求方式 回调方法
                        String resolvedResponse  = response.body().string();   //responseBody 获取响应Body
                        if (com.arcsoft.hpay100.b.c.g(resolvedResponse)) {  //异常处理
                            task.callback.onSuccess(null);
                        } else {
                            // When responseType is String or a supertype of it, such as Object,
                            // the body is delivered unparsed. A null responseType throws here and
                            // ends in the onError of the outer catch.
                            if (task.responseType.isAssignableFrom(String.class)) {
                                task.callback.onSuccess(resolvedResponse);
                            } else {
                                Object resultObject = JsonUtils.fromJson(resolvedResponse, task.responseType);  // json转 对象
                                task.callback.onSuccess(resultObject);
                            }
                           }
                        break;
                    case POST:
                        task.deliverTypedResponse(response);
                        break;
                    case JSON:
                        task.deliverJsonResponse(response);
                        break;
                    case JSON_POST_ERROR:
                        task.deliverJsonResponse(response);
                        break;
                    case HEADJSON:
                        task.deliverJsonResponse(response);
                        break;
                    case DOWN_LOAD:
                        // DOWN_LOAD needs a RequestDownLoadModel as its body and a
                        // ProgressCallback as its callback; otherwise a cast throws and the outer
                        // catch reports the error.
                        RequestDownLoadModel downLoadModel = (RequestDownLoadModel) task.body;
                        String dirPath = downLoadModel.getDirPath();  //下载路径
                        String fileName = downLoadModel.getFileName();  //文件名称

                        File file = new File(dirPath);
                        if (!file.exists()) { // 如果文件夹不存在，则创建多层文件夹
                            file.mkdirs();
                        }

                        // An existing file is not deleted, but opening the FileOutputStream below
                        // truncates it.
                        File file1 = new File(dirPath, fileName);  //创建文件
                        if (!file1.exists()) {
                            try {
                                file1.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // OkHttp gives -1 when the length is unknown, so onProgress can receive a
                        // total of -1.
                        long total = response.body().contentLength();  //总共的长度
                        long current = 0;  //初始化当前长度为0
                        boolean flag = true;
                        try {
                            inputStream = response.body().byteStream();   //得到文件流
                            fileOutputStream = new FileOutputStream(file1);
                            // For example, with total 5000, reads of 2048, 2048 and 904 bytes give
                            // onProgress(2048, 5000), (4096, 5000) and (5000, 5000); the next read
                            // returns -1, so the stream is flushed and onSuccess(null) follows.
                            while (flag) {
                                int len = inputStream.read(bytes);  //本次读取的字节数
                                if (len == -1) {
                                    flag = false;
                                    fileOutputStream.flush();
                                    task.callback.onSuccess(null);
                                } else {
                                    current += len;
                                    fileOutputStream.write(bytes, 0, len);
                                    ((ProgressCallback) task.callback).onProgress(current, total);
                                }
                            }
                        } catch (IOException e) {
                            // A read or write failure reports onError with null instead of a built
                            // error, and the outer catch is not reached.
                            task.callback.onError(null);
                        } finally {
                            try {
                                if (inputStream != null)
                                    inputStream.close();
                                if (fileOutputStream != null)
                                    fileOutputStream.close();
                            } catch (IOException ignored) {
                            }

                        }
                        break;
                    case PUT:
                        task.deliverTypedResponse(response);
                        break;

                }

            } catch (Exception e) {
                // Catches parse failures, bad casts and anything a callback throws from the cases
                // above, reporting them through c.a with the response.
                task.callback.onError(com.arcsoft.hpay100.b.c.a(response));
            }

        } else {   //请求失败的时候 切换地址
            Request request = call.request();
            // The status code becomes a string because shouldSwitchHost takes it that way,
            // together with the request's Host header, which may be null.
            String code = response.code()+"";
            String host = request.header("Host");
            if (RootUrlPool.shouldSwitchHost(code, host)) {
                RootUrlPool.switchRootUrl();
            }

            task.callback.onError(com.arcsoft.hpay100.b.c.a(task.url, response));
        }
    }
}
