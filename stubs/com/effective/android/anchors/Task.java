// Stand-in for the anchors start-up library (not served): a named start-up task.
package com.effective.android.anchors;

public abstract class Task {
    private final String id;
    private final boolean async;

    public Task(String id, boolean async) {
        this.id = id;
        this.async = async;
    }

    public String getId() {
        return id;
    }

    public boolean isAsync() {
        return async;
    }

    public abstract void run(String name);
}
