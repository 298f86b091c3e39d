/*
 * Maps each login type to a fixed integer, returned by getValue(); Unknow carries code 0.
 */
package com.qq.e.comm.constants;

public enum LoginType {
  Unknow(0), WeiXin(1), QQ(2);

  private int value;

  LoginType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
