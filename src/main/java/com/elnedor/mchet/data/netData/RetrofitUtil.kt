/*
 * Gives the app one shared object for its network calls, where each method returns the Single
 * built by a lazily obtained AppApiService. Callers get the object with getInstance, and the first
 * method call that reaches mService pulls the service from RetryClient; after that every method
 * reuses the same service reference. Most requests take a string-keyed parameter map that is
 * handed on as it is, a few take nothing, and the upload methods take one multipart part. The
 * second group of methods adds further names for service calls the first group already reaches, so
 * several names lead to the same request.
 */
package com.elnedor.mchet.data.netData

import app.net.api.AppApiService
import app.net.client.retry.RetryClient

import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.database.local.table.VideoCollectionEntry
import com.elnedor.mchet.data.entry.UserInitEntry
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.data.entry.adenter.AdSysConfEntry
import com.elnedor.mchet.data.entry.family.FamilyMoreEntry
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry
import com.elnedor.mchet.data.entry.family.FamilyTitleEntry
import com.elnedor.mchet.data.entry.family.HotSearchEntry
import com.elnedor.mchet.data.entry.fdetect.SdetectExtendEntry
import com.elnedor.mchet.data.entry.fx.PromoteEntry
import com.elnedor.mchet.data.entry.fx.PromoteRecordEntry
import com.elnedor.mchet.data.entry.glook.CollectionGLookVideoEntry
import com.elnedor.mchet.data.entry.glook.CommentGLookSuccessEntry
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry
import com.elnedor.mchet.data.entry.glook.VisualCommentEntry
import com.elnedor.mchet.data.entry.mydl.EnGoEntity
import com.elnedor.mchet.data.entry.mydl.EnRollEntity
import com.elnedor.mchet.data.entry.parrange.ArrangeDetailEntry
import com.elnedor.mchet.data.entry.parrange.ArrangeListEntry
import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.data.entry.wu.WuUserInfoEntry
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionRecordEntry
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionUploadFileEntry
import com.elnedor.mchet.data.entry.wu.scfavorite.VideoFavoriteBeanEntry

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.FieldMap
import retrofit2.http.Part

/**
 * Thin facade over AppApiService. Every method passes its arguments straight to the service method
 * and returns that Single unchanged. It adds no threading, retry or error mapping of its own.
 * Method names match the service's, except getWuUserInfo and the names callers use below.
 */
class RetrofitUtil {
    /**
     * Uses Kotlin's default synchronized lazy, so each RetrofitUtil object fetches the service
     * once, on the first access from any thread, and keeps that reference even if RetryClient
     * later hands out a different one.
     */
    val mService: AppApiService by lazy {
        // RetryClient.getInstance() runs only inside this lazy block, so constructing a
        // RetrofitUtil does not touch RetryClient until some method first reads mService.
        RetryClient.getInstance().service
    }

