/*
 * Plain stand-in for the Kwai ad-attribution monitor (com.kwai.monitor, vendor AAR, an ad
 * service; not served here): accepts the app's events and reports nothing.
 */
package com.kwai.monitor.log;

public class TurboAgent {
    public static void init(TurboConfig config) {
    }

    public static void onAppActive() {
    }

    public static void onRegister() {
    }

    public static void onPay(double amount) {
    }

    public static void onPageResume() {
    }

    public static void onPagePause() {
    }
}
