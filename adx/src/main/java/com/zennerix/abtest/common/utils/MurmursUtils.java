/*
 * Static helper that returns the signed 32-bit MurmurHash3 of a string's UTF-8 bytes under a given
 * seed; the result can be negative.
 */
package com.zennerix.abtest.common.utils;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public final class MurmursUtils {

    private MurmursUtils() {
    }

    public static Integer hash(String key, int seed) {
        return Hashing.murmur3_32_fixed(seed).hashString(key, StandardCharsets.UTF_8).asInt();
    }
}
