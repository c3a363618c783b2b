/*
 * Runs when the signed upload address for one chunk of a head image arrives. It reads that chunk
 * from the file and uploads it. On success it asks EditHeadViewModel for the next chunk, or after
 * the last chunk it requests a merge whose result goes to MergeHeadCallback. Chunks are numbered
 * from 1 to totalChunkNum and each call handles exactly one, so they are sent strictly in order.
 */
package com.ixvador.module_setting.viewmodel

import com.ixvador.module_transfer.bean.UploadChunkBean
import com.ixvador.module_transfer.bean.UploadLinkBean
import com.ixvador.network.NetworkConstant
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.RandomAccessFile

/**
 * 头像分片上传：拿到第 chunkNum 片（从 1 开始）的上传地址后上传该片；
 * 还有下一片则继续，最后一片完成后合并，合并结果交给 MergeHeadCallback
 */
class UploadChunkCallback(
    private val chunkNum: Int,
    private val partSize: Int,
    private val file: File,
    private val model: EditHeadViewModel,
    private val totalChunkNum: Int,
    private val bean: UploadLinkBean
) : Function1<UploadChunkBean, Unit> {

    override fun invoke(chunk: UploadChunkBean) {
        val signUrl = chunk.sign_url
        // Without a signed url the chain stops here and no further chunk is sent.
        if (signUrl.isNullOrEmpty()) {
            model.showFailure(0, "上传地址获取失败")
            return
        }
        val body = readPart().toRequestBody("application/octet-stream".toMediaTypeOrNull())
        remoteApiService.uploadChunk(signUrl, body).remoteResultAll({
            // Example: with totalChunkNum 3, chunks 1 and 2 request the next chunk and chunk 3
            // starts the merge.
            if (chunkNum < totalChunkNum) {
                model.uploadChunk(bean, chunkNum + 1, totalChunkNum, partSize, file)
            } else {
                // A missing merge url or task id is sent as an empty string.
                remoteApiService.mergeChunk(bean.merge_part_url ?: "", bean.task_id ?: "")
                    .remoteResult(MergeHeadCallback(model), { code, msg -> onFailure(code, msg) }, false)
            }
        }, { code, msg -> onFailure(code, msg) }, false)
    }

    private fun onFailure(code: Int, msg: String) {
        // Toasts the message except for the login, phone-binding and real-name codes, which go on
        // without a toast. showFailure runs in every case.
        if (code != NetworkConstant.GLOBAL_LOGIN_FAILURE_ERROR && code != NetworkConstant.BINDPHONE_ERROR && code != NetworkConstant.COMPLETE_REAL_NAME_AUTHENTICATION) {
            TToast.show(msg, 52f)
        }
        model.showFailure(code, msg)
    }

    /** 第 chunkNum 片的内容 */
    private fun readPart(): ByteArray {
        RandomAccessFile(file, "r").use { raf ->
            val start = (chunkNum - 1).toLong() * partSize
            // A start past the end of the file gives length 0, which is an empty body.
            val length = minOf(partSize.toLong(), raf.length() - start).coerceAtLeast(0L).toInt()
            val bytes = ByteArray(length)
            raf.seek(start)
            raf.readFully(bytes)
            return bytes
        }
    }
}
