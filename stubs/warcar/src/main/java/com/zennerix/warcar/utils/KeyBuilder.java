// Stand-in for the warcar framework's KeyBuilder.
package com.zennerix.warcar.utils;

public final class KeyBuilder {

    private KeyBuilder() {
    }

    public static String build(String... parts) {
        return String.join(":", parts);
    }
}
