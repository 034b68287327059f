/*
 * Routes a shunt request to an experiment version. It loads the scene's experiment configs and
 * default version from the loading cache, keeps only running experiments, and hashes the user into
 * a 0–99 bucket. It then asks the cut-flow factory for an experiment and the version-flow factory
 * for a version, and posts a SuccessResponseEvent carrying the filled RequestContext. Any step
 * that finds nothing falls back to the scene's default version, or to null when none is set. The
 * context is filled in order: request, hash and candidates first, then the hit experiment, then
 * the hit version.
 */
package com.zennerix.abtest.adx.facade;

import com.zennerix.abtest.adx.listener.event.SuccessResponseEvent;
import com.zennerix.abtest.adx.model.RequestContext;
import com.zennerix.abtest.adx.strategy.experiment.CutFlowFactory;
import com.zennerix.abtest.adx.strategy.version.VersionFlowFactory;
import com.zennerix.abtest.common.key.RedisExperimentKey;
import com.zennerix.abtest.common.utils.MurmursUtils;
import com.zennerix.abtest.facade.module.AbtestShuntRequest;
import com.zennerix.abtest.facade.module.AbtestShuntResponse;
import com.zennerix.abtest.facade.service.AbtestShuntFacadeService;
import com.zennerix.abtest.model.dto.ExperimentVersionRatioConfigDTO;
import com.zennerix.abtest.model.enums.ExperimentStatusEnum;
import com.zennerix.abtest.model.vo.ExperimentConfigVO;
import com.zennerix.warcar.integration.eventbus.EventPark;
import com.zennerix.warcar.xcache.TargetFactory;
import com.zennerix.warcar.xcache.fetchers.LoadingCacheFetcher;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class AbtestShuntFacadeImpl implements AbtestShuntFacadeService {


    private final CutFlowFactory cutFlowFactory;
    private final VersionFlowFactory versionFlowFactory;
    private final LoadingCacheFetcher loadingCacheFetcher;
    private final EventPark eventPark;

    /**
     * The cache fetcher is picked by its bean name, so only the bean registered under that exact
     * name is injected here.
     */
    public AbtestShuntFacadeImpl(@Qualifier("abtestAdxLoadingCacheFetcher") LoadingCacheFetcher loadingCacheFetcher,
                                 CutFlowFactory cutFlowFactory, VersionFlowFactory versionFlowFactory,
                                 EventPark eventPark) {
        this.loadingCacheFetcher = loadingCacheFetcher;
        this.cutFlowFactory = cutFlowFactory;
        this.versionFlowFactory = versionFlowFactory;
        this.eventPark = eventPark;
    }


    @Override
    public AbtestShuntResponse getShuntVersion(AbtestShuntRequest request) {
        /* 获取该场景下的所有实验 */
        Map<String, ExperimentConfigVO> allmap = loadingCacheFetcher.hfetchall(new TargetFactory()
                .keyGenerator(RedisExperimentKey.experimentConfigSceneKey(request.getExperimentSceneCode()))
                .cls(ExperimentConfigVO.class)
                .build());
        /* 获取默认版本 */
        String defaultVersion = loadingCacheFetcher.hfetch(new TargetFactory()
                .keyGenerator(RedisExperimentKey.experimentSceneDefaultVersion())
                .field(request.getExperimentSceneCode())
                .cls(String.class)
                .build());
        // An empty or missing default version yields null, and every fallback return below passes
        // that same value back.
        AbtestShuntResponse defaultResponse = StringUtils.isEmpty(defaultVersion) ? null
                : new AbtestShuntResponse(defaultVersion);
        if (null == allmap || allmap.isEmpty()) {
            return defaultResponse;
        }

        /* 配置列表 */
        List<ExperimentConfigVO> experimentConfigs = Lists.newArrayList(allmap.values());
        /* 状态为运行中 */
        experimentConfigs = experimentConfigs.stream().filter(x -> ExperimentStatusEnum.RUNNING.getStatus().equals(x.getStatus())).collect(Collectors.toList());
        // Only experiments whose status equals the RUNNING status remain; when none are running
        // the default is returned.
        if (CollectionUtils.isEmpty(experimentConfigs)) {
            return defaultResponse;
        }

        /* 计算流量百分比，作为后续计算的参考值 */
        String userId = request.getUserId();
        String sceneCode = request.getExperimentSceneCode();
        // The scene code must parse as an integer because it seeds the hash, so a non-numeric code
        // throws NumberFormatException. The remainder is taken before abs, which keeps the bucket
        // in 0–99: a hash of -237 gives -37 and then 37.
        BigDecimal hash = new BigDecimal(Math.abs(MurmursUtils.hash(userId, Integer.parseInt(sceneCode)) % 100));
        RequestContext context = new RequestContext();
        context.setRequest(request).setUserHash(hash).setCandidateExperiment(experimentConfigs);
        /* 选择命中的实验 */
        ExperimentConfigVO vo = cutFlowFactory.chooseExperiment(context);

        if (vo == null) {
            return defaultResponse;
        }
        // The hit experiment is stored before version selection so that the version factory
        // receives it in the context.
        context.setHitExperiment(vo);

        ExperimentVersionRatioConfigDTO dto = versionFlowFactory.chooseExperimentVersion(context);
        /* 返回adx的实验版本 */
        if (dto == null) {
            return defaultResponse;
        }
        context.setHitVersion(dto);
        // The event is posted only when a real version is chosen, never on a default fallback, and
        // it carries the whole context.
        eventPark.post(new SuccessResponseEvent(this, context));
        return new AbtestShuntResponse(dto.getVersionCode());
    }

}
