/*
 * Fetches details for transfer items and exposes them to observers through LiveData. A task's file
 * info comes through the shared remote API service. A zip archive's listing is requested with a
 * raw OkHttp POST, and its JSON reply may be encrypted. The zip flow raises zipLoading before the
 * call and lowers it on any reply or failure. It then posts either parsed details to zipDetailData
 * or selected status codes to errorCodeFile, and other failures only show toasts. Set zipPassword
 * before calling previewZipListV2, because the form body reads it when it is built.
 */
package com.ixvador.module_transfer.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import app.crypto.AesUtils
import app.crypto.RsaUtils
import app.log.LogUtil2
import app.util.JsonUtils

import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.base.BaseViewModel
import com.ixvador.event.bean.ErrorBean
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ZipDetailBean
import com.ixvador.network.api.FmpNetworkApi
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class UploadListViewModel : BaseViewModel() {

    var path: Array<String?>? = null

    //文件详情
    var fileData = MutableLiveData<FileListBean.FileBean>()

    //解压文件的密码
    var zipPassword = ""

    // 解压文件的错误码提示
    var errorCodeFile = MutableLiveData<ErrorBean>()

    //压缩包的详情返回
    var zipDetailData = MutableLiveData<ZipDetailBean>()

    //压缩包展示的加载页
    var zipLoading = MutableLiveData<Boolean>()



    /**
     * A null or blank id only shows a toast, and no request is sent. Otherwise the id is sent as
     * task_id, and a successful result is set on fileData while failures go to showFailure.
     */
    fun getFileInfoByTaskId(taskId: String?) {
        if (taskId.isNullOrBlank()) {
            TToast.show("文件信息获取失败")
            return
        }

        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        params["task_id"] = taskId

        getRemoteApiService().getFileInfoByTaskId(params).remoteResult(
            {
                fileData.value = it
            }, { code, msg ->
                showFailure(code, msg)
            }
        )
    }
    /** 压缩包文件详情 **/
    fun previewZipListV2(file_id:String) {
        // A null path becomes an empty array, so after the first preview it is never null.
        if(path== null){
            path= arrayOf()
        }
        // Both callbacks lower this flag before anything else, so every outcome clears it,
        // including parse and decryption failures.
        this.zipLoading.postValue(true)

        var httpUrl = FmpNetworkApi.instance.mBaseUrl + "disk-service/file/createZipQueryInfoTaskV2"
        // The current zipPassword is sent even when it is still empty, and path[] always goes as
        // one empty entry.
        val requestBody = FormBody.Builder()
            .add("file_id", file_id)
            .add("password", zipPassword)
            .add("path[]", "")
            .build()

        val request: Request = Request.Builder()
            .url(httpUrl)
            .post(requestBody)
            .build()

        val call = FmpNetworkApi.instance.getOkHttpClient(120L).newCall(request)

        // enqueue runs asynchronously, and its callbacks arrive off the main thread. That is why
        // toasts are wrapped in runOnUiThread and LiveData is updated with postValue.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                zipLoading.postValue(false)

                LogUtil2.e(TAG, "接口失败---createZipQueryInfoTaskV2" + e.message)
                ThreadUtils.runOnUiThread(Runnable { TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新") })
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                zipLoading.postValue(false)

                // A non-success HTTP reply is closed without reading its body and is reported with
                // the generic network toast.
                if (!response.isSuccessful) {
                    response.close()
                    ThreadUtils.runOnUiThread(Runnable { TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新") })
                } else {
                    response.body?.let {
                        // A body that is not valid JSON returns early after the toast, so no
                        // result or error LiveData is posted.
                        val json = try {
                            JSONObject(it.string())
                        } catch (e: JSONException) {
                            ThreadUtils.runOnUiThread(Runnable { TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新") })
                            return
                        }
                        val status = json.optInt("status")
                        val msg = json.optString("msg")

                        // Status 1 is success. A data object holding both ak and ed takes the
                        // encrypted branch, and any other data object is parsed directly. A
                        // success reply with no data object posts nothing.
                        if (status == 1){
                            val dataObject = json.optJSONObject("data")
                            if(dataObject!=null){
                                // The server message is shown 200 ms later, whether or not the
                                // parsing below succeeds.
                                ThreadUtils.runOnUiThreadDelayed( Runnable {
                                    TToast.show(msg)
                                },200)

                                // 加密返回：用私钥解出 AES 密钥，再解密数据
                                if(!TextUtils.isEmpty(dataObject.optString("ak")) && !TextUtils.isEmpty(dataObject.optString("ed"))){
                                    // The RSA-decrypted ak is used as the AES key that turns ed
                                    // into the JSON text of a ZipDetailBean.
                                    val ak=dataObject.optString("ak")
                                    val aesKey = RsaUtils.decryptByPrivateKey(
                                        ak,
                                        "YOUR_RSA_PRIVATE_KEY"
                                    )
                                    val jsonReslut = AesUtils.decrypt(
                                        aesKey,  dataObject.optString("ed")
                                    )
                                    if (jsonReslut.isNullOrBlank()) {
                                        ThreadUtils.runOnUiThread(Runnable { TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新") })
                                        return
                                    }

                                    val data = JsonUtils.fromJson<ZipDetailBean>(
                                        jsonReslut.toString(),
                                        ZipDetailBean::class.java
                                    )
                                    // A null parse result is dropped silently, so observers keep
                                    // their previous value.
                                    if (data != null) {
                                        zipDetailData.postValue(data)
                                    }
                                }
                                else{
                                    val jsonReslut = JsonUtils.fromJson<ZipDetailBean>(
                                        dataObject.toString(),
                                        ZipDetailBean::class.java
                                    )
                                    if (jsonReslut != null) {
                                        zipDetailData.postValue(jsonReslut)
                                    }
                                }

                            }

                       }else if (status == 30001 || status == 30002 || status == 82000){
                            // These three codes reach observers as an ErrorBean carrying the
                            // server message. Any other status only shows msg as a toast.
                            errorCodeFile.postValue(ErrorBean(status,msg))
                        }else{
                            ThreadUtils.runOnUiThread(Runnable { TToast.show(msg) })
                        }

                    }

                }
            }

        })

    }


}
