package com.zennerix.abtest.model.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ExperimentVersionRatioConfigDTO {

    private String versionCode;

    /**
     * Buckets the version takes, in list order from the experiment's flowStart.
     */
    private BigDecimal ratio;
}
