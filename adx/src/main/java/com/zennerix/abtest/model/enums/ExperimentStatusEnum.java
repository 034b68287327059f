/*
 * Maps experiment states to stored integer codes; RUNNING is 1.
 */
package com.zennerix.abtest.model.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ExperimentStatusEnum {
    RUNNING(1);

    private final Integer status;
}
