/*
 * Command-line client that calls the two remote services through Feign once the Spring context is
 * up, and prints each response. The shunt call asks for request type 1 at the fixed position
 * "example". The algorithm call reuses the scene code and takes the third argument as its request
 * id. Service locations come from Spring Cloud discovery, which the test supplies as simple
 * instances.
 */
package com.zennerix.abtest.example;

import com.zennerix.abtest.facade.model.AlgorithmRequest;
import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.abtest.facade.service.ABtestFacadeService;
import com.zennerix.abtest.facade.service.AbtestShuntFacadeService;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * Arguments: sceneCode userId requestId.
 */
@SpringBootApplication
@EnableFeignClients(clients = {AbtestShuntFacadeService.class, ABtestFacadeService.class})
public class ExampleApplication implements CommandLineRunner {

    private final AbtestShuntFacadeService abtestShuntFacadeService;
    private final ABtestFacadeService abtestFacadeService;

    public ExampleApplication(AbtestShuntFacadeService abtestShuntFacadeService, ABtestFacadeService abtestFacadeService) {
        this.abtestShuntFacadeService = abtestShuntFacadeService;
        this.abtestFacadeService = abtestFacadeService;
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void run(String... args) {
        // run receives the raw argument array, so the three positional values must come before any
        // --options. Fewer than two arguments throws ArrayIndexOutOfBoundsException here, and that
        // aborts startup.
        System.out.println(abtestShuntFacadeService.getShuntVersion(new AbtestShuntRequest()
                .setExperimentSceneCode(args[0]).setUserId(args[1]).setPositionId("example").setRequestType(1)));
        AlgorithmRequest request = new AlgorithmRequest();
        request.setSenceCode(args[0]);
        request.setRequestId(args[2]);
        // Output relies on Lombok toString, for example AlgorithmResponse(algorithmCode=ALG),
        // which the test matches.
        System.out.println(abtestFacadeService.getAlgorithmCode(request));
    }
}
