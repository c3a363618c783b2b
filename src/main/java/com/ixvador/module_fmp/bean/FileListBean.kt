/*
 * Holds one page of cloud drive entries as strings, with a FileBean for each entry. FileBean is
 * both Serializable and Parcelable. Its Parcelable form is the whole bean as a single Gson JSON
 * string, which writeToParcel writes and CREATOR reads back, so every field Gson handles survives
 * without being listed by hand. copyFrom updates an entry in place by reflection instead of
 * replacing the object.
 */
package com.ixvador.module_fmp.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.io.Serializable

/**
 * 云盘文件列表：当前页、总数与文件/文件夹（合集）条目。
 */
data class FileListBean(
    var count: String? = null,
    var page: String? = null,
    var total: String? = null,
    var list: MutableList<FileBean>? = null,
    /** 回收站：文件保留天数 */
    var recycle_expire_day: String? = null,
    /** 下载记录：是否会员（"1" 是）、是否开启记录（"0" 关闭） */
    var is_svip: String? = null,
    var is_downlog: String? = null
) : Serializable {

    /**
     * 列表中的一项：文件（is_file = "1"）、文件夹（"0"）或合集（is_gather = "1"）。
     * local_ 开头的字段只在本地文件管理中使用，不来自接口。
     * 作为 Parcelable 时整项以 JSON 写入。
     */
    data class FileBean(
        var id: String? = null,
        var folder_id: String? = null,
        var name: String? = null,
        var search_name: String? = null,
        var ext: String? = null,
        var extension: String? = null,
        var ext_icon: String? = null,
        var size: String? = null,
        var intime: String? = null,
        var expire_time_text: String? = null,
        var is_file: String? = null,
        var is_gather: String? = null,
        var gather_id: String? = null,
        var gather_name: String? = null,
        var fileCount: String? = null,
        var fshort: String? = null,
        var go_url: String? = null,
        var good_count: String? = null,
        var file_downs: String? = null,
        var file_views: String? = null,
        var in_share_gather: String? = null,
        var isover: String? = null,
        var isshare: String? = null,
        var is_locked: String? = null,
        /** 收藏项有更新（"1"），打开后置 "0" */
        var is_update: String? = null,
        var is_allowed_share: String? = null,
        var is_office_preview: String? = null,
        var show_view_down_model: String? = null,
        var link: String? = null,
        var nickname: String? = null,
        var type: String? = null,
        var rebate_model: String? = null,
        var share_link: String? = null,
        var share_link_auto: String? = null,
        var share_command: String? = null,
        var share_indate: String? = null,
        var share_indate_id: String? = null,
        var pickup_code: String? = null,
        var pickup_code_text: String? = null,
        var pickup_share_tip: String? = null,
        var qrcode_content: String? = null,
        var qrcode_filename: String? = null,
        var localUrl: String? = null,
        var local_absolutePath: String? = null,
        var local_creationTime: Long = 0L,
        var local_creationTimeStr: String? = null,
        var local_fileSize: Long = 0L,
        var local_fileSizeStr: String? = null,
        var local_itemCount: Int? = null,
        var local_type: String? = null,
        var local_downloadKey: String? = null,
        var local_filePathLinkHint: String? = null,
        var isChecked: Boolean = false
    ) : Serializable, Parcelable {

        /** 用接口返回的同一文件覆盖本项（分享创建后刷新分享信息） */
        fun copyFrom(other: FileBean) {
            // declaredFields covers the backing field of every property declared in FileBean,
            // including the local_ fields and isChecked, so those are overwritten from other too.
            // References are copied, not cloned, so afterwards both objects share the same values.
            FileBean::class.java.declaredFields.forEach { field ->
                if (java.lang.reflect.Modifier.isStatic(field.modifiers)) return@forEach
                // Kotlin backing fields are private, so without this get and set throw
                // IllegalAccessException.
                field.isAccessible = true
                field.set(this, field.get(other))
            }
        }

        // No file descriptors are written into the parcel, so the mask is 0.
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Everything goes into one string, so createFromParcel must read exactly one string
            // back; flags are ignored.
            dest.writeString(Gson().toJson(this))
        }

        // Naming the companion CREATOR compiles it to the static CREATOR field that Parcel looks
        // up. copyFrom skips it because it is static.
        companion object CREATOR : Parcelable.Creator<FileBean> {
            override fun createFromParcel(source: Parcel): FileBean =
                Gson().fromJson(source.readString(), FileBean::class.java)

            /**
             * Slots start null and are filled by Parcel.
             */
            override fun newArray(size: Int): Array<FileBean?> = arrayOfNulls(size)
        }
    }
}
