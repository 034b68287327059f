/*
 * End-to-end check of ExampleApplication. It starts the server application on a free port backed
 * by an in-memory Redis, points both Feign service names at it through simple discovery, and
 * asserts on the captured console output. A second run with an empty user id must fail at startup
 * with a 400 from the shunt service.
 */
package com.zennerix.abtest.example;

import com.github.fppt.jedismock.RedisServer;
import com.zennerix.abtest.server.AbtestServerApplication;
import feign.FeignException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import redis.clients.jedis.Jedis;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {

    @Test
    void callsBothServicesThroughFeign(CapturedOutput output) throws Exception {
        RedisServer redis = RedisServer.newRedisServer().start();
        try (Jedis jedis = new Jedis(redis.getHost(), redis.getBindPort())) {
            // No experiments are seeded, so the shunt is expected to answer with the scene default
            // V0.
            jedis.hset("ABTEST:SCENE:DEFAULT:VERSION", "10001", "V0");
            // A single branch covers buckets 0-99, so any request id in scene 10001 is expected to
            // map to ALG.
            jedis.hset("ABTEST:BUSINESS:SCENE:10001", "ALG", "{\"start\":0,\"end\":100,\"algorithmCode\":\"ALG\"}");
        }
        // server.port=0 binds a free port, and the actual port is read back from
        // local.server.port.
        try (ConfigurableApplicationContext server = SpringApplication.run(AbtestServerApplication.class,
                "--spring.main.web-application-type=servlet", "--server.port=0", "--abtest.adx.shunt.enable=true",
                "--abtest.adx.shunt.redis-config.host=" + redis.getHost(),
                "--abtest.adx.shunt.redis-config.port=" + redis.getBindPort())) {
            // Appended to each instances prefix, [0].uri gives that service name one instance at
            // the server's URL.
            String url = "[0].uri=http://localhost:" + server.getEnvironment().getProperty("local.server.port");
            String shunt = "--spring.cloud.discovery.client.simple.instances.ABTEST-NEW-SHUNT" + url;
            String algorithm = "--spring.cloud.discovery.client.simple.instances.abtestapi" + url;
            // CommandLineRunner beans run inside SpringApplication.run, so both responses are
            // printed before the context is closed.
            SpringApplication.run(ExampleApplication.class, "10001", "u1", "r1", shunt, algorithm).close();
            assertThat(output).contains("AbtestShuntResponse(version=V0)", "AlgorithmResponse(algorithmCode=ALG)");
            // Spring Boot wraps a runner's exception in IllegalStateException, so the 400 surfaces
            // as its cause, FeignException.BadRequest.
            assertThatThrownBy(() -> SpringApplication.run(ExampleApplication.class, "10001", "", "r1", shunt, algorithm))
                    .hasCauseInstanceOf(FeignException.BadRequest.class);
        }
        redis.stop();
    }
}
