package com.model.footlibrary.httpCommon.interceptor.logging;

/**
 * 日志等级
 * Level.NONE       关闭http log
 * Level.BASIC      打印请求/响应行
 * Level.HEADERS    打印请求/响应行 + 头
 * Level.BODY       打印请求/响应行 + 头 + 体
 */
public enum Level {
    /**
     * Keep this order, since each later level adds output to the previous one.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
