/*
 * Names the remote service that the A/B test Feign client calls.
 */
package com.zennerix.abtest.facade.constant;

public final class AdTestFacadeConstants {

    private AdTestFacadeConstants() {
    }

    public static final String SERVER_NAME = "abtestapi";
}
