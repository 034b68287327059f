/*
 * Registered under request type 1, it resolves the hit experiment by scanning the context's
 * candidate list in order, so list order decides which of two overlapping experiments wins.
 */
package com.zennerix.abtest.adx.strategy.experiment;

import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.model.vo.ExperimentConfigVO;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;

/**
 * 命中 flowStart <= userHash < flowEnd 的第一个实验
 */
@Component
public class RangeCutFlowStrategy implements CutFlowStrategy {

    @Override
    public Integer type() {
        return 1;
    }

    @Override
    public ExperimentConfigVO chooseExperiment(RequestContext context) {
        BigDecimal hash = context.getUserHash();
        // BigDecimal.compareTo ignores scale, so 40 and 40.0 are the same boundary; with E1 at
        // [40,100), a hash of 40 matches but 100 does not, and a hash outside every range gives
        // null.
        return context.getCandidateExperiment().stream()
                .filter(x -> x.getFlowStart().compareTo(hash) <= 0 && hash.compareTo(x.getFlowEnd()) < 0)
                .findFirst().orElse(null);
    }
}
