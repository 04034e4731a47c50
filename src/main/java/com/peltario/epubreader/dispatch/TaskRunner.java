package com.peltario.epubreader.dispatch;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.concurrent.Executor;

/**
 * Runs an asynchronous task on the appropriate
 * thread pool for the running Android version.
 * 
 * A runner executes its task only once.
 */
@NBSInstrumented
public final class TaskRunner<A, B, C>  {

	private OptionAsyncTask<A, B, C> task;
	private A[] params;
	/**
	 * Once set it never resets, so a runner executes only once.
	 */
	private boolean executed = false;
	
	public TaskRunner( OptionAsyncTask<A, B, C> task, A[] params ) {
		this.task = task;
		this.params = params;
	}
	
	public final boolean isExecuted() {
		return executed;
	}
	
	/**
	 * This only requests cancellation. Tasks act on it at their own check points.
	 */
	public final void cancel() {
		this.task.requestCancellation();
	}

    @SuppressLint("NewApi")
    public final void execute() {
		
    	// Fails before AsyncTask's own check with a clear message.
    	if ( executed) {
    		throw new IllegalStateException("Already executed, cannot execute twice.");
    	}
    	
    	this.executed = true;
    	
		// From Honeycomb on, AsyncTask.execute runs tasks one at a time. THREAD_POOL_EXECUTOR lets
		// them run in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    		NBSAsyncTaskInstrumentation.executeOnExecutor(this.task, executor, this.params);
		} else {
    		NBSAsyncTaskInstrumentation.execute(this.task, this.params);
    	}
	}
    
	public final OptionAsyncTask<A, B, C> getTask() {
		return task;
	}
	
	@Override
	public final String toString() {
		return this.getTask().toString();
	}
}
