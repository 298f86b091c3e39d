/*
 * Maps a stream of request errors, in the shape used by Flowable.retryWhen, so each error becomes
 * either a delayed timer that signals a retry or is re-emitted as an error that ends retrying.
 * Retries happen only for users who are neither logged in nor VIP, while the network is available
 * and domainSwitched is false. Before each retry the global Retrofit domain is moved. With a
 * non-empty MyApplication.apiconfList, selectNextDomain walks along it. Otherwise fetchNewDomain
 * requests a domain for a random code not used before. lastIndex, urls and domainSwitched persist
 * across errors, so one instance keeps progress between retries.
 */
package app.retry;

import app.base.module.util.LogUtil;
import app.base.module.network.NetworkUtil;
import app.base.module.http.HttpClient;

import app.json.util.AdConfig;
import app.json.util.AppConstants;
import app.json.util.UserUtil;

import com.elnedor.mchet.data.entry.ApiconfEntry;
import com.elnedor.mchet.general.init.MyApplication;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Response;

import org.reactivestreams.Publisher;

/**
 * On request errors, switches to the next open domain of the configured api list,
 * or, when that list is empty, fetches a new domain from a randomly chosen source,
 * and sets the domain as the retrofit global url.
 */
public class ApiDomainRetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    /**
     * This is the index in apiconfList of the last entry tried. The value -1 means none yet, so
     * the first switch looks at index 0.
     */
    public int lastIndex = -1;
    /**
     * Once this is true, apply stops scheduling retries. It is set when a fetched URL is applied
     * or when the last code is drawn from urls.
     */
    public boolean domainSwitched = false;
    /**
     * These are the codes fetchNewDomain has not used yet. The constructor fills them with "0" to
     * "15", and each fetch removes one.
     */
    public ArrayList<String> urls = new ArrayList<>();
    public Random random = new Random();
    /**
     * This is the retry delay in milliseconds on the apiconf path; the fetch path waits a fixed
     * 1500 ms instead.
     */
    public final int delay = 1000;
    public int retryCount;

    /**
     * Picks the first entry after lastIndex that is open (is_open == 1), or simply the next entry
     * when the switch mode is 1, and sets it as the base and global domain. For example, with size
     * 3 and lastIndex 0, where entries 1 and 2 are closed: nextIndex goes 1 to 2 to 3,
     * this.lastIndex ends at 2, and fetchNewDomain runs.
     */
    public void selectNextDomain(List<ApiconfEntry> apiconfList, int lastIndex)  {
        // When the list is already exhausted, a domain is fetched instead.
        if ((lastIndex + 1) >= apiconfList.size()) {
            fetchNewDomain();
            return;
        }
        int nextIndex = lastIndex + 1;
        // Every index is visited, but work happens only where i equals nextIndex. Bumping
        // nextIndex on a closed entry makes the next iteration test the following one.
        for (int i = 0; i < apiconfList.size(); i++) {
            if (i == nextIndex) {
                if (apiconfList.get(i).getIs_open() == 1 || AdConfig.getDomainSwitchMode() == 1) {
                    AdConfig.setBaseDomain(apiconfList.get(i).getApi());
                    this.lastIndex = i;
                    RetrofitUrlManager.getInstance().setGlobalDomain(AdConfig.getBaseDomain());
                    break;
                } else {
                    nextIndex++;
                    // Skipped closed entries still advance lastIndex, so they are not checked
                    // again on the next error.
                    this.lastIndex = i;
                    if (nextIndex >= apiconfList.size()) {
                        fetchNewDomain();
                    }
                }
            }
        }
    }

    public ApiDomainRetryHandler() {
        for (int i = 0; i < 16; i++) {
            urls.add(i + "");
        }
    }

    @Override
    public Publisher<?> apply(@NonNull Flowable<Throwable> errors) throws Exception {
        // Each error is handled on its own. A timer emission makes the upstream resubscribe, while
        // Flowable.error ends the retries with that throwable.
        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(@NonNull Throwable throwable) throws Exception {
                // Logged-in or VIP users get the error straight back with no domain switching.
                if (!UserUtil.isLoggedIn(MyApplication.getInstance()) && !UserUtil.isVip()) {
                    if (NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
                        if (MyApplication.apiconfList.size() > 0) {
                            if (!domainSwitched) {
                                //遍历域名列表,请求
                                selectNextDomain(MyApplication.apiconfList, lastIndex);

                                LogUtil.d("lihua", "get error, it will try after " + delay
                                        + " millisecond, retry count " + retryCount);
                                return Flowable.timer(delay,
                                        TimeUnit.MILLISECONDS);
                            }
                        } else {
                            if (!domainSwitched) {
                                fetchNewDomain();

                                LogUtil.d("lihua", "get net error, it will try after " + delay
                                        + " millisecond, retry count " + retryCount);
                                return Flowable.timer(1500,
                                        TimeUnit.MILLISECONDS);
                            }
                        }
                    }
                    // This is reached when offline or once domainSwitched is set, and it ends the
                    // retry loop.
                    return Flowable.error(throwable);
                }
                return Flowable.error(throwable);
            }
        });
    }

    /**
     * Draws a random unused code, removes it from urls, and requests
     * AppConstants.getErrorImageUrl(code). The trimmed response body becomes the base and global
     * domain when it starts with "http".
     */
    public void fetchNewDomain() {
        LogUtil.d("lihua", "进入了");
        // This stays "0" once urls is empty, so later calls keep requesting the URL for code "0".
        String code = "0";
        if (urls.size() > 0) {
            // Drawing the last code sets domainSwitched before the request, so apply stops
            // retrying even if this final request yields no domain.
            if (urls.size() == 1) {
                LogUtil.d("lihua", "进入了终止");
                domainSwitched = true;
            }
            int index = random.nextInt(urls.size());
            code = urls.get(index);
            urls.remove(index);
        }

        String errorImageUrl = AppConstants.getErrorImageUrl(code);

        HttpClient.get(errorImageUrl, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String url = response.body().string().trim();
                    // An empty or non-http body leaves domainSwitched false, so the next error
                    // draws another code.
                    if (!url.isEmpty() && url.startsWith("http")) {
                        domainSwitched = true;
                        AdConfig.setBaseDomain(url);
                        RetrofitUrlManager.getInstance().setGlobalDomain(url);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
}
