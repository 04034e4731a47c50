/*
 * Handler that reloads the task center's tasks on every message, whatever its what code. Any
 * exception thrown while loading is printed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.os.Handler;
import android.os.Message;

final class TaskCenterHandler extends Handler
{
	private TaskCenterActivity activity;

	TaskCenterHandler(TaskCenterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		try {
			this.activity.loadTasks();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
