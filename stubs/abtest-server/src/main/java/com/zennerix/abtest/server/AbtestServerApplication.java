// Stand-in for the remote ABTEST-NEW-SHUNT and abtestapi services.
package com.zennerix.abtest.server;

import com.zennerix.abtest.adx.facade.AbtestShuntFacadeImpl;
import com.zennerix.abtest.common.utils.MurmursUtils;
import com.zennerix.abtest.facade.constant.RedisKeyGenerators;
import com.zennerix.abtest.facade.model.AlgorithmBranchFlow;
import com.zennerix.abtest.facade.model.AlgorithmRequest;
import com.zennerix.abtest.facade.model.AlgorithmResponse;
import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.abtest.facade.module.AbtestShuntResponse;
import com.zennerix.abtest.facade.service.ABtestFacadeService;
import com.zennerix.abtest.facade.service.AbtestShuntFacadeService;
import com.zennerix.warcar.xcache.TargetFactory;
import com.zennerix.warcar.xcache.fetchers.LoadingCacheFetcher;

import java.util.Map;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
public class AbtestServerApplication implements AbtestShuntFacadeService, ABtestFacadeService {

    private final AbtestShuntFacadeImpl abtestShuntFacade;
    private final LoadingCacheFetcher loadingCacheFetcher;

    public AbtestServerApplication(AbtestShuntFacadeImpl abtestShuntFacade,
                                   @Qualifier("abtestAdxLoadingCacheFetcher") LoadingCacheFetcher loadingCacheFetcher) {
        this.abtestShuntFacade = abtestShuntFacade;
        this.loadingCacheFetcher = loadingCacheFetcher;
    }

    public static void main(String[] args) {
        SpringApplication.run(AbtestServerApplication.class, args);
    }

    @Override
    public AbtestShuntResponse getShuntVersion(AbtestShuntRequest req) {
        return abtestShuntFacade.getShuntVersion(req);
    }

    @Override
    public AlgorithmResponse getAlgorithmCode(AlgorithmRequest request) {
        Map<String, AlgorithmBranchFlow> branches = loadingCacheFetcher.hfetchall(new TargetFactory()
                .keyGenerator(RedisKeyGenerators.keyGeneratorBySenceCode(request.getSenceCode()))
                .cls(AlgorithmBranchFlow.class)
                .build());
        int bucket = Math.abs(MurmursUtils.hash(request.getRequestId(), Integer.parseInt(request.getSenceCode())) % 100);
        AlgorithmResponse response = new AlgorithmResponse();
        branches.values().stream().filter(x -> x.getStart() <= bucket && bucket < x.getEnd()).findFirst()
                .ifPresent(x -> response.setAlgorithmCode(x.getAlgorithmCode()));
        return response;
    }
}
