package com.zennerix.abtest.adx.strategy.version;

import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.model.dto.ExperimentVersionRatioConfigDTO;

import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Component;

/**
 * Tries the strategies in their order (Spring sorts the injected list); the first non-null answer wins.
 */
@Component
public class VersionFlowFactory {

    private final List<VersionFlowStrategy> strategies;

    public VersionFlowFactory(List<VersionFlowStrategy> strategies) {
        this.strategies = strategies;
    }

    public ExperimentVersionRatioConfigDTO chooseExperimentVersion(RequestContext context) {
        return strategies.stream().map(strategy -> strategy.chooseExperimentVersion(context))
                .filter(Objects::nonNull).findFirst().orElse(null);
    }
}
