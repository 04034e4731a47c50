package com.peltario.epubreader.dispatch;

import java.util.LinkedList;

/**
 * Runs the reader's tasks one after another, in the order they were queued; clear cancels the
 * running one and drops those waiting.
 */
public final class TaskQueue {
    private final LinkedList<TaskRunner<?, ?, ?>> waiting = new LinkedList<TaskRunner<?, ?, ?>>();
    private TaskRunner<?, ?, ?> running;

    @SafeVarargs
    public final <A, B, C> void execute(OptionAsyncTask<A, B, C> task, A... params) {
        task.setQueue(this);
        this.waiting.add(new TaskRunner<A, B, C>(task, params));
        if (this.running == null) {
            next();
        }
    }

    public void clear() {
        this.waiting.clear();
        if (this.running != null) {
            this.running.cancel();
            this.running = null;
        }
    }

    public boolean isIdle() {
        return this.running == null && this.waiting.isEmpty();
    }

    void taskFinished(OptionAsyncTask<?, ?, ?> task) {
        if (this.running != null && this.running.getTask() == task) {
            this.running = null;
            next();
        }
    }

    private void next() {
        this.running = this.waiting.poll();
        if (this.running != null) {
            this.running.execute();
        }
    }
}
