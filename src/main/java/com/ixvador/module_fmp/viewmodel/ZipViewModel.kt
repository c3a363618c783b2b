/*
 * Lets a page browse the folders inside a remote archive file and submit an extraction of chosen
 * entries. The page sets fileData and zipPassword, through the fileBean and password aliases or
 * directly, and then calls unzip or previewZipList. Those send the archive id, the password and
 * the current path, and publish the listing to zipDetailData. createUnZipAsyncTask reuses the same
 * archive id and password and publishes its result to unZipData. previewZipListV2 fetches the same
 * kind of listing through its own Retrofit client and plain enqueue callbacks instead of
 * remoteResult.
 */
package com.ixvador.module_fmp.viewmodel

import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.UnZipBean
import com.ixvador.module_fmp.bean.ZipDetailBean
import com.ixvador.network.api.ApiInterface
import com.ixvador.network.api.CustomizeGsonConverterFactory
import com.ixvador.network.api.FmpNetworkApi
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

import app.log.LogUtil2

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ZipViewModel : FileOperateViewModel() {

    var fileData: FileListBean.FileBean? = null
    /**
     * A null path is replaced with an empty array before each listing request, so null and empty
     * both ask for the archive's top level.
     */
    var path: Array<String>? = null
    var folderName = ""
    /**
     * Sent with every listing and extraction request, and reset to an empty string whenever
     * previewZipList fails.
     */
    var zipPassword = ""

    var folderNameList: MutableList<String> = ArrayList()
    val selectFileNameList: MutableList<String> = ArrayList()
    val selectFolderNameList: MutableList<String> = ArrayList()

    var zipDetailData = LiveDataBus.MyMutableLiveData<ZipDetailBean>()
    var unZipData = LiveDataBus.MyMutableLiveData<UnZipBean>()

    // The archive page's (ZipPlayerActivity) names for the same state.
    var fileBean: FileListBean.FileBean?
        get() = fileData
        set(value) {
            fileData = value
        }
    var password: String
        get() = zipPassword
        set(value) {
            zipPassword = value
        }
    val zipDetail get() = zipDetailData
    val shareState get() = cancelShareResult
    val recycle get() = recycleAddResult

    /** The new name after a rename. */
    val fileName = LiveDataBus.MyMutableLiveData<String>()

    /**
     * Only the new name is published; the id is ignored.
     */
    override fun onRenamed(id: String, name: String) {
        fileName.value = name
    }

    /** Opens the archive: its listing at the top level, with the password set. */
    fun unzip() {
        // Setting path back to null makes previewZipList request the top level again, even after
        // the user has browsed into a folder.
        path = null
        previewZipList()
    }

    /**
     * 提交解压任务（异步）
     * @param files 需要解压的文件列表
     * @param folders 需要解压的目录列表
     * @param pid 解压目的目录ID
     */
    fun createUnZipAsyncTask(
        files: List<List<String>>,
        folders: List<List<String>>,
        pid: String
    ) {
        // Only the success callback below clears this flag; the failure branch passes the error to
        // showFailure.
        showLoading.value = true

        remoteResult(
            getRemoteApiService().createUnZipAsyncTaskV2(
                fileData!!.id!!,
                files,
                folders,
                zipPassword,
                pid
            ), {
                // Tells observers of the "UPDATE_HOME" bus key that something changed, before the
                // result is published.
                LiveDataBus.getInstance().with("UPDATE_HOME").postValue(true)
                showLoading.value = false
                unZipData.value = it
            }, { code, msg ->
                if (code != 82000) {
                    TToast.show(msg)
                }
                showFailure(code, msg)
            }, false
        )
    }

    /**
     * 预览压缩包列表
     */
    fun previewZipList() {
        if (path == null) {
            path = arrayOf()
        }
        showLoading.value = true

        remoteResult(
            getRemoteApiService().previewZipList(fileData?.id ?: "", zipPassword, path!!),
            {
                showLoading.value = false
                zipDetailData.value = it
                LiveDataBus.getInstance().with("UPDATE_HOME").value = true
            },
            { errorCode, errorMsg ->
                zipPassword = ""
                // Codes 30001 and 82000 get no toast, but are still passed to showFailure.
                if (errorCode != 30001 && errorCode != 82000) {
                    TToast.show(errorMsg)
                }
                showFailure(errorCode, errorMsg)
            },
            false
        )
    }

    /**
     * 预览压缩包列表 V2，用于预览压缩包文件夹和文件
     * */
    fun previewZipListV2() {
        if (path == null) {
            path = arrayOf()
        }
        showLoading.postValue(true)
        // A new Retrofit instance is built on every call, with the client from
        // getOkHttpClient(120) rather than the one getRemoteApiService supplies.
        val sUserApiService = Retrofit.Builder()
            .baseUrl(FmpNetworkApi.instance.mBaseUrl)
            .client(FmpNetworkApi.instance.getOkHttpClient(120))
            .addConverterFactory(CustomizeGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiInterface::class.java)

        val call = sUserApiService.previewZipListV2(fileData?.id ?: "", zipPassword, path!!)

        // Results use postValue, and toasts go through ThreadUtils.runOnUiThread, so both reach
        // the main thread whatever thread the callback runs on.
        call.enqueue(object : Callback<BaseResponse<ZipDetailBean>> {
            override fun onResponse(
                call: Call<BaseResponse<ZipDetailBean>>,
                response: Response<BaseResponse<ZipDetailBean>>
            ) {
                // A 2xx response with a null body clears loading and does nothing else; otherwise
                // the body's status decides.
                if (response.isSuccessful) {
                    showLoading.postValue(false)
                    val result = response.body()
                    result?.let {
                        // Status "1" publishes the listing; any other status shows the server's
                        // msg. Unlike previewZipList, this path never clears zipPassword.
                        if ("1" == it.status) {
                            zipDetailData.postValue(it.data)
                        } else {
                            ThreadUtils.runOnUiThread {
                                TToast.show(it.msg)
                            }
                        }
                    }
                } else {
                    // A non-2xx HTTP response gets the same fixed network message as a transport
                    // failure.
                    showLoading.postValue(false)
                    LogUtil2.e(TAG, "接口失败--1-createZipQueryInfoTaskV2===")
                    ThreadUtils.runOnUiThread {
                        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                    }
                }
            }

            // Called when the request could not complete, for example on a network error; the
            // throwable's message is only logged.
            override fun onFailure(call: Call<BaseResponse<ZipDetailBean>>, t: Throwable) {
                showLoading.postValue(false)
                LogUtil2.e(TAG, "接口失败---createZipQueryInfoTaskV2===" + t.message)
                ThreadUtils.runOnUiThread {
                    TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
                }
            }
        })
    }

}
