/*
 * Holds one event's sender, its type value and the thread mode for handling it; the two-argument
 * constructor picks Default, and setThreadMode changes the mode in place, returning this for
 * chaining.
 */
package wy.android.vm.vmailib.eventbus;

public class Event<T> {
    protected Object sender;

    protected T type;
    /**
     * 线程处理模式
     */
    protected ThreadMode threadMode;

    public Event(Object sender, T type, ThreadMode threadMode) {
        // Overwritten below, so a null threadMode argument is kept as null.
        this.threadMode = ThreadMode.Default;
        this.sender = sender;
        this.type = type;
        this.threadMode = threadMode;
    }

    public Event(Object sender, T type) {
        this(sender, type, ThreadMode.Default);
    }


    public Object getSender() {
        return sender;
    }

    public T getType() {
        return type;
    }

    public ThreadMode getThreadMode() {
        return threadMode;
    }


    public Event<T> setThreadMode(ThreadMode threadMode) {
        this.threadMode = threadMode;
        return this;
    }

    /**
     * 监听器处理事件的线程模式
     */
    public enum ThreadMode {
        Background, Main, Default
    }
}
