/*
 * Runs the auto-configuration against an in-memory Redis (jedis-mock) seeded with one scene's
 * experiments and its default version. It then checks the enable switch and shunts 30 users. Hits
 * are observed through a listener on the EventPark bean, which must receive exactly one
 * SuccessResponseEvent per non-default answer before getShuntVersion returns.
 */
package com.zennerix.abtest.adx.config;

import com.github.fppt.jedismock.RedisServer;
import com.google.common.eventbus.Subscribe;
import com.zennerix.abtest.adx.facade.AbtestShuntFacadeImpl;
import com.zennerix.abtest.adx.listener.event.SuccessResponseEvent;
import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.warcar.integration.eventbus.EventPark;
import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import redis.clients.jedis.Jedis;

import java.util.*;

import static org.assertj.core.api.Assertions.assertThat;

class AbtestShuntAutoConfigurationTest {

    private static AbtestShuntRequest request(String sceneCode, String userId, int requestType) {
        return new AbtestShuntRequest().setExperimentSceneCode(sceneCode).setUserId(userId).setPositionId("P")
                .setRequestType(requestType);
    }

    @Test
    void shuntsByRangeAndRatioElseDefault() throws Exception {
        RedisServer redis = RedisServer.newRedisServer().start();
        try (Jedis jedis = new Jedis(redis.getHost(), redis.getBindPort())) {
            // The keys follow RedisExperimentKey's layout joined with colons. E1 covers buckets
            // 40-99, with A taking 40-69 and B taking 70-99.
            jedis.hset("ABTEST:EXPERIMENT:CONFIG:10001", "E1", "{\"status\":1,\"flowStart\":40,\"flowEnd\":100,\"versionRatioConfigs\":"
                    + "[{\"versionCode\":\"A\",\"ratio\":30},{\"versionCode\":\"B\",\"ratio\":30}]}");
            // E2 has status 0 and no versions, so the status check on each hit below means it must
            // never be the hit experiment.
            jedis.hset("ABTEST:EXPERIMENT:CONFIG:10001", "E2", "{\"status\":0,\"flowStart\":0,\"flowEnd\":40}");
            // Scene default version, expected whenever no experiment version is chosen.
            jedis.hset("ABTEST:SCENE:DEFAULT:VERSION", "10001", "V0");
        }
        // These properties point the fetcher's JedisPool at the mock server. The enable flag is
        // left out here so the first run can show that the configuration stays off.
        ApplicationContextRunner runner = new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(AbtestShuntAutoConfiguration.class))
                .withPropertyValues("abtest.adx.shunt.redis-config.host=" + redis.getHost(),
                        "abtest.adx.shunt.redis-config.port=" + redis.getBindPort());
        runner.run(context -> assertThat(context).doesNotHaveBean(AbtestShuntFacadeImpl.class));
        runner.withPropertyValues("abtest.adx.shunt.enable=true").run(context -> {
            AbtestShuntFacadeImpl facade = context.getBean(AbtestShuntFacadeImpl.class);
            List<RequestContext> hits = new ArrayList<>();
            // The listener is registered before any request, so every event posted by the
            // following calls is collected in hits.
            context.getBean(EventPark.class).register(new Object() {
                @Subscribe
                public void on(SuccessResponseEvent event) {
                    hits.add(event.getContext());
                }
            });
            Set<String> versions = new HashSet<>();
            for (int i = 0; i < 30; i++) {
                AbtestShuntRequest request = request("10001", "user" + i, 1);
                String version = facade.getShuntVersion(request).getVersion();
                versions.add(version);
                if (!version.equals("V0")) {
                    // remove(0) takes the event posted for this call and throws
                    // IndexOutOfBoundsException if none arrived.
                    RequestContext hit = hits.remove(0);
                    assertThat(hit.getRequest()).isSameAs(request);
                    assertThat(hit.getHitExperiment().getStatus()).isEqualTo(1);
                    // Cross-checks the ratio split: since E1 starts at 40 and A takes 30 buckets,
                    // a truncated hash below 70 must give A and any other must give B.
                    assertThat(hit.getHitVersion().getVersionCode()).isEqualTo(version)
                            .isEqualTo(hit.getUserHash().intValue() < 70 ? "A" : "B");
                }
                // The list must be empty after every call, so a V0 answer posts no event and no
                // call posts twice.
                assertThat(hits).isEmpty();
            }
            // All three outcomes must appear among the 30 users, which depends on where their
            // hashes fall.
            assertThat(versions).containsExactlyInAnyOrder("A", "B", "V0");
            // The same user with request type 2 is expected to get the scene default, whatever it
            // gets under type 1.
            assertThat(facade.getShuntVersion(request("10001", "user0", 2)).getVersion()).isEqualTo("V0");
            // Scene 10002 has neither experiments nor a default in Redis, so the whole response is
            // expected to be null.
            assertThat(facade.getShuntVersion(request("10002", "user0", 1))).isNull();
        });
        redis.stop();
    }
}
