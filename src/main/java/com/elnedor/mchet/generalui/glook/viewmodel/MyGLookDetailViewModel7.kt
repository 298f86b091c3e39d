/*
 * An HttpClient.HttpCallback that only logs a fixed failure or success message through LogUtil;
 * neither the IOException nor the Response is ever read.
 */
package com.elnedor.mchet.generalui.glook.viewmodel

import app.base.module.util.LogUtil
import app.base.module.http.HttpClient

import java.io.IOException

import okhttp3.Response

class MyGLookDetailViewModel7 : HttpClient.HttpCallback {
    override fun onFailure(e: IOException?) {
        LogUtil.log("wangyi","失败")
    }

    override fun onResponse(response: Response?) {
        LogUtil.log("wangyi","成功")
    }
}
