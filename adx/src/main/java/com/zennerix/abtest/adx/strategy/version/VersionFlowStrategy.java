/*
 * Contract for picking an experiment version from the shunt context. Strategies are Ordered, and
 * one that does not override getOrder sorts last.
 */
package com.zennerix.abtest.adx.strategy.version;

import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.model.dto.ExperimentVersionRatioConfigDTO;

import org.springframework.core.Ordered;

/**
 * 版本选配的策略，按顺序选择
 */
public interface VersionFlowStrategy extends  Ordered{

    ExperimentVersionRatioConfigDTO chooseExperimentVersion(RequestContext context);

    @Override
    default int getOrder() {
        return LOWEST_PRECEDENCE;
    }
}
