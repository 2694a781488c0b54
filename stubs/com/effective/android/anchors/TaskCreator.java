// Stand-in for the anchors start-up library (not served): makes a task from its name.
package com.effective.android.anchors;

public interface TaskCreator {
    Task createTask(String taskName);
}
