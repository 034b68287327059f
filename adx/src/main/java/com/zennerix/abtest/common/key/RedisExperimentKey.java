package com.zennerix.abtest.common.key;

import com.zennerix.warcar.cache.KeyGenerator;
import com.zennerix.warcar.utils.KeyBuilder;

/**
 * experimentConfigSceneKey: hash of experiment code to ExperimentConfigVO JSON;
 * experimentSceneDefaultVersion: hash of scene code to the default version code.
 */
public interface RedisExperimentKey {

    static KeyGenerator experimentConfigSceneKey(final String sceneCode) {
        return () -> KeyBuilder.build("ABTEST", "EXPERIMENT", "CONFIG", sceneCode);
    }

    static KeyGenerator experimentSceneDefaultVersion() {
        return () -> KeyBuilder.build("ABTEST", "SCENE", "DEFAULT", "VERSION");
    }
}
