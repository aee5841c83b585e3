/*
 * Gives the app one access point to the Zego engine. getEngine returns the live engine or creates
 * one with the stored scenario, and use tears it down and recreates it when a different scenario
 * is asked for. loginRoom registers the caller's handler on ZegoRoomCallback before joining, so
 * that handler receives the room's events. getSmooth and getWhiten return 0 until initEffects has
 * run; setBeauty writes both levels through to SharedPreferences.
 */
package com.torderia.amor.mvvm.repository;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.torderia.amor.entity.RtcConfigEntity;
import com.torderia.amor.mvp.application.MyApplication;
import com.torderia.amor.zego.ZegoRoomCallback;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The one video engine, created on first use with ZegoRoomCallback as its handler; calls and live
 * rooms each switch it to their scenario. Also keeps the beauty levels (0..100) the user set.
 */
public class ZegoRepository {
    private static final ZegoRepository INSTANCE = new ZegoRepository();
    /**
     * Scenario that the next created engine gets; it stays DEFAULT until a call or live config is
     * applied.
     */
    private ZegoScenario scenario = ZegoScenario.DEFAULT;
    private int smooth;
    private int whiten;

    public static ZegoRepository getInstance() {
        return INSTANCE;
    }

    public ZegoExpressEngine getEngine() {
        // An engine that already exists is returned even when its scenario differs from the field.
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) return engine;
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.scenario = scenario;
        profile.application = Utils.getApp();
        return ZegoExpressEngine.createEngine(profile, ZegoRoomCallback.INSTANCE);
    }

    public void applyCallConfig() {
        use(ZegoScenario.STANDARD_VIDEO_CALL);
    }

    public void applyLiveConfig(RtcConfigEntity config) {
        use(ZegoScenario.BROADCAST);
    }

    /** A scenario other than the engine's rebuilds the engine with it. */
    private void use(ZegoScenario scenario) {
        // The same scenario with a live engine is a no-op. Otherwise the current engine is
        // destroyed first, because getEngine would otherwise hand back the old one.
        if (this.scenario == scenario && ZegoExpressEngine.getEngine() != null) return;
        if (ZegoExpressEngine.getEngine() != null) ZegoExpressEngine.destroyEngine(null);
        this.scenario = scenario;
        getEngine();
    }

    /** Logs in as "eve" + the user's id; userStatusNotify makes the room report users coming and going. */
    public void loginRoom(String roomId, String token, boolean userStatusNotify, IZegoEventHandler handler) {
        // The handler is added before login, so it also sees the room state updates that the login
        // triggers.
        ZegoRoomCallback.INSTANCE.addEventHandler(handler);
        ZegoRoomConfig config = new ZegoRoomConfig();
        // A null token is sent as an empty string.
        config.token = token == null ? "" : token;
        config.isUserStatusNotify = userStatusNotify;
        getEngine().loginRoom(roomId, new ZegoUser("eve" + MyApplication.getUserBean().getId()), config);
    }

    /** Loads the beauty levels saved last time. */
    public void initEffects() {
        // 50 is used for each level that was never saved.
        smooth = SPUtils.getInstance().getInt("beauty_smooth", 50);
        whiten = SPUtils.getInstance().getInt("beauty_whiten", 50);
    }

    public int getSmooth() {
        return smooth;
    }

    public int getWhiten() {
        return whiten;
    }

    public void setBeauty(int smooth, int whiten) {
        this.smooth = smooth;
        this.whiten = whiten;
        // Both levels are persisted on every set, so the next initEffects restores them.
        SPUtils.getInstance().put("beauty_smooth", smooth);
        SPUtils.getInstance().put("beauty_whiten", whiten);
    }
}
