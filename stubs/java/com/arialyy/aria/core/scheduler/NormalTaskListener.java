// Stand-in for Aria's NormalTaskListener (missing from the served Aria 3.8.16): the base of the generated download listener proxies, all work done by the served AptNormalTaskListener.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.task.ITask;

public class NormalTaskListener<TASK extends ITask> extends AptNormalTaskListener<TASK> {
}
