/*
 * A callback for stopping a cast that only logs success and ignores failure.
 */
package com.elnedor.mchet.generalui.glook

import vendor.shared.lib.cast.RequestCallback
import app.base.module.util.LogUtil

class StopCastCallback : RequestCallback<Unit> {
    override fun onSuccess(unit: Unit) {
        LogUtil.d("dev_user", "停止成功：")
    }

    override fun onFailure(s: String) {

    }
}