    /**
     * Each typed wrapper states its result type, so a change to the service's return type that no
     * longer matches becomes a compile error here instead of surfacing in callers.
     */
    fun initApp(params: Map<String, Any>): Single<BaseInitResponse<UserInitEntry>> { return mService.initApp(params) }
    /**
     * getHotSearchList further down sends this same request.
     */
    fun getHotSearch(): Single<BaseInitResponse<List<HotSearchEntry>>> {return mService.getHotSearch()}
    /**
     * relatedVideos further down reaches the same service searchVideos call.
     */
    fun searchVideos(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<VideoDetailEntity>>> {return mService.searchVideos(params)}
    fun removeComment(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.removeComment(params)}
    fun registerUser(@FieldMap param: Map<String, Any>): Single<BaseInitResponse<EnGoEntity>> {return mService.registerUser(param)}
    fun loginUser(@FieldMap param: Map<String, Any>): Single<BaseInitResponse<EnRollEntity>> {return mService.loginUser(param)}
    fun getChannelList(params: Map<String, Any>): Single<BaseInitResponse<List<FamilyTitleEntry>>> {return mService.getChannelList(params)}
    fun getChannelInfo(params: Map<String, Any>): Single<BaseInitResponse<List<FamilyMultipleEntry>>> {return mService.getChannelInfo(params)}
    /**
     * Calls the service's getRecommendedVideos, exactly as getRecommendedVideos below does, so the
     * two names send identical requests.
     */
    fun getGuessList(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<VideoDetailEntity>>> {return mService.getRecommendedVideos(params)}
    fun getTopicList(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<ArrangeListEntry>>> {return mService.getTopicList(params)}
    fun getTopicVodList(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<ArrangeDetailEntry>> {return mService.getTopicVodList(params)}
    fun getTopicVodMore(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<FamilyMoreEntry>> {return mService.getTopicVodMore(params)}
    /**
     * Has no declared type, so the result type is whatever mService.getFavoriteVideos declares and
     * changes along with it.
     */
    fun getFavoriteVideos(@FieldMap params: Map<String, Any>) = mService.getFavoriteVideos(params)
    fun getCollectedVideos(params: Map<String, Any>): Single<BaseInitResponse<List<VideoCollectionEntry>>> {return mService.getCollectedVideos(params)}
    fun getSearchSuggestions(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<SdetectExtendEntry>>> {return mService.getSearchSuggestions(params)}
    fun addComment(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<CommentGLookSuccessEntry>> {return mService.addComment(params)}
    fun addBarrage(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.addBarrage(params)}
    /**
     * Backed by the service's collectVideo, the same call getVideoDetailBean makes, while the
     * wrapper named collectVideo goes to addFavoriteVideo. Wrapper names and service names
     * therefore differ here.
     */
    fun getVideoDetail(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<VideoDetailBean>> {return mService.collectVideo(params)}
    fun getBarrageList(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<GLookBarrageListEntry>>> {return mService.getBarrageList(params)}
    fun getCommentList(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<VisualCommentEntry>> {return mService.getCommentList(params)}
    /**
     * Reaches the service's addFavoriteVideo; no wrapper calls the service's collectVideo under
     * that name.
     */
    fun collectVideo(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<CollectionGLookVideoEntry>> {return mService.addFavoriteVideo(params)}
    fun addWatchHistory(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.addWatchHistory(params)}
    fun sendMessage(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.sendMessage(params)}
    /**
     * Takes no parameters and, like getFavoriteVideos, takes its return type from the service's
     * getUserInfo.
     */
    fun getWuUserInfo() = mService.getUserInfo()
    /**
     * The caller builds the MultipartBody.Part; uploadReactionFile below makes the same service
     * call with the same part.
     */
    fun uploadFile(@Part parts: MultipartBody.Part): Single<BaseInitResponse<ReactionUploadFileEntry>> {return mService.uploadFile(parts)}
    fun getFeedbackList(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<ReactionRecordEntry>>> {return mService.getFeedbackList(params)}
    fun submitFeedback(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.submitFeedback(params)}
    fun removeFavoriteVideo(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.removeFavoriteVideo(params)}
    fun getRecommendedVideos(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<List<VideoDetailEntity>>> {return mService.getRecommendedVideos(params)}
    fun getVodShareData(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<GLookShareDataEntry>> {return mService.getVodShareData(params)}
    fun getVideoResult(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<VideoDetailEntity>> {return mService.getVideoResult(params)}
    /**
     * Reaches the service's getCollectionList, the same request getVideoDetailById sends.
     */
    fun getVideoInfo(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<VideoDetailEntity>> {return mService.getCollectionList(params)}
    fun getScreenedVideos(@FieldMap param: Map<String, Any>): Single<BaseInitResponse<List<VideoDetailEntity>>> {return mService.getScreenedVideos(param)}
    fun getSourceVideos(params: Map<String, Any>): Single<BaseInitResponse<List<VideoDetailEntity>>> {return mService.getSourceVideos(params)}
    fun getTypeList(): Single<BaseInitResponse<List<SelectResultFilterEntry>>> {return mService.getTypeList()}
    /**
     * Goes to the service's logVod, exactly as the logVod wrapper further down does.
     */
    fun logVodInfo(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.logVod(params)}
    /**
     * getAdInfo further down returns the same call without a declared type.
     */
    fun getAdList(): Single<BaseInitResponse<AdInfoEntry>> {return mService.getAdList()}
    fun getAdSysConf(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<AdSysConfEntry>> {return mService.getAdSysConf(params)}
    fun updateProfile(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.updateProfile(params)}
    fun requestUserDownload(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.requestUserDownload(params)}
    fun getMyInvitedRecords(): Single<BaseInitResponse<PromoteRecordEntry>> {return mService.getMyInvitedRecords()}
    fun getMySpread(): Single<BaseInitResponse<PromoteEntry>> {return mService.getMySpread()}
    fun logAd(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.logAd(params)}
    fun logVod(@FieldMap params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.logVod(params)}
    fun logAnalysis(params: Map<String, Any>): Single<BaseInitResponse<String>> {return mService.logAnalysis(params)}

    /**
     * The names the screens call, each on the service method of its path. They take nullable map
     * values and keep the service's platform types, so callers may declare nullable results.
     */
    fun userInit(params: Map<String, Any?>) = mService.initApp(params)
    /**
     * Map is covariant in its value type, so a Map<String, Any> built for the typed wrappers can
     * be passed here too. Any null values go to the service unchanged, because this class does no
     * filtering.
     */
    fun getEnGo(params: Map<String, Any?>) = mService.registerUser(params)
    fun getEnRoll(params: Map<String, Any?>) = mService.loginUser(params)
    /**
     * Sends the same request as submitFeedback, under a different name.
     */
    fun bindAccount(params: Map<String, Any?>) = mService.submitFeedback(params)
    /**
     * The only path to the service's getSysConfString; no typed wrapper above covers it.
     */
    fun submitRequest(params: Map<String, Any?>) = mService.getSysConfString(params)
    fun getAdInfo() = mService.getAdList()
    fun getFamilyTitles(params: Map<String, Any?>) = mService.getChannelList(params)
    fun getFamilyMultipleList(params: Map<String, Any?>) = mService.getChannelInfo(params)
    fun getFamilyMore(params: Map<String, Any?>) = mService.getTopicVodMore(params)
    fun getHotSearchList() = mService.getHotSearch()
    fun getDetectExtendList(params: Map<String, Any?>) = mService.getSearchSuggestions(params)
    fun relatedVideos(params: Map<String, Any?>) = mService.searchVideos(params)
    fun getVideoDetailBean(params: Map<String, Any?>) = mService.collectVideo(params)
    fun getVideoDetailById(params: Map<String, Any?>) = mService.getCollectionList(params)
    /**
     * This and selectResultByParamSingle both go to getScreenedVideos, the same as the typed
     * getScreenedVideos wrapper.
     */
    fun getVideoDetailsByParam(params: Map<String, Any?>) = mService.getScreenedVideos(params)
    fun selectResultByParamSingle(params: Map<String, Any?>) = mService.getScreenedVideos(params)
    /**
     * Sends removeFavoriteVideo, the same request as the typed wrapper of that name.
     */
    fun cancelOrder(params: Map<String, Any?>) = mService.removeFavoriteVideo(params)
    /**
     * Sends requestUserDownload, the same request as the typed wrapper of that name.
     */
    fun saveSettings(params: Map<String, Any?>) = mService.requestUserDownload(params)
    /**
     * A getter, not a stored value: each read of promote calls getMySpread again, and nothing is
     * cached in the property.
     */
    val promote get() = mService.getMySpread()
    /**
     * The only wrapper for the service's changeTopicVideos.
     */
    fun getVideoDetailList(params: Map<String, Any?>) = mService.changeTopicVideos(params)
    fun getArrangeList(params: Map<String, Any?>) = mService.getTopicList(params)
    fun getSelectResultFilters() = mService.getTypeList()
    fun getReactionRecords(params: Map<String, Any?>) = mService.getFeedbackList(params)
    fun uploadReactionFile(part: MultipartBody.Part) = mService.uploadFile(part)

    /**
     * The constructor stays public, so RetrofitUtil() called elsewhere makes a separate object
     * with its own lazy service; only getInstance shares one. synchronized(this) locks on this
     * companion object.
     */
    companion object {
        // Volatile makes the write from inside the lock visible to threads that read instance
        // without locking. The second null check inside synchronized stops a duplicate: if threads
        // A and B both read null, A locks and creates the object, then B locks, finds it set and
        // returns it.
        @Volatile
        private var instance: RetrofitUtil? = null

        // Double-checked locking singleton
        fun getInstance(): RetrofitUtil = instance ?: synchronized(this) { instance ?: RetrofitUtil().also { instance = it } }
    }
}
