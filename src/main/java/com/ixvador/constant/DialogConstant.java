/*
 * Codes for the kinds of popup dialog, stored as the numeric strings "1" through "15" with no gaps
 * or repeats, each meaning given in its trailing comment.
 */
package com.ixvador.constant;

/**
 * Codes are strings, so they must be compared with equals; "10" and "1" are different values even
 * though one begins with the other.
 */
public class DialogConstant {

    public final static String PRIVATEACTIVITY = "1";             //专属活动
    public final static String THECOUPLE = "2";                   //将到期情侣优惠券领取弹窗
    public final static String VIPEXPIRE = "3";                   //会员5天内到期，且无优惠券
    public final static String VIPOVERDUE = "4";                  //会员到期3天内，且不续费情侣会员
    public final static String VIPCOUPON = "5";                   //会员到期3天内，且有优惠券
    public final static String VIPOPENCARD = "6";                 //vip到期弹窗
    public final static String SIGN = "7";                        //签到
    public final static String DETENTION = "8";                   //挽留弹窗
    public final static String RIGHTSAWAY = "9";                  //权益去领取
    /**
     * The two-digit codes continue the same sequence after "9", ending with FOKA at "15".
     */
    public final static String NEWGUIDE = "10";                    //新人引导
    public final static String VIPFIRST = "11";                   //VIP首次引导
    public final static String VIPOVERDUE01 = "12";               //到期三天后无优惠券情侣会员
    public final static String PROVIP = "13";                     //省钱大师会员弹窗
    public final static String REDPACKET = "14";                  //领取红包弹窗
    public final static String FOKA = "15";                       //免费领取福卡弹窗
}
