/*
 * Declares the backend HTTP endpoints the app calls through Retrofit, one method per request, each
 * returning an RxJava Single that sends the POST when subscribed and emits the decoded
 * BaseInitResponse or an error. Most methods send a form-encoded body built from a caller-supplied
 * map of fields, six send no fields, and one uploads a single multipart file. Some server paths
 * are bound more than once with different response types, so one request can be decoded into
 * whichever shape the caller needs. Base URL, converters and the call adapter come from the
 * Retrofit instance that creates the implementation.
 */
package app.net.api;

import com.afoot.own.httpCommon.BaseInitResponse;
import com.elnedor.mchet.data.database.local.table.VideoCollectionEntry;
import com.elnedor.mchet.data.entry.UserInitEntry;
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry;
import com.elnedor.mchet.data.entry.adenter.AdSysConfEntry;
import com.elnedor.mchet.data.entry.family.FamilyMoreEntry;
import com.elnedor.mchet.data.entry.family.FamilyMultipleEntry;
import com.elnedor.mchet.data.entry.family.FamilyTitleEntry;
import com.elnedor.mchet.data.entry.family.HotSearchEntry;
import com.elnedor.mchet.data.entry.fdetect.SdetectExtendEntry;
import com.elnedor.mchet.data.entry.fx.PromoteEntry;
import com.elnedor.mchet.data.entry.fx.PromoteRecordEntry;
import com.elnedor.mchet.data.entry.glook.CollectionGLookVideoEntry;
import com.elnedor.mchet.data.entry.glook.CommentGLookSuccessEntry;
import com.elnedor.mchet.data.entry.glook.GLookBarrageListEntry;
import com.elnedor.mchet.data.entry.glook.GLookShareDataEntry;
import com.elnedor.mchet.data.entry.glook.VisualCommentEntry;
import com.elnedor.mchet.data.entry.mydl.EnGoEntity;
import com.elnedor.mchet.data.entry.mydl.EnRollEntity;
import com.elnedor.mchet.data.entry.parrange.ArrangeDetailEntry;
import com.elnedor.mchet.data.entry.parrange.ArrangeListEntry;
import com.elnedor.mchet.data.entry.sxselect.SelectResultFilterEntry;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailBean;
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity;
import com.elnedor.mchet.data.entry.wu.WuUserInfoEntry;
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionRecordEntry;
import com.elnedor.mchet.data.entry.wu.fkreaction.ReactionUploadFileEntry;
import com.elnedor.mchet.data.entry.wu.scfavorite.VideoFavoriteBeanEntry;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds this interface as a proxy and parses each method's annotations on first use, so
 * a method added without an HTTP annotation fails with an exception only when it is first called.
 */
public interface AppApiService {

    @FormUrlEncoded
    @POST("/api/public/init")
    Single<BaseInitResponse<UserInitEntry>> initApp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/public/register")
    Single<BaseInitResponse<EnGoEntity>> registerUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/public/login")
    Single<BaseInitResponse<EnRollEntity>> loginUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/public/feedback")
    Single<BaseInitResponse<String>> submitFeedback(@FieldMap Map<String, Object> params);

