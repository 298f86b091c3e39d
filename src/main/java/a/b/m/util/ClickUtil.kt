package a.b.m.util

import app.json.util.UserUtil

/** The fast-click guard, under the name the select screens use (one guard: [UserUtil.isFastClick]). */
object ClickUtil {

    @JvmStatic
    fun isFastClick(): Boolean = UserUtil.isFastClick()
}
