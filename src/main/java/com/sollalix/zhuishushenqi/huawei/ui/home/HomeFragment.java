/*
 * Abstract base for home fragments. It adds NBS tracing calls at create, start and pause, and
 * passes each subclass's getPageName value to com.umeng.a.b_2 in onResume and onPause. Subclasses
 * should return the same name both times, since the two calls are made as a pair.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class HomeFragment extends Fragment {
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(getClass().getName());
	}
	
	  public void onStart() {
		  NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
	        super.onStart();
	    }


	public void onResume() {
		super.onResume();
		com.umeng.a.b_2.a(getPageName());

    }
	
	public abstract String getPageName();
	public void onPause() {
		// isVisible is read before super.onPause runs.
		NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(),this.isVisible());
		super.onPause();
		com.umeng.a.b_2.b(getPageName());
    }

}
