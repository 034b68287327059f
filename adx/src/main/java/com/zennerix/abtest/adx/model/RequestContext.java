/*
 * Mutable holder passed between shunt steps. Lombok generates accessors, equals and hashCode, and
 * setters that return this, so the facade can fill the fields in one chained expression.
 */
package com.zennerix.abtest.adx.model;

import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.abtest.model.dto.ExperimentVersionRatioConfigDTO;
import com.zennerix.abtest.model.vo.ExperimentConfigVO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

@Data
@Accessors(chain = true)
public class RequestContext {

    /**
     * User bucket in 0–99, taken from the user and scene hash.
     */
    private BigDecimal userHash;
    private AbtestShuntRequest request;
    private ExperimentConfigVO hitExperiment;
    private List<ExperimentConfigVO> candidateExperiment;
    private ExperimentVersionRatioConfigDTO hitVersion;
}
