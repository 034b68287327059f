package com.zennerix.abtest.adx.strategy.experiment;

import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.model.vo.ExperimentConfigVO;

/**
 * A null result makes the facade return the scene default, which may itself be null.
 */
public interface CutFlowStrategy {
    /**
     * 切流量的类型
     *
     * @return type
     */
    Integer type();

    /**
     * 切流量，选择命中的实验
     * 如果没有找到，调用方直接返回默认的版本
     *
     * @param context context
     * @return 命中的实验，未命中返回null
     */
    ExperimentConfigVO chooseExperiment(RequestContext context);
}
