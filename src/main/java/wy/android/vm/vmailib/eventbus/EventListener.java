/*
 * Callback whose performed method receives an Event carrying a type value of T.
 */
package wy.android.vm.vmailib.eventbus;

public interface EventListener<T> {

    /**
     * 事件触发
     *
     * @param event
     */
    public abstract void performed(Event<T> event);
}
