/*
 * Spring Boot auto-configuration that builds the shunt only when the enable property is "true". It
 * binds AbtestShuntProperties, scans the facade and strategy packages, and supplies two beans: a
 * Redis-backed LoadingCacheFetcher and an EventPark.
 */
package com.zennerix.abtest.adx.config;

import com.zennerix.abtest.adx.properties.AbtestShuntProperties;
import com.zennerix.warcar.integration.eventbus.EventPark;
import com.zennerix.warcar.xcache.fetchers.LoadingCacheFetcher;
import redis.clients.jedis.JedisPool;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * With the enable property absent or not "true", the whole class is skipped, so neither these
 * beans nor the scanned facade exist; the test checks this by expecting no AbtestShuntFacadeImpl.
 */
@Configuration
@ConditionalOnProperty(name = AbtestShuntProperties.PROPERTY_ENABLE, havingValue = "true")
@EnableConfigurationProperties(AbtestShuntProperties.class)
@ComponentScan({"com.zennerix.abtest.adx.facade", "com.zennerix.abtest.adx.strategy"})
public class AbtestShuntAutoConfiguration {

    @Bean
    public LoadingCacheFetcher abtestAdxLoadingCacheFetcher(AbtestShuntProperties properties) {
        // The JedisPool(host, port) constructor leaves every pool and timeout setting at Jedis
        // defaults; only host and port come from properties.
        return new LoadingCacheFetcher(new JedisPool(properties.getRedisConfig().getHost(),
                properties.getRedisConfig().getPort()));
    }

    @Bean
    public EventPark eventPark() {
        return new EventPark();
    }
}
