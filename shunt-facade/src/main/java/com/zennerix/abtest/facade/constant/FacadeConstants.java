/*
 * Holds the service name the shunt Feign client uses to locate its target.
 */
package com.zennerix.abtest.facade.constant;

public class FacadeConstants {

    public static final String SHUNT_SERVER_NAME = "ABTEST-NEW-SHUNT";
    
}
