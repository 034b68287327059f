/*
 * Supplies cache key generators keyed by scene code or by request id; each lambda builds its key
 * only when it is invoked.
 */
package com.zennerix.abtest.facade.constant;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

public interface RedisKeyGenerators {

    static KeyGenerator keyGeneratorBySenceCode(final String senceCode) {
        return () -> KeyBuilder.build("ABTEST", "BUSINESS", "SCENE", senceCode);
    }

    static KeyGenerator keyGeneratorByRequestId(final String requestId) {
        return () -> KeyBuilder.build("ABTEST", "ALGORITHM", "NAME", requestId);
    }
}
