/*
 * Enumerates two download-confirmation policies, each carrying a fixed integer code that value()
 * returns.
 */
package com.qq.e.ads.cfg;

/**
 * 下载安装信心框确认策略
 *
 */
@Deprecated
public enum DownAPPConfirmPolicy {
  Default(0), 
  NOConfirm(2);

  private final int code;

  DownAPPConfirmPolicy(int code) {
    this.code = code;
  }

  public int value() {
    return code;
  }
}
