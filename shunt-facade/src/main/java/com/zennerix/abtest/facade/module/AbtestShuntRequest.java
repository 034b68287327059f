/*
 * Carries the inputs for one shunt-version lookup, and every field except uniqueId carries a Bean
 * Validation constraint that marks it as required.
 */
package com.zennerix.abtest.facade.module;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok's chained setters return this, so a request can be built in one expression.
 */
@Data
@Accessors(chain = true)
public class AbtestShuntRequest {
    @NotEmpty(message = "用户id不能为空")
    private String userId;

    @NotEmpty(message = "广告位不能为空")
    private String positionId;

    /**
     * 实验场景code
     */
    @NotEmpty(message = "实验场景code不能为空")
    private String experimentSceneCode;

    /**
     * 唯一ID
     */
    private String uniqueId;


    /**
     * 请求类型
     */
    @NotNull(message = "请求类型不能为空")
    private Integer requestType;

}
