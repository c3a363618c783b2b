/*
 * Builds SpannableStrings whose agreement, privacy or VIP-upgrade phrases are clickable, and
 * parses nullable strings into numbers with 0 as the fallback. Each span helper finds only the
 * first occurrence of its phrase with indexOf. It attaches a ClickableSpan whose click opens a
 * page and whose drawing applies the given color resource, and leaves the text unstyled when the
 * phrase is absent. protocolSpannable looks its phrases up in string resources, so it follows the
 * app language; protocolSpannable2 matches fixed Chinese titles.
 */
package com.ixvador.utils.ext

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LanguageUtils
import com.ixvador.R
import com.ixvador.module_webview.LoadWebActivity
import com.ixvador.module_webview.WebPageLauncher
import app.log.LogUtil2
import java.lang.ref.WeakReference

/**
 * 设置协议点击事件
 */
fun String.protocolSpannable(context: WeakReference<Context>?, @ColorRes colorId: Int): SpannableString {
    val spanStr = SpannableString(this)
    val ctx = context?.get()
    // A null reference or one whose Context has been cleared yields the text with no spans, since
    // both the clicks and the colors need a Context.
    if (ctx == null) {
        return spanStr
    }

    // The applied app language wins over the system language; only an English locale later adds
    // bold to the two phrases.
    val locale = LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage()
    val userAgreement = ctx.getString(R.string.User_service_agreement)
    val privacy = ctx.getString(R.string.Privacy_Policy)

    LogUtil2.e("protocolSpannable", "this : $this"+" userAgreement："+ userAgreement +" privacy："+privacy)

    val agreementStart = this.indexOf(userAgreement)
    if (agreementStart != -1) {
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(ctx, "https://h5.service.example/agreement/?code=91", "用户服务协议")
            }

            // Clearing bgColor and the underline overrides the default ClickableSpan link look,
            // leaving only the colored text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ctx, colorId)
                ds.bgColor = 0
                ds.isUnderlineText = false
            }
        }, agreementStart, agreementStart + userAgreement.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        if (locale?.language == "en") {
            spanStr.setSpan(StyleSpan(Typeface.BOLD), agreementStart, agreementStart + userAgreement.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)//加粗
        }
    }
    // The privacy phrase is searched on its own, so its link appears even when the agreement
    // phrase is missing.
    val privacyStart = this.indexOf(privacy)
    if (privacyStart != -1) {
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(ctx, "https://h5.service.example/agreement/?code=86", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ctx, colorId)
                ds.bgColor = 0
                ds.isUnderlineText = false
            }
        }, privacyStart, privacyStart + privacy.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        if (locale?.language == "en") {
            spanStr.setSpan(StyleSpan(Typeface.BOLD), privacyStart, privacyStart + privacy.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)//加粗
        }
    }
    return spanStr
}

fun String.protocolSpannable2(context: WeakReference<Context>?, @ColorRes colorId: Int): SpannableString {
    val spanStr = SpannableString(this)
    val ctx = context?.get()
    if (ctx == null) {
        return spanStr
    }

    val userAgreement ="《用户服务协议》"
    val privacy = "《隐私政策》"
    LogUtil2.e("protocolSpannable", "this : $this"+" userAgreement："+ userAgreement +" privacy："+privacy)

    val agreementStart = this.indexOf(userAgreement)
    // The end offsets +8 and +6 below equal the lengths of "《用户服务协议》" and "《隐私政策》", brackets
    // included, so each span covers the whole title.
    if (agreementStart != -1) {
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(ctx, "https://h5.service.example/agreement/?code=91", "用户服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ctx, colorId)
                ds.bgColor = 0
                ds.isUnderlineText = false
            }
        }, agreementStart, agreementStart+8, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    val privacyStart = this.indexOf(privacy)
    if (privacyStart != -1) {
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoadWebActivity.start(ctx, "https://h5.service.example/agreement/?code=86", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ctx, colorId)
                ds.bgColor = 0
                ds.isUnderlineText = false
            }
        }, privacyStart,privacyStart+6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return spanStr
}

//升级vip点击事件
fun String.protocolSpannableUpVip(context: Context, @ColorRes colorId: Int): SpannableString {
    val spanStr = SpannableString(this)
    val HTTP_VIP = "升级会员"
    // Unlike the protocol helpers, this takes a plain Context and keeps the underline, so the
    // phrase reads as a link.
    val vipStart = this.indexOf(HTTP_VIP)
    if (vipStart != -1) {
        LogUtil2.e("protocolSpannable", "this : $this"+" userAgreement："+ HTTP_VIP)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebPageLauncher.openVip(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, colorId)
                ds.bgColor = 0
                ds.isUnderlineText = true
            }
        }, vipStart, vipStart + HTTP_VIP.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return spanStr
}

fun String?.toFloatNum(): Float {
    // Null, empty and unparseable text all map to 0f; "1e3" parses to 1000f and "abc" to 0f.
    return if (this == null || this.isEmpty()) 0f else if (this.isEmpty()) 0f else try { this.toFloat() } catch (e: Exception) { 0f }
}

fun String?.toIntNum(): Int {
    // Only plain integers parse: "12.5", or " 7" with a leading space, falls to 0, as does any
    // value beyond Int range.
    return if (this == null || this.isEmpty()) 0 else if (this.isEmpty()) 0 else try { this.toInt() } catch (e: Exception) { 0 }
}

fun String?.toLongNum(): Long {
    // Same rule with Long range, so "3000000000" parses here even though toIntNum returns 0 for
    // it.
    return if (this == null || this.isEmpty()) 0 else if (this.isEmpty()) 0 else try { this.toLong() } catch (e: Exception) { 0L }
}
