/*
 * Experiment settings read from JSON: a status code, a half-open bucket range, and versions that
 * split that range by ratio in list order.
 */
package com.zennerix.abtest.model.vo;

import com.zennerix.abtest.model.dto.ExperimentVersionRatioConfigDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ExperimentConfigVO {

    private Integer status;

    /**
     * The experiment owns the buckets flowStart <= userHash < flowEnd.
     */
    private BigDecimal flowStart;
    private BigDecimal flowEnd;

    /**
     * A JSON document without this field leaves it null, as for E2 in the test.
     */
    private List<ExperimentVersionRatioConfigDTO> versionRatioConfigs;
}