    /**
     * Same path as getAdSysConf below. This binding leaves the payload as a String, while that one
     * has the converter build an AdSysConfEntry, so the caller picks the shape by picking the
     * method.
     */
    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseInitResponse<String>> getSysConfString(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/public/get_sys_conf")
    Single<BaseInitResponse<AdSysConfEntry>> getAdSysConf(@FieldMap Map<String, Object> params);

    @POST("/api/ad/get_list")
    Single<BaseInitResponse<AdInfoEntry>> getAdList();


    @FormUrlEncoded
    @POST("/api/channel/get_list")
    Single<BaseInitResponse<List<FamilyTitleEntry>>> getChannelList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/channel/get_info")
    Single<BaseInitResponse<List<FamilyMultipleEntry>>> getChannelInfo(@FieldMap Map<String, Object> params);

    /**
     * Shares /api/topic/vod_list with getTopicVodList, which decodes the same response as
     * ArrangeDetailEntry instead of FamilyMoreEntry.
     */
    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseInitResponse<FamilyMoreEntry>> getTopicVodMore(@FieldMap Map<String, Object> params);


    @POST("/api/search/hot_search")
    Single<BaseInitResponse<List<HotSearchEntry>>> getHotSearch();

    @FormUrlEncoded
    @POST("/api/search/suggest")
    Single<BaseInitResponse<List<SdetectExtendEntry>>> getSearchSuggestions(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/search/result")
    Single<BaseInitResponse<List<VideoDetailEntity>>> searchVideos(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/search/recommend")
    Single<BaseInitResponse<List<VideoDetailEntity>>> getRecommendedVideos(@FieldMap Map<String, Object> params);


    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path instead of the host root. The two give the same URL only when the base URL
     * has no path segments.
     */
    @FormUrlEncoded
    @POST("api/log/vod")
    Single<BaseInitResponse<String>> logVod(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/log/ad")
    Single<BaseInitResponse<String>> logAd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/log/analysis")
    Single<BaseInitResponse<String>> logAnalysis(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/api/barrage/get_list")
    Single<BaseInitResponse<List<GLookBarrageListEntry>>> getBarrageList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/barrage/add")
    Single<BaseInitResponse<String>> addBarrage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/discuss/get_list_new")
    Single<BaseInitResponse<VisualCommentEntry>> getCommentList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/discuss/add")
    Single<BaseInitResponse<CommentGLookSuccessEntry>> addComment(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/discuss/remove")
    Single<BaseInitResponse<String>> removeComment(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/video/result")
    Single<BaseInitResponse<VideoDetailEntity>> getVideoResult(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/video/collection")
    Single<BaseInitResponse<VideoDetailBean>> collectVideo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/video/collection_list")
    Single<BaseInitResponse<VideoDetailEntity>> getCollectionList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/invited/vod_share")
    Single<BaseInitResponse<GLookShareDataEntry>> getVodShareData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/search/screen")
    Single<BaseInitResponse<List<VideoDetailEntity>>> getScreenedVideos(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/video/source_list")
    Single<BaseInitResponse<List<VideoDetailEntity>>> getSourceVideos(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/user_vod/add")
    Single<BaseInitResponse<CollectionGLookVideoEntry>> addFavoriteVideo(@FieldMap Map<String, Object> params);//收藏视频

    /**
     * Shares /api/user_vod/get_list with getCollectedVideos. This one decodes each item as
     * VideoFavoriteBeanEntry, and that one as VideoCollectionEntry from the local database table
     * package.
     */
    @FormUrlEncoded
    @POST("/api/user_vod/get_list")
    Single<BaseInitResponse<List<VideoFavoriteBeanEntry>>> getFavoriteVideos(@FieldMap Map<String, Object> params);//收藏视频


    /**
     * Because both bindings of this endpoint coexist, a change to the server's list response has
     * to stay decodable as both entry types.
     */
    @FormUrlEncoded    @POST("/api/user_vod/get_list")
    Single<BaseInitResponse<List<VideoCollectionEntry>>> getCollectedVideos(@FieldMap Map<String, Object> params);//收藏视频

    @FormUrlEncoded    @POST("/api/user_vod/remove")
    Single<BaseInitResponse<String>> removeFavoriteVideo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/api/user_history/add")
    Single<BaseInitResponse<String>> addWatchHistory(@FieldMap Map<String, Object> params);//历史添加


    @POST("/api/user/info")
    Single<BaseInitResponse<WuUserInfoEntry>> getUserInfo();//获取用户信息

    /**
     * Saves the user's profile fields. No screen calls it (RetrofitUtil.updateProfile only).
     */
    @FormUrlEncoded
    @POST("/api/user/update")
    Single<BaseInitResponse<String>> updateProfile(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/api/user/send_msg")
    Single<BaseInitResponse<String>> sendMessage(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("/api/user/down")
    Single<BaseInitResponse<String>> requestUserDownload(@FieldMap Map<String, Object> params);
    @POST("/api/user/my_invited")
    Single<BaseInitResponse<PromoteRecordEntry>> getMyInvitedRecords();


    @POST("/api/invited/my_spread")
    Single<BaseInitResponse<PromoteEntry>> getMySpread();


    @FormUrlEncoded
    @POST("/api/topic/change")
    Single<BaseInitResponse<List<VideoDetailEntity>>> changeTopicVideos(@FieldMap Map<String, Object> params);//更换专题


    @FormUrlEncoded
    @POST("/api/topic/list")
    Single<BaseInitResponse<List<ArrangeListEntry>>> getTopicList(@FieldMap Map<String, Object> params);//获取专题列表

    /**
     * A change to the vod_list response must keep both ArrangeDetailEntry and FamilyMoreEntry
     * decodable, since getTopicVodMore reads the same path.
     */
    @FormUrlEncoded
    @POST("/api/topic/vod_list")
    Single<BaseInitResponse<ArrangeDetailEntry>> getTopicVodList(@FieldMap Map<String, Object> params);//获取专题视频列表

    @POST("/api/type/get_list")
    Single<BaseInitResponse<List<SelectResultFilterEntry>>> getTypeList();//类型列表获取


    @FormUrlEncoded
    @POST("/api/user/feedback_list")
    Single<BaseInitResponse<List<ReactionRecordEntry>>> getFeedbackList(@FieldMap Map<String, Object> params);//反馈记录


    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/public/upload_file")
    //向服务器提交单个文件
    Single<BaseInitResponse<ReactionUploadFileEntry>> uploadFile(@Part MultipartBody.Part file);
}
