/*
 * Declares a Feign client for the service named by SERVER_NAME, and Spring generates its
 * implementation. Calling getAlgorithmCode sends the request object as the HTTP body to
 * /abtest/api/getAlgorithmCode and decodes the reply into an AlgorithmResponse.
 */
package com.zennerix.abtest.facade.service;

import com.zennerix.abtest.facade.constant.AdTestFacadeConstants;
import com.zennerix.abtest.facade.model.AlgorithmRequest;
import com.zennerix.abtest.facade.model.AlgorithmResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(name = AdTestFacadeConstants.SERVER_NAME)
public interface ABtestFacadeService {
	
	/**
	 * 获得算法code
	 */
	@RequestMapping("/abtest/api/getAlgorithmCode")
	AlgorithmResponse getAlgorithmCode(@RequestBody AlgorithmRequest request);
	
}
