// Stand-in for the warcar framework's KeyGenerator.
package com.zennerix.warcar.cache;

@FunctionalInterface
public interface KeyGenerator {

    String getKey();
}
