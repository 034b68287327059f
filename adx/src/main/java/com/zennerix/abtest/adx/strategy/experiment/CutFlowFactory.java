/*
 * Picks the experiment for a request by dispatching on its request type to the CutFlowStrategy
 * bean whose type() matches, using an index built once in the constructor.
 */
package com.zennerix.abtest.adx.strategy.experiment;

import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.model.vo.ExperimentConfigVO;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class CutFlowFactory {

    private final Map<Integer, CutFlowStrategy> strategies;

    public CutFlowFactory(List<CutFlowStrategy> strategies) {
        // Collectors.toMap throws IllegalStateException when two strategies return the same
        // type(), so bean creation fails on duplicates.
        this.strategies = strategies.stream().collect(Collectors.toMap(CutFlowStrategy::type, Function.identity()));
    }

    public ExperimentConfigVO chooseExperiment(RequestContext context) {
        CutFlowStrategy strategy = strategies.get(context.getRequest().getRequestType());
        // An unmapped request type yields null rather than an exception.
        return strategy == null ? null : strategy.chooseExperiment(context);
    }
}
