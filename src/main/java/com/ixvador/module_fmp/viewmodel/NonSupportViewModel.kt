/*
 * Backs the screen for a file opened without a built-in preview. addRecentlyFileLog records the
 * file as recently opened. previewZipListV2 fetches the zip entry listing for the current
 * fileData, zipPassword and path. Callers set those three fields before calling it. The preview
 * reports through three LiveData fields: zipLoading for progress, zipDetailData for the listing
 * and errorCodeFile for server error codes.
 */
package com.ixvador.module_fmp.viewmodel

import app.log.LogUtil2
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.event.bean.ErrorBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ZipDetailBean
import com.ixvador.network.api.ApiInterface
import com.ixvador.network.api.CustomizeGsonConverterFactory
import com.ixvador.network.api.FmpNetworkApi
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class NonSupportViewModel : FileOperateViewModel() {

    var fileData: FileListBean.FileBean? = null
    var downloadKey: String? = null
    var errorCodeFile = LiveDataBus.MyMutableLiveData<ErrorBean>()

    /**
     * Sends the id in a one-entry map. On success it posts true to the "UPDATE_HOME" bus channel;
     * on failure it passes code and message to showFailure.
     */
    fun addRecentlyFileLog(id: String) {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["id"] = id
        remoteResult(
            remoteApiService.addRecentlyFileLog(map),
            { LiveDataBus.getInstance().with("UPDATE_HOME").setValue(true) },
            { code, msg -> showFailure(code, msg) })
    }

    // ============== zip压缩包 ================
    var path: Array<String>? = null
    /**
     * Sent unchanged with every preview request; empty until a caller sets it.
     */
    var zipPassword = ""
    var zipLoading = LiveDataBus.MyMutableLiveData<Boolean>()
    var zipDetailData = LiveDataBus.MyMutableLiveData<ZipDetailBean>()

    fun previewZipListV2() {
        // A null path becomes an empty array, so the path!! assertion below cannot throw.
        if (path == null) {
            path = arrayOf()
        }
        zipLoading.postValue(true)
        // A separate Retrofit instance is built on every call, using FmpNetworkApi's base URL and
        // the client returned by getOkHttpClient(120).
        val retrofit = Retrofit.Builder()
            .baseUrl(FmpNetworkApi.instance.mBaseUrl)
            .client(FmpNetworkApi.instance.getOkHttpClient(120))
            .addConverterFactory(CustomizeGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val apiInterface = retrofit.create(ApiInterface::class.java)
        // A missing fileData or id is sent as an empty string.
        apiInterface.previewZipListV2(
            fileData?.id ?: "", zipPassword, path!!
        ).enqueue(object : Callback<BaseResponse<ZipDetailBean>> {
            override fun onResponse(
                call: Call<BaseResponse<ZipDetailBean>>,
                response: Response<BaseResponse<ZipDetailBean>>
            ) {
                // zipLoading is cleared on every path except an exception. A successful response
                // with a null body only clears loading and posts nothing else.
                if (response.isSuccessful) {
                    zipLoading.postValue(false)
                    val body = response.body()
                    if (body != null) {
                        // Status "1" counts as success: the message is toasted on the UI thread
                        // after 200 ms and the data is posted.
                        if ("1" == body.status) {
                            ThreadUtils.runOnUiThreadDelayed({
                                TToast.show(body.msg)
                            }, 200L)
                            zipDetailData.postValue(body.data)
                        } else {
                            // The status string becomes the ErrorBean code through toInt; a null
                            // status posts null.
                            errorCodeFile.postValue(
                                body.status?.let { ErrorBean(it.toInt(), body.msg) }
                            )
                        }
                    }
                } else {
                    // A non-2xx HTTP response is logged and shown as a generic network toast on
                    // the UI thread.
                    zipLoading.postValue(false)
                    LogUtil2.e(TAG, "接口失败--1-createZipQueryInfoTaskV2===")
                    ThreadUtils.runOnUiThread {
                        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                    }
                }
            }

            // Transport failures take the same route: clear loading, log the throwable's message,
            // toast.
            override fun onFailure(call: Call<BaseResponse<ZipDetailBean>>, t: Throwable) {
                zipLoading.postValue(false)
                LogUtil2.e(TAG, "接口失败---createZipQueryInfoTaskV2===" + t.message)
                ThreadUtils.runOnUiThread {
                    TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                }
            }
        })
    }
}
