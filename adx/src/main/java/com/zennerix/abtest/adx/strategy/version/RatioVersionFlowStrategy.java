/*
 * Splits a hit experiment's buckets among its versions by cumulative ratio and returns the version
 * whose slice holds the user hash, for VersionFlowFactory to consult.
 */
package com.zennerix.abtest.adx.strategy.version;

import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.model.dto.ExperimentVersionRatioConfigDTO;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * 版本按比例从实验的 flowStart 依次占用流量
 */
@Component
public class RatioVersionFlowStrategy implements VersionFlowStrategy {

    @Override
    public ExperimentVersionRatioConfigDTO chooseExperimentVersion(RequestContext context) {
        BigDecimal end = context.getHitExperiment().getFlowStart();
        for (ExperimentVersionRatioConfigDTO version : context.getHitExperiment().getVersionRatioConfigs()) {
            end = end.add(version.getRatio());
            // Worked example from the test: flowStart 40, then A with ratio 30 and B with ratio
            // 30, so end is 70 and then 100; hashes 40-69 give A and 70-99 give B, and the strict
            // > keeps each slice half-open.
            if (end.compareTo(context.getUserHash()) > 0) {
                return version;
            }
        }
        // Reached when the hash is at or past flowStart plus the sum of all ratios, or when it
        // lies below flowStart.
        return null;
    }
}
