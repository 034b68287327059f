/*
 * Declares a Spring Cloud OpenFeign client, so that calling getShuntVersion posts the request as
 * the body to the shunt service and maps the reply to AbtestShuntResponse.
 */
package com.zennerix.abtest.facade.service;

import com.zennerix.abtest.facade.constant.FacadeConstants;
import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.abtest.facade.module.AbtestShuntResponse;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * With no url given, Feign resolves the target by this name, so it must match the shunt service's
 * registered name.
 */
@FeignClient(name = FacadeConstants.SHUNT_SERVER_NAME)
public interface AbtestShuntFacadeService {

    /**
     * 获取指定用户的分流版本
     */
    @PostMapping("/facade/abtest/shunt/getShuntVersion")
    AbtestShuntResponse getShuntVersion(@RequestBody @Valid AbtestShuntRequest req);
}
