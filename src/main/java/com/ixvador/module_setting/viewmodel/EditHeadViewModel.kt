/*
 * Backs the avatar editing screen: it loads the default avatar data into defaultHeadData, saves a
 * chosen avatar value to the profile, and uploads a local image in parts. An upload starts at
 * uploadImg. uploadForHuawei then resolves the image path, works out the chunk count and hash, and
 * requests an upload link. uploadChunk asks for a link for one chunk and passes the result to
 * UploadChunkCallback, which is given this view model. MergeHeadCallback later reads
 * defaultHeadData and writes imageData, so both classes share this model's state.
 */
package com.ixvador.module_setting.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.log.LogUtil2
import app.util.FileUtil
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.UserDefaultPicBean
import com.ixvador.module_transfer.bean.UploadLinkBean
import com.ixvador.network.NetworkConstant
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import com.ixvador.utils.video.upload.FileUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.HashMap

class EditHeadViewModel : BaseViewModel() {

    /**
     * Holds the resolved filesystem path of the image being uploaded; it is set only after both
     * blank checks pass.
     */
    var localImageUrl = ""
    /**
     * MergeHeadCallback reads upload_logo_domain from this value to build the final avatar URL.
     */
    var defaultHeadData = LiveDataBus.MyMutableLiveData<UserDefaultPicBean>()
    /**
     * Receives the full URL of the uploaded avatar from MergeHeadCallback.
     */
    var imageData = MutableLiveData<String>()

    fun getDefaultHeadList() {
        remoteResult(remoteApiService.defaultHeadList, { it: UserDefaultPicBean ->
            defaultHeadData.value = it
        }, { code: Int, msg: String ->
            if (code != NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR && code != NetworkConstant.BINDPHONE_ERROR && code != NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
                TToast.show(msg, 52f)
            }
            showFailure(code, msg)
        }, false)
    }

    fun saveHead(value: String) {
        val map = HashMap<String, String>()
        map["field"] = "logo"
        map["value"] = value
        // saveBasicInfo updates a single profile field, which here is logo.
        remoteResultAll(remoteApiService.saveBasicInfo(map), {
            TToast.show(it.msg, 52f)
            // Publishes the saved value on the save_person_info bus before the screen closes.
            LiveDataBus.getInstance().with("save_person_info").value = value
            onBackPressed()
        }, { code: Int, msg: String ->
            if (code != NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR && code != NetworkConstant.BINDPHONE_ERROR && code != NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
                TToast.show(msg, 52f)
            }
            showFailure(code, msg)
        }, false)
    }

    /***
     * 华为云分片上传
     * **/
    private fun uploadForHuawei(media: LocalMedia) {
        try {
            var path = media.realPath
            // An empty or missing realPath ends the upload with a toast before any file access.
            if (path.isNullOrBlank()) {
                TToast.show("图片获取失败", 52f)
                return
            }
            if (path.startsWith("content://")) {
                // content:// 路径需转换为文件路径
                path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), Utils.getApp())
            }
            if (path.isNullOrBlank()) {
                TToast.show("图片获取失败", 52f)
                return
            }
            localImageUrl = path
            val file = File(path)
            val value = UserManager.getInstance().userInfo.value
            // The part size in bytes comes from user info, with a default when the info or the
            // field is null; a non-numeric value throws and is caught below.
            val chunkSizeStr = value?.upload_part_size ?: "10485760"
            val chunkSizeInt = chunkSizeStr.toInt()

            val totalSize = file.length() //总大小
            val chunkSize = chunkSizeInt.toLong() //分片大小
            // Ceiling division: 25,000,000 bytes with parts of 10,485,760 gives 2 with remainder
            // 4,028,480, so 3 chunks. An exact multiple adds no extra chunk, and an empty file
            // gives 0.
            val chunkCount = (totalSize % chunkSize == 0L).let {
                if (it) totalSize / chunkSize else totalSize / chunkSize + 1
            }
            val chunkNum = chunkCount.toInt()
            val hashSync = FileUtil.hexToBinary(file, chunkSizeInt)
            val map = HashMap<String, String>()
            map["hash"] = hashSync
            map["totalSize"] = file.length().toString()
            map["filename"] = file.name
            map["sub_type"] = "1"
            // Loading is shown before the link request, and MergeHeadCallback hides it.
            showLoading.value = true
            // On success, uploading starts at chunk 1 of chunkNum.
            remoteResult(remoteApiService.getUploadLink(map), { uploadLinkData: UploadLinkBean ->
                uploadChunk(uploadLinkData, 1, chunkNum, chunkSizeInt, file)
            }, { code: Int, msg: String ->
                if (code != NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR && code != NetworkConstant.BINDPHONE_ERROR && code != NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
                    TToast.show(msg, 52f)
                }
                showFailure(code, msg)
            }, false)
        } catch (e: Exception) {
            TToast.show("图片获取失败", 52f)
        }
    }

    //分片上传
    fun uploadChunk(
        bean: UploadLinkBean,
        chunkNum: Int,
        totalChunkNum: Int,
        partSize: Int,
        file: File
    ) {
        // chunkNum counts from 1, while the part index passed here counts from 0, so chunk 1 maps
        // to index 0.
        val chunkMd5 = FileUtil.getFilePartMD5String(file, partSize, chunkNum - 1)
        LogUtil2.e(TAG, "chunkMd5")
        // upload_part_url and task_id are asserted non-null, so a null in either throws here; a
        // null MD5 is sent as an empty string.
        remoteResult(
            remoteApiService.getUploadChunkLink(
                bean.upload_part_url!!,
                bean.task_id!!,
                chunkNum.toString(),
                chunkMd5 ?: ""
            ), UploadChunkCallback(chunkNum, partSize, file, this, totalChunkNum, bean),
            { code: Int, msg: String ->
                if (code != NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR && code != NetworkConstant.BINDPHONE_ERROR && code != NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
                    TToast.show(msg, 52f)
                }
                showFailure(code, msg)
            }, false
        )
    }

    /***
     * 上传头像图片
     * **/
    fun uploadImg(file: LocalMedia) {
        val value = UserManager.getInstance().userInfo.value
        // Only ucg_upload_type "1" starts an upload; any other value, or missing user info, does
        // nothing.
        if (value?.ucg_upload_type == "1") {
            uploadForHuawei(file)
        }
    }
}
