/*
 * Event posted after a successful shunt, carrying the RequestContext with the request, user hash,
 * candidates, chosen experiment and chosen version.
 */
package com.zennerix.abtest.adx.listener.event;

import com.zennerix.abtest.adx.model.RequestContext;

import java.util.EventObject;

public class SuccessResponseEvent extends EventObject {

    private final RequestContext context;

    public SuccessResponseEvent(Object source, RequestContext context) {
        super(source);
        this.context = context;
    }

    public RequestContext getContext() {
        return context;
    }

}
