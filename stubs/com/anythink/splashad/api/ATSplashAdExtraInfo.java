/*
 * Stand-in for the AnyThink (TopOn) ad SDK class of the same name, which can't be had here.
 * Loads answer "no fill" unless a test called standin.AdFill.setFill(true).
 */
package com.anythink.splashad.api;

/** Extra data the SDK passes with a splash dismissal; the stand-in carries none. */
public class ATSplashAdExtraInfo {
}
