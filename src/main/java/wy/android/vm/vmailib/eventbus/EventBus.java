/*
 * Routes each event to the listeners of its type, on a thread chosen from its ThreadMode and the
 * caller's looper. Add and remove are synchronized on the bus; dispatchEvent copies the type's
 * list under that lock and calls listeners outside it, so a listener may register, remove or
 * dispatch again without deadlock. Main-mode calls post to a lazily built main-thread Handler, and
 * Background-mode calls go to one shared daemon thread.
 */
package wy.android.vm.vmailib.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按事件类型分发事件，监听器在事件的 ThreadMode 指定的线程执行：
 * Main 主线程，Background 后台线程，Default 分发事件的当前线程
 */
public class EventBus<T> {

    /**
     * Lists are created on the first add and never removed, so a type whose listeners were all
     * removed keeps an empty list, which dispatchEvent treats as having no listeners.
     */
    private final Map<T, List<EventListener<T>>> listenerMap = new LinkedHashMap<>();

    /**
     * Created on the first Main-mode dispatch from another thread.
     */
    private Handler mainHandler;

    /**
     * Static, so every EventBus instance shares this one thread; queued tasks run one at a time in
     * submission order, and as a daemon it does not keep the JVM from exiting.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "VMPenEventBus");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The same listener is added once per type; adding it again does nothing.
     */
    public synchronized void addEventListener(T type, EventListener<T> listener) {
        if (type == null || listener == null) return;
        List<EventListener<T>> listeners = listenerMap.get(type);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            listenerMap.put(type, listeners);
        }
        // Duplicates are found with equals, so a listener equal to one already present counts as
        // already added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除所有类型下的该监听器
     */
    public synchronized void removeEventListener(EventListener<T> listener) {
        if (listener == null) return;
        for (List<EventListener<T>> listeners : listenerMap.values()) {
            listeners.remove(listener);
        }
    }

    /**
     * 移除指定类型下的该监听器；type 为 null 时从所有类型移除
     */
    public synchronized void removeEventListener(T type, EventListener<T> listener) {
        if (listener == null) return;
        if (type == null) {
            removeEventListener(listener);
            return;
        }
        List<EventListener<T>> listeners = listenerMap.get(type);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public synchronized void removeEventListeners() {
        listenerMap.clear();
    }

    /**
     * 把事件交给该类型的所有监听器。监听器列表先复制一份，监听器在回调里增删监听不影响本次分发
     */
    public void dispatchEvent(final Event<T> event) {
        if (event == null) return;
        final List<EventListener<T>> targets;
        synchronized (this) {
            List<EventListener<T>> listeners = listenerMap.get(event.getType());
            if (listeners == null || listeners.isEmpty()) return;
            targets = new ArrayList<>(listeners);
        }
        Event.ThreadMode mode = event.getThreadMode();
        for (final EventListener<T> listener : targets) {
            // Runs inline when already on the right thread: Main from the main thread, Background
            // from any other thread, and Default or a null mode always.
            if (mode == Event.ThreadMode.Main && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler().post(() -> listener.performed(event));
            } else if (mode == Event.ThreadMode.Background && Looper.myLooper() == Looper.getMainLooper()) {
                BACKGROUND.execute(() -> listener.performed(event));
            } else {
                listener.performed(event);
            }
        }
    }
}
