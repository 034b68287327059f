// Stand-in for the remote ABTEST-NEW-SHUNT service: serves the Feign interface by the 001_adx starter.
package com.zennerix.abtest.server;

import com.zennerix.abtest.adx.facade.AbtestShuntFacadeImpl;
import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.abtest.facade.module.AbtestShuntResponse;
import com.zennerix.abtest.facade.service.AbtestShuntFacadeService;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class AbtestServerApplication implements AbtestShuntFacadeService {

    private final AbtestShuntFacadeImpl abtestShuntFacade;

    public AbtestServerApplication(AbtestShuntFacadeImpl abtestShuntFacade) {
        this.abtestShuntFacade = abtestShuntFacade;
    }

    public static void main(String[] args) {
        SpringApplication.run(AbtestServerApplication.class, args);
    }

    @Override
    public AbtestShuntResponse getShuntVersion(AbtestShuntRequest req) {
        return abtestShuntFacade.getShuntVersion(req);
    }
}
