/*
 * Receives an async request's result string, or an error code with a message.
 */
package cn.evrorio.analysis;

public interface ResultCallback2 {

    public void onSuccess(String result);

    public void onError(int code, String message);
}
