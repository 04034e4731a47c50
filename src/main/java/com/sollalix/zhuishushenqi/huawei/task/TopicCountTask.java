/*
 * Fetches the topic count for the id passed as the first argument in the background. It calls
 * onTopicCountLoaded on the UI thread only when the response is present and reports ok.
 */
package com.sollalix.zhuishushenqi.huawei.task;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.TopicCount;

public abstract class TopicCountTask
        extends BaseAsyncTask {
    protected abstract void onTopicCountLoaded(TopicCount topicCount);

    private static TopicCount fetchTopicCount(String... params) {
        try {
            ApiClient.init();
            return ApiClient.getApi().getTopicCount(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchTopicCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object r) {
        TopicCount count=(TopicCount)r;
        super.onPostExecute(count);
        // A failed request, or a response that is not ok, is dropped without any callback.
        if ((count != null) && (count.isOk())){
             onTopicCountLoaded(count);
        }
    }
}
