/*
 * Splash-screen view model that loads the startup ad configuration and the home title list over
 * the network. The ad response is optionally filtered when the AdConfig flags call for it, then
 * saved with EntryStore, kept in MyApplication.adInfoEntry and published through adInfoEvent. Any
 * error or unusable ad response fires voidEvent instead, so the screen can continue without ads.
 * The title request only writes a non-empty list to CacheUtil and reports nothing back to the UI.
 */
package com.elnedor.mchet.generalui.lauch

import android.app.Application
import app.json.util.AdConfig
import app.json.util.UserUtil
import com.afoot.own.busCommon.event.SingleLiveEvent
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.httpCommon.BaseInitResponse
import com.elnedor.mchet.data.entry.adenter.AdInfoEntry
import com.elnedor.mchet.data.entry.family.FamilyTitleEntry
import com.elnedor.mchet.data.netData.RetrofitUtil
import com.elnedor.mchet.general.init.MyApplication
import app.base.common.cache.CacheUtil
import app.base.module.store.EntryStore
import app.base.http.rx.RxTransformers
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SplashLauchViewModel(application: Application) :BaseFootViewModel(application){

    /**
     * Fires with no payload when the ad request fails, is not ok, or returns a null result.
     */
    val voidEvent:SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    /**
     * Set only after the entry has been saved and assigned to MyApplication.adInfoEntry, so an
     * observer can read either copy.
     */
    val adInfoEvent:SingleLiveEvent<AdInfoEntry> = SingleLiveEvent<AdInfoEntry>()

    fun getDKEnterAdInfo() {
        RetrofitUtil.getInstance().getAdInfo()
            .compose { RxTransformers.toSimpleSingle(it) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<AdInfoEntry>>{
                override fun onSuccess(resp: BaseInitResponse<AdInfoEntry>) {
                    // Both branches save, assign and publish the same way. The only difference is
                    // that filterAd4 mutates the entry first, so the stored and published copy
                    // already lacks the removed items.
                    if (resp.isOk && resp.result != null) {
                        if (AdConfig.getIsQsn() && !AdConfig.isAdHidden()){
                            filterAd4(resp.result)
                            EntryStore.saveEntry(MyApplication.getContext(),resp.result)
                            MyApplication.adInfoEntry = resp.result
                            adInfoEvent.value = resp.result
                        }else{
                            EntryStore.saveEntry(MyApplication.getContext(),resp.result)
                            MyApplication.adInfoEntry = resp.result
                            adInfoEvent.value = resp.result
                        }
                    }else{
                        voidEvent.call()
                    }
                }
                override fun onSubscribe(d: Disposable) {
                    // Only this request passes its Disposable to retainDisposable; the title
                    // request below does not.
                    retainDisposable(d)
                }
                override fun onError(e: Throwable) {
                    // Errors end the same way as a non-ok response, so each call ends with one of
                    // the two events.
                    voidEvent.call()
                }
            })
    }

    /**
     * Mutates the entry in place. For each of the lists ad_position_1 to 5 and 8, it removes only
     * the first element whose ad_source_id is 4. Null or empty lists are skipped. For example,
     * sources [3, 4, 4] become [3, 4].
     */
    private fun filterAd4(it: AdInfoEntry) {
        it.ad_position_1?.apply {
            if (isNotEmpty()) {
                val sizeAd1 = size - 1
                for (index in 0..sizeAd1) {
                    if (it.ad_position_1!![index].ad_source_id == 4) {
                        it.ad_position_1!!.removeAt(index)
                        // The break both limits removal to one match and stops the loop from
                        // indexing past the end of the shortened list.
                        break
                    }
                }
            }
        }
        it.ad_position_2?.apply {
            if (isNotEmpty()) {
                val sizeAd2 = size - 1
                for (index in 0..sizeAd2) {
                    if (it.ad_position_2!![index].ad_source_id == 4) {
                        it.ad_position_2!!.removeAt(index)
                        break
                    }
                }
            }
        }
        it.ad_position_3?.apply {
            if (isNotEmpty()) {
                val sizeAd3 = size - 1
                for (index in 0..sizeAd3) {
                    if (it.ad_position_3!![index].ad_source_id == 4) {
                        it.ad_position_3!!.removeAt(index)
                        break
                    }
                }
            }
        }
        it.ad_position_4?.apply {
            if (isNotEmpty()) {
                val sizeAd4 = size - 1
                for (index in 0..sizeAd4) {
                    if (it.ad_position_4!![index].ad_source_id == 4) {
                        it.ad_position_4!!.removeAt(index)
                        break
                    }
                }
            }
        }
        it.ad_position_5?.apply {
            if (isNotEmpty()) {
                val sizeAd5 = size - 1
                for (index in 0..sizeAd5) {
                    if (it.ad_position_5!![index].ad_source_id == 4) {
                        it.ad_position_5!!.removeAt(index)
                        break
                    }
                }
            }
        }
        it.ad_position_8?.apply {
            if (isNotEmpty()) {
                val sizeAd8 = size - 1
                for (index in 0..sizeAd8) {
                    if (it.ad_position_8!![index].ad_source_id == 4) {
                        it.ad_position_8!!.removeAt(index)
                        break
                    }
                }
            }
        }
    }

    /**
     * 获取首页标题数据
     */
    fun getSouYeTitle() {
        val hashMap = HashMap<String, Any>();
        // The "cgl" signature is added only for user type 5; for any other type the request map is
        // sent empty.
        if (UserUtil.getUserType() == 5) {
            val signature = UserUtil.getSignature();
            hashMap.put("cgl", signature);
        }
        RetrofitUtil.getInstance().getFamilyTitles(hashMap)
            .compose { RxTransformers.toSimpleSingle(it) }
            .compose { RxTransformers.exceptionTransformers(it) }
            .subscribe(object : SingleObserver<BaseInitResponse<List<FamilyTitleEntry>>>{
                override fun onSuccess(response: BaseInitResponse<List<FamilyTitleEntry>>) {
                    // The cache is written only for an ok, non-empty result. A null or empty list
                    // leaves whatever was cached before untouched.
                    if(response.isOk){
                        response.result?.apply {
                            if(isNotEmpty()){
                                CacheUtil.saveCache("CACHE_HOME_TITLE_LIST_SY", response.result)
                            }
                        }
                    }
                }
                override fun onSubscribe(d: Disposable) {

                }

                // Failures are dropped silently with no event, so nothing should wait on this
                // request finishing.
                override fun onError(e: Throwable) {
                }
            })
    }

}
