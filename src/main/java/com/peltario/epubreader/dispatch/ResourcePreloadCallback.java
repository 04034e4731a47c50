package com.peltario.epubreader.dispatch;

import android.text.Spannable;

import jedi.option.Option;

import nl.siegmann.epublib.domain.Resource;

final class ResourcePreloadCallback implements jedi.functional.a_2 {
	private final ResourcePreloadTask task;
	private ResourcePreloadCallback(ResourcePreloadTask task) {
		this.task = task;
	}
	public static jedi.functional.a_2 create(ResourcePreloadTask task) {
		return new ResourcePreloadCallback(task);
	}
	@Override
	public final void a(Object resourceObj) {
		
		// The plain readResource is tried first. Only when it yields nothing is the resource
		// parsed with cancellation support.
		Resource r = (Resource)resourceObj;
		Option<Spannable> toc = this.task.reader.readResource(r);
		if ( jedi.functional.b_2.a(toc) ) {
			// preloading is best effort, failures are ignored
			try {
				this.task.reader.readResource(r, PreloadCancelChecker.create(this.task));
			} catch ( OutOfMemoryError e) {
				
			} catch ( Exception e ) {
				
			}
		}
	
	}
}
