// Stand-in for the warcar framework's JedisConfiguration.
package com.zennerix.warcar.cache.autoconfigure.jedis;

import lombok.Data;

@Data
public class JedisConfiguration {

    private String host;

    private int port;
}
