/*
 * Lists the algorithm scenes, each pairing a numeric string code with a readable description.
 */
package com.zennerix.abtest.facade.enums;

public enum SceneEnum {
    SECONE_ONE("10001", "SDK入口素材算法场景"),
    SECONE_TWO("10002", "互动广告出券算法场景"),
    SECONE_THREE("10003", "互动广告视频出券算法场景"),
    SECONE_FOUR("10004", "互动广告视频出券算法冷启动配置"),
    SECONE_FIVE("10005", "互动广告CVR出券算法"),
    SECONE_SIX("10006", "互动广告出券算法冷启动配置"),
    SECONE_EIGHT("10008", "互动广告出素材算法");

    SceneEnum(String sceneCode, String desc) {
        this.sceneCode = sceneCode;
        this.desc = desc;
    }

    private String sceneCode;
    private String desc;

    /**
     * Returns the string code, e.g. "10005" for SECONE_FIVE, which differs from the constant's
     * name, so lookups by code must compare against this value.
     */
    public String getSceneCode() {
        return sceneCode;
    }

    public String getDesc() {
        return desc;
    }
}
