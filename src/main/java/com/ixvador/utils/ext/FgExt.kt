/*
 * Fragment extensions that first request storage permissions and open a picker only once those are
 * granted. The picker returns its result to the fragment under the given request code. selectFile
 * uses FileSelector with the all-files-access permission, and the two picture helpers configure
 * PictureSelector with a Glide image engine. If permission is refused, each helper shows a toast
 * and opens nothing.
 */
package com.ixvador.utils.ext

import android.Manifest
import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import com.ixvador.library_fileselect.FileSelector
import com.ixvador.utils.GlideEngine
import com.ixvador.utils.alert.TToast
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * fragment 选择文件
 */
fun Fragment.selectFile(uploadType: String, regex: Array<String>, requestCode: Int, maxFileSize: Double) {
    PermissionsUtil.checkPermissions(requireContext(), object : PermissionCallback {
        override fun permissionsRefuse() {
            TToast.show("请手动授予权限，否则无法正常使用此功能")
        }

        override fun permissionsSuccess() {
            // this@selectFile names the fragment rather than the anonymous callback, so the
            // selector is started from the fragment.
            FileSelector.create(this@selectFile)
                .setType(uploadType)
                .setRegex(regex)
                .setMaxFileSize(maxFileSize)
                .requestCode(requestCode)
                .startForResult()
        }
    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}

/**
 * Fragment 选择图片和视频
 * @param isSelectImage true:仅选择图片  false:仅选择视频
 * @param isCamera 是否支持拍照
 * @param selectionMode PictureConfig.SINGLE:单选 PictureConfig.MULTIPLE:多选
 * @param isEnableCrop 是否支持裁剪
 * @param requestCode requestCode
 * @param maxSelector 最大选择数量
 */
fun Fragment.selectPicture(isSelectImage: Boolean = true, isCamera: Boolean = false, selectionMode: Int = PictureConfig.MULTIPLE, isEnableCrop: Boolean = false, requestCode: Int = 909, maxSelector: Int = 9) {
    PermissionsUtil.checkPermissionsShowDialog(requireContext(), object : PermissionCallback {
        override fun permissionsRefuse() {
            TToast.show("请手动授予权限，否则无法正常使用此功能")
        }

        override fun permissionsSuccess() {
            val pictureSelectionModel = PictureSelector.create(this@selectPicture)
                .openGallery(if (isSelectImage) PictureMimeType.ofImage() else PictureMimeType.ofVideo())
                .maxSelectNum(maxSelector)
            // These calls modify the same builder object, so the settings still apply even though
            // their return values are not reassigned. The size cap here is fixed instead of taken
            // from a parameter.
            pictureSelectionModel.isCamera(isCamera)
                .queryMaxFileSize(4096F)
            pictureSelectionModel.selectionMode(selectionMode)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

            // In video mode the video count is fixed at 9 whatever maxSelector is, and the crop
            // settings apply only in the image branch.
            if (!isSelectImage) {
                pictureSelectionModel.isPreviewVideo(true)
                    .maxVideoSelectNum(9)
            } else {
                // 设置 1:1 的截取图片
                pictureSelectionModel.isEnableCrop(isEnableCrop)
                    .withAspectRatio(1, 1)
            }
            pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode)
        }
    }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

/**
 * Fragment 选择图片和视频
 * @param isCamera 是否支持拍照
 * @param selectionMode PictureConfig.SINGLE:单选 PictureConfig.MULTIPLE:多选
 * @param requestCode requestCode
 * @param maxSelector 最大选择数量
 * @param maxFileSize 文件最大 MB
 */
fun Fragment.selectPictureOfFeedback(isCamera: Boolean = false, selectionMode: Int = PictureConfig.MULTIPLE, requestCode: Int = 188, maxSelector: Int = 9 ,maxFileSize: Float = 10F) {
    PermissionsUtil.checkPermissionsShowDialog(requireContext(), object : PermissionCallback {
        override fun permissionsRefuse() {
            TToast.show("请手动授予权限，否则无法正常使用此功能")
        }

        override fun permissionsSuccess() {
            // ofAll lets the gallery offer both images and videos, and maxSelector caps each of
            // the two counts.
            val pictureSelectionModel = PictureSelector.create(this@selectPictureOfFeedback)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(maxSelector)
                .maxVideoSelectNum(maxSelector)
                .isGif(true)
            pictureSelectionModel.isCamera(isCamera)
                .queryMaxFileSize(maxFileSize) // 图片最大 MB
            pictureSelectionModel.selectionMode(selectionMode)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            pictureSelectionModel.imageEngine(GlideEngine.createGlideEngine())
                .isWithVideoImage(true)
                .forResult(requestCode)
        }
    }, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
