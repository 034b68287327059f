// Stand-in for the warcar framework's LoadingCacheFetcher: reads Redis on every call.
package com.zennerix.warcar.xcache.fetchers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zennerix.warcar.xcache.Target;
import lombok.SneakyThrows;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class LoadingCacheFetcher {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final JedisPool jedisPool;

    public LoadingCacheFetcher(JedisPool jedisPool) {
        this.jedisPool = jedisPool;
    }

    public <T> Map<String, T> hfetchall(Target target) {
        Map<String, T> result = new HashMap<>();
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.hgetAll(target.getKey()).forEach((field, value) -> result.put(field, read(value, target)));
        }
        return result;
    }

    public <T> T hfetch(Target target) {
        String value;
        try (Jedis jedis = jedisPool.getResource()) {
            value = jedis.hget(target.getKey(), target.getField());
        }
        return value == null || target.getCls() == String.class ? (T) value : read(value, target);
    }

    @SneakyThrows
    private static <T> T read(String value, Target target) {
        return (T) MAPPER.readValue(value, target.getCls());
    }
}
