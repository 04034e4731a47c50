/*
 * Runs EventManager.flush on whichever thread executes this task.
 */
package cn.evrorio.analysis;

class FlushTask implements Runnable {

    final EventManager manager;


    FlushTask(EventManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flush();
    }
}
