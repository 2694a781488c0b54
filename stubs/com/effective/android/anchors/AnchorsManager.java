// Stand-in for the anchors start-up library (not served): runs the named tasks (async ones on a
// thread pool, the others on the caller's thread) and returns once every anchor task has finished.
package com.effective.android.anchors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AnchorsManager {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private final Set<String> anchors = new HashSet<>();

    public static AnchorsManager getInstance() {
        return new AnchorsManager();
    }

    public AnchorsManager addAnchors(String... ids) {
        anchors.addAll(Arrays.asList(ids));
        return this;
    }

    public void start(TaskCreator creator, String... taskNames) {
        List<Future<?>> waits = new ArrayList<>();
        for (String name : taskNames) {
            Task task = creator.createTask(name);
            if (task.isAsync()) {
                Future<?> f = POOL.submit(() -> task.run(name));
                if (anchors.contains(task.getId())) waits.add(f);
            } else {
                task.run(name);
            }
        }
        for (Future<?> f : waits) {
            try {
                f.get();
            } catch (Exception e) {
                throw new IllegalStateException("start-up task failed", e);
            }
        }
    }
}
