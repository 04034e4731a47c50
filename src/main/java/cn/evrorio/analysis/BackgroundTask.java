/*
 * Posted by SessionTracker after a pause; it marks the session backgrounded and notifies the
 * analytics core.
 */
package cn.evrorio.analysis;

class BackgroundTask implements Runnable {

    final SessionTracker session;

    BackgroundTask(SessionTracker session) {
        this.session = session;
    }

    @Override
    public void run() {
        Logger.debugMessage("app is background!");
        session.inBackground = true;
        session.analytics.onAppBackground();
    }
}
