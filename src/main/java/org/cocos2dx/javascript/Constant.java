/*
 * Holds the app id and key given to ATSDK.init and one placement id per ad kind; the fields are
 * not final, so tests replace them with ids of their own.
 */
package org.cocos2dx.javascript;

/**
 * The app's ids at the ad SDK.
 */
public class Constant {
    public static String appId = "a60f1c2d3e4b5a";
    public static String appKey = "7c6cb6676af17867abeda6aa55979ea2";

    public static String tPVideoKey = "b60f1c2d4a1b01";
    public static String tpInterstitialImgKey = "b60f1c2d4a1b02";
    public static String tPNativeBanner = "b60f1c2d4a1b03";
    public static String tpInterstitialKey = "b60f1c2d4a1b04";
    public static String tPNativeKp = "b60f1c2d4a1b05";
}
