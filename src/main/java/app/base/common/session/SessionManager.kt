package app.base.common.session

import app.json.util.AdConfig

/** The signed-in session, kept in AdConfig's account values. */
class SessionManager private constructor() {

    /** Forgets the session: user id, token and login state. */
    fun clear() {
        AdConfig.setUserId(0)
        AdConfig.setToken("")
        AdConfig.setLoginType(0)
    }

    companion object {
        private val INSTANCE = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = INSTANCE
    }
}
