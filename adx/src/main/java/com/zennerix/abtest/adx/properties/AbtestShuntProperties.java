/*
 * Binds settings under the abtest.adx.shunt prefix, including a log request domain and a Jedis
 * connection config. PROPERTY_ENABLE holds the full key abtest.adx.shunt.enable.
 */
package com.zennerix.abtest.adx.properties;

import com.zennerix.warcar.cache.autoconfigure.jedis.JedisConfiguration;
import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = AbtestShuntProperties.PREFIX)
public class AbtestShuntProperties {

    public static final String PREFIX = "abtest.adx.shunt";

    public static final String PROPERTY_ENABLE = AbtestShuntProperties.PREFIX + ".enable";

    private String openLogRequestDomain;

    private JedisConfiguration redisConfig;


}
