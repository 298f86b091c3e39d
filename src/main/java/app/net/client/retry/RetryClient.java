package app.net.client.retry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.json.util.AdConfig;
import app.net.api.AppApiService;

import com.afoot.own.foot.FootApplication;
import com.jiandan.ji.R;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one AppApiService: Retrofit over OkHttp, Gson bodies, RxJava 2 Singles. The base URL is
 * a setting: AdConfig's base domain when set, else the manifest meta-data "api_base_url", else the
 * string resource api_base_url. RetrofitUrlManager sits in the client, so a domain set later
 * through setGlobalDomain takes over every request.
 */
public class RetryClient {
    private static volatile RetryClient instance;

    private final AppApiService service;

    public static RetryClient getInstance() {
        if (instance == null) {
            synchronized (RetryClient.class) {
                if (instance == null) {
                    instance = new RetryClient(FootApplication.instance);
                }
            }
        }
        return instance;
    }

    private RetryClient(Context context) {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AppApiService.class);
    }

    public AppApiService getService() {
        return service;
    }

    public static String baseUrl(Context context) {
        String url = AdConfig.getBaseDomain();
        if (url == null || url.isEmpty()) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    url = info.metaData.getString("api_base_url");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.api_base_url);
        }
        // Retrofit requires a base URL that ends in "/".
        return url.endsWith("/") ? url : url + "/";
    }
}
