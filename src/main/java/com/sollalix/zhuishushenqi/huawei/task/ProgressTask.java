/*
 * Base for activity-bound background tasks that show a modal progress dialog while they run.
 * onPreExecute shows the dialog. doInBackground runs loadInBackground and turns any exception into
 * a null result. onPostExecute dismisses the dialog before handing the result to onResult.
 * Subclasses override one step of each hook chain: loadInBackground calls runTask, which calls
 * doTask, and onResult calls onTaskResult. Cancelling the dialog cancels the task through
 * TaskCancelListener, and onCancelled then shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.R;

public abstract class ProgressTask<Input,E> extends BaseAsyncTask<Input,Void,E> {
    private boolean showDialog;
    private ProgressDialog progressDialog;
    private boolean cancelable = true;
    private String message;
    private Activity activity;

    /**
     * Without a given message, the loading string resource is shown.
     */
    public ProgressTask(Activity activity) {
        this.showDialog = true;
        this.activity = activity;
        this.message = this.activity.getString(R.string.loading);
        this.context = activity;
    }

    public ProgressTask(Activity activity, int messageResId) {
        this.showDialog = true;
        this.activity = activity;
        this.message = this.activity.getString(messageResId);
        this.context = activity;
    }

    public ProgressTask(Activity activity, String message) {
        this.showDialog = true;
        this.activity = activity;
        this.message = message;
        this.context = activity;
    }

    public ProgressTask(Activity activity, int messageResId, boolean showDialog) {
        this(activity, messageResId);
        this.showDialog = showDialog;
    }

    @Override
    public void onPreExecute() {
        String str = this.message;
        DialogInterface.OnCancelListener cancelListener = new TaskCancelListener(this);
        // No dialog is shown for a finishing activity, so progressDialog stays null and
        // onPostExecute skips the dismiss.
        if ((!this.activity.isFinishing()) && (this.showDialog)) {
            this.progressDialog = ProgressDialog.show(this.activity, null, str, true, this.cancelable, cancelListener);
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
        super.onPreExecute();
    }

    @Override
    public E doInBackground(Input... parameters) {
        E result=null;
        try {
            result = loadInBackground(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onPostExecute(E result) {
        super.onPostExecute(result);
        try {
            // Dismissing can throw once the activity's window is gone. The error is dropped, the
            // reference is still cleared, and onResult still runs.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            this.progressDialog = null;
        }
        onResult(result);
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        Toast.makeText(this.activity, "已取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * The background work; subclasses name it loadInBackground, runTask or doTask.
     */
    public E loadInBackground(Input... params) {
        return runTask(params);
    }

    public E runTask(Input... params) {
        return doTask(params);
    }

    /**
     * The default when no subclass overrides any step of the chain: the task yields null.
     */
    public E doTask(Input... params) {
        return null;
    }

    /**
     * The result on the UI thread; subclasses name it onResult or onTaskResult.
     */
    public void onResult(E result) {
        onTaskResult(result);
    }

    public void onTaskResult(E result) {
    }

    public final Activity getActivity2() {
        return this.activity;
    }

    public final Activity getHostActivity() {
        return this.activity;
    }
}
