/*
 * setupActions picks the visible actions from its arguments, binds them to the RecyclerView as a
 * one-row grid and routes each tap to copy, sendTo or the QR code dialog. bindActions forwards
 * everything to it and passes shareType as isPublic. Nothing is stored between calls: each setup
 * captures its own action list and text in the click listener.
 */
package com.ixvador.module_fmp.dialog

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ClipboardUtils
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixvador.R
import com.ixvador.module_fmp.bean.FileListBean
import com.ixvador.module_fmp.bean.ShareActionType
import com.ixvador.utils.alert.TToast

/**
 * 分享菜单里的一排分享方式（ShareActionType）：复制链接、分享二维码、复制取件码（私密链接）、微信、QQ。
 * 选中任一方式后先执行，再调用 onDone（关闭菜单）。锁定的文件只显示为灰色，不能点。
 */
object ShareActions {

    private class Action(val type: Int, val title: String, val icon: Int)

    fun setupActions(
        recyclerView: RecyclerView,
        context: Context,
        fileData: FileListBean.FileBean,
        showQrCode: Boolean,
        locked: Boolean,
        onDone: () -> Unit,
        isPublic: String?,
        shareLink: String?,
        qrcodeContent: String?,
        qrcodeFilename: String?,
        pickupCode: String?,
        shareCommand: String?,
        shareLinkAuto: String?,
        pickupCodeText: String?,
        pickupShareTip: String?,
    ) {
        // 链接自动带取件码时，复制链接已含取件码；否则私密链接另给"复制取件码"。
        val linkText = shareCommand?.takeIf { it.isNotBlank() } ?: shareLink.orEmpty()
        /**
         * Copy link always comes first and the two app targets always come last, so the row has
         * three to five entries. For example, with the QR code shown, isPublic "1", shareLinkAuto
         * "0" and pickupCode "8k2p", the row has five entries.
         */
        val actions = mutableListOf(Action(ShareActionType.COPY_LINK, "复制链接", R.drawable.share_1))
        if (showQrCode && !qrcodeContent.isNullOrBlank()) {
            actions.add(Action(ShareActionType.SHARE_QRCODE, "二维码", R.drawable.share_2))
        }
        /**
         * All three conditions must hold: isPublic is exactly "1", shareLinkAuto is anything but
         * "1" (null included), and pickupCode is not blank.
         */
        if ("1" == isPublic && "1" != shareLinkAuto && !pickupCode.isNullOrBlank()) {
            actions.add(Action(ShareActionType.COPY_PUCODE, "复制取件码", R.drawable.share_1))
        }
        actions.add(Action(ShareActionType.SHARE_WECHAT, "微信", R.drawable.link_copy_wechat))
        actions.add(Action(ShareActionType.SHARE_QQ, "QQ", R.drawable.link_copy_qq))

        val adapter = object : BaseQuickAdapter<Action, BaseViewHolder>(R.layout.item_dialog_single_row_horizontally, actions) {
            override fun convert(helper: BaseViewHolder, item: Action) {
                helper.setText(R.id.tv_content, item.title)
                helper.getView<ImageView>(R.id.iv_icon).setImageResource(item.icon)
                // Locked rows are drawn at 40% opacity, and taps on them are dropped below.
                helper.itemView.alpha = if (locked) 0.4f else 1f
            }
        }
        /**
         * position indexes the same actions list the adapter was built from, so the order above
         * decides which type a tap hits. A locked tap returns before onDone, so the menu stays
         * open. Any other tap calls onDone, even when copying or sending failed and only a toast
         * was shown.
         */
        adapter.setOnItemClickListener { _, _, position ->
            if (locked) return@setOnItemClickListener
            when (actions[position].type) {
                ShareActionType.COPY_LINK -> copy(linkText, pickupShareTip)
                ShareActionType.SHARE_QRCODE ->
                    ShareQrCodeDialog(context).builder(fileData, qrcodeContent.orEmpty(), qrcodeFilename).show()
                // A non-blank pickupCodeText is preferred over the raw pickupCode. Passing a null
                // tip makes copy show its default message.
                ShareActionType.COPY_PUCODE -> copy(pickupCodeText?.takeIf { it.isNotBlank() } ?: pickupCode.orEmpty(), null)
                ShareActionType.SHARE_WECHAT -> sendTo(context, "com.tencent.mm", "微信", linkText)
                ShareActionType.SHARE_QQ -> sendTo(context, "com.tencent.mobileqq", "QQ", linkText)
            }
            onDone()
        }
        /**
         * The span count equals the action count so every entry fits in one row. coerceAtLeast(1)
         * keeps it valid, since GridLayoutManager rejects a span count below 1.
         */
        recyclerView.layoutManager = GridLayoutManager(context, actions.size.coerceAtLeast(1))
        recyclerView.adapter = adapter
    }

    /** 合集的分享菜单，与文件相同。 */
    fun bindActions(
        recyclerView: RecyclerView,
        context: Context,
        gatherData: FileListBean.FileBean,
        showQrCode: Boolean,
        locked: Boolean,
        onDone: () -> Unit,
        shareType: String?,
        shareLink: String?,
        qrcodeContent: String?,
        qrcodeFilename: String?,
        pickupCode: String?,
        shareCommand: String?,
        shareLinkAuto: String?,
        pickupCodeText: String?,
        pickupShareTip: String?,
    ) = setupActions(
        recyclerView, context, gatherData, showQrCode, locked, onDone, shareType, shareLink, qrcodeContent,
        qrcodeFilename, pickupCode, shareCommand, shareLinkAuto, pickupCodeText, pickupShareTip
    )

    private fun copy(text: String, tip: String?) {
        // With blank text the clipboard is left untouched and only the failure toast is shown.
        if (text.isBlank()) {
            TToast.show("分享链接获取失败，请稍后重试")
            return
        }
        ClipboardUtils.copy("share", text)
        TToast.show(tip?.takeIf { it.isNotBlank() } ?: "复制成功")
    }

    /** 把分享文字发给指定的应用；没装时提示。 */
    private fun sendTo(context: Context, packageName: String, appName: String, text: String) {
        if (!AppUtils.isAppInstalled(packageName)) {
            TToast.show("${appName}未安装，请先安装${appName}")
            return
        }
        // ACTION_SEND with text/plain and setPackage sends the share straight to the one app, with
        // no chooser. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity can still fail, for example with ActivityNotFoundException when the
        // package has no activity for this intent. In that case the same not-installed toast is
        // shown instead of crashing.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            TToast.show("${appName}未安装，请先安装${appName}")
        }
    }
}
