// Stand-in for the warcar framework's EventPark: hands on to Guava's EventBus.
package com.zennerix.warcar.integration.eventbus;

import com.google.common.eventbus.EventBus;

public class EventPark {

    private final EventBus eventBus = new EventBus();

    public void post(Object event) {
        eventBus.post(event);
    }

    public void register(Object listener) {
        eventBus.register(listener);
    }
}
