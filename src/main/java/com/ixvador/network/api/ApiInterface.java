package com.ixvador.network.api;

import com.ixvador.activity.bean.SplashBBean;
import com.ixvador.library_base.ext.PhoneCodeCheck;
import com.ixvador.module_benefits.bean.BenefitsBean;
import com.ixvador.module_benefits.bean.PointBean;
import com.ixvador.module_benefits.bean.PushGuideStatusBean;
import com.ixvador.module_benefits.bean.SignBean;
import com.ixvador.module_benefits.bean.SignRuleBean;
import com.ixvador.module_benefits.bean.SignStatusBean;
import com.ixvador.module_fmp.bean.BatchFileDownloadBean;
import com.ixvador.module_fmp.bean.BatchFileDownloadListBean;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.module_fmp.bean.QuestionBean;
import com.ixvador.module_fmp.bean.CloudSpaceBean;
import com.ixvador.module_fmp.bean.CollectBean;
import com.ixvador.module_fmp.bean.DownloadInfoBean;
import com.ixvador.module_fmp.bean.FileListBean;
import com.ixvador.module_fmp.bean.FolderShareInfoBean;
import com.ixvador.module_fmp.bean.GatherShareInfoBean;
import com.ixvador.module_fmp.bean.ShareFolderTurnSaveBean;
import com.ixvador.module_fmp.bean.ShareSetInfoBean;
import com.ixvador.module_fmp.bean.TxtPreviewBean;
import com.ixvador.module_fmp.bean.UnZipBean;
import com.ixvador.module_fmp.bean.UploadSuffixBean;
import com.ixvador.module_fmp.bean.VideoPreviewBean;
import com.ixvador.module_fmp.bean.ZipDetailBean;
import com.ixvador.module_login.bean.AreaCodeBean;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.module_main.bean.AppVersionBean;
import com.ixvador.module_main.bean.IssueDetailsResponseDataBean;
import com.ixvador.module_main.bean.MainAIChatListBeanNoParse;
import com.ixvador.module_main.bean.MainAIHotContentBean;
import com.ixvador.module_main.bean.MainAITokenBean;
import com.ixvador.module_main.bean.HomeDynamicDetails;
import com.ixvador.module_main.bean.HomeInfo;
import com.ixvador.module_main.viewmodel.ScanTransferViewModel;
import com.ixvador.module_main.bean.AuthCodeBean;
import com.ixvador.module_main.bean.CollectInfoBean;
import com.ixvador.module_main.bean.PhoneCheckResultBean;
import com.ixvador.module_main.bean.ReferralProgramBean;
import com.ixvador.module_main.bean.ScanQrCodeBean;
import com.ixvador.module_main.bean.UserInfoBean;
import com.ixvador.module_service_help.bean.CspCategoryData;
import com.ixvador.module_service_help.bean.ProblemFile;
import com.ixvador.module_service_help.bean.ProductionHisData;
import com.ixvador.module_service_help.bean.QuestionsData;
import com.ixvador.module_service_help.bean.SubcriptionListData;
import com.ixvador.module_setting.bean.AppDynamicsSwitchBean;
import com.ixvador.module_setting.bean.BrowserLoginAddress;
import com.ixvador.module_setting.bean.CustomerBean;
import com.ixvador.module_setting.bean.DeviceBean;
import com.ixvador.module_setting.bean.EmailRegisterSuffix;
import com.ixvador.module_setting.bean.InvoiceTitleBean;
import com.ixvador.module_setting.bean.LoginInfoBean;
import com.ixvador.module_setting.bean.LogoutDetailBean;
import com.ixvador.module_setting.bean.LogoutReason;
import com.ixvador.module_setting.bean.OrderListBean;
import com.ixvador.module_setting.bean.RecordListBean;
import com.ixvador.module_setting.bean.UserBaseBean;
import com.ixvador.module_setting.bean.UserDefaultPicBean;
import com.ixvador.module_transfer.bean.DownloadTokenBean;
import com.ixvador.module_transfer.bean.UnZipInfoBean;
import com.ixvador.module_transfer.bean.UploadChunkBean;
import com.ixvador.module_transfer.bean.UploadLinkBean;
import com.ixvador.module_vip.bean.ImageVipPopupMatchResult;
import com.ixvador.module_vip.bean.OpenVipBean;
import com.ixvador.module_vip.bean.PayOrderBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.module_main.bean.RiskCheckInfoBean;
import com.ixvador.module_main.bean.RiskCheckResultBean;
import com.ixvador.module_message.bean.MessageDetailListBean;
import com.ixvador.module_message.bean.MessageHomeBean;
import com.ixvador.module_setting.bean.QuitLoginAddress;
import com.ixvador.module_benefits.bean.BenefitsNewBean;
import com.ixvador.module_benefits.bean.CardPackageBean;
import com.ixvador.module_main.bean.CountryListBean;
import com.ixvador.module_vip.bean.VipBean;
import com.ixvador.module_vip.bean.PrivilegeCompareBean;
import com.ixvador.module_vip.bean.VipOverBean;
import com.ixvador.module_setting.bean.HelpDetailBean;
import com.ixvador.module_transfer.bean.MergeHeadBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_fmp.bean.FileShareBean;
import com.ixvador.module_fmp.bean.DownloadCheckBean;
import com.ixvador.module_fmp.bean.FileDetailBean;
import com.ixvador.module_fmp.bean.FileSaveFmpBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.PUT;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The backend calls of the ViewModels (FmpNetworkApi builds it; getRemoteApiService() hands it
 * out). Every call is a form POST to "disk-service/app/<method>" on FmpNetworkApi's base URL, except
 * getUploadChunkLink, which goes to the part URL the server handed out.
 */
public interface ApiInterface {

    /**
     * 扫码登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/scanLogin")
    Observable<BaseResponse<Object>> scanLogin(@FieldMap Map<String, String> map);

    /**
     * 授权码
     */
    @FormUrlEncoded
    @POST("disk-service/app/getAuthCode")
    Observable<BaseResponse<AuthCodeBean>> getAuthCode(@Field("domain") String domain, @Field("type") String type);

    /**
     * 剪切板分享链接
     */
    @POST("disk-service/app/getClipBoardUrl")
    Observable<BaseResponse<Object>> getClipBoardUrl();

    /**
     * 弹窗
     */
    @FormUrlEncoded
    @POST("disk-service/app/getPopWindow")
    Observable<BaseResponse<PopWindowBean>> getPopWindow(@Field("ac") String ac);

    /**
     * 页面弹窗
     */
    @FormUrlEncoded
    @POST("disk-service/app/matchPopupByPage")
    Observable<BaseResponse<ImageVipPopupMatchResult>> matchPopupByPage(@Field("page") String page);

    /**
     * 校验扫码内容
     */
    @FormUrlEncoded
    @POST("disk-service/app/getScanQrcodeValidate")
    Observable<BaseResponse<ScanQrCodeBean>> getScanQrcodeValidate(@Field("data") String data);

    /**
     * 取件码信息
     */
    @FormUrlEncoded
    @POST("disk-service/app/pickUpCodeInfo")
    Observable<BaseResponse<ClipInfoBean>> pickUpCodeInfo(@FieldMap Map<String, String> map);

    /**
     * 扫码分享信息
     */
    @FormUrlEncoded
    @POST("disk-service/app/scanQrCodeInfo")
    Observable<BaseResponse<ClipInfoBean>> scanQrCodeInfo(@FieldMap Map<String, String> map);

    /**
     * 启动页
     */
    @POST("disk-service/app/getSplashInfo")
    Observable<BaseResponse<SplashBBean>> getSplashInfo();

    /**
     * 推荐计划
     */
    @POST("disk-service/app/referralProgram")
    Observable<BaseResponse<ReferralProgramBean>> referralProgram();

    /**
     * 修改奖励方式
     */
    @FormUrlEncoded
    @POST("disk-service/app/modifyGrantType")
    Observable<BaseResponse<Object>> modifyGrantType(@Field("grant_type") String grant_type);

    /**
     * 最近文件记录
     */
    @FormUrlEncoded
    @POST("disk-service/app/addRecentlyFileLog")
    Observable<BaseResponse<Object>> addRecentlyFileLog(@FieldMap Map<String, String> map);

    /**
     * 预览压缩包
     */
    @FormUrlEncoded
    @POST("disk-service/app/previewZipList")
    Observable<BaseResponse<ZipDetailBean>> previewZipList(@Field("file_id") String file_id, @Field("password") String password, @Field("path") String[] path);

    /**
     * 预览压缩包 (V2, 调用方自行 enqueue)
     */
    @FormUrlEncoded
    @POST("disk-service/app/previewZipListV2")
    Call<BaseResponse<ZipDetailBean>> previewZipListV2(@Field("file_id") String file_id, @Field("password") String password, @Field("path") String[] path);

    /**
     * 收藏列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getCloudCollectList")
    Observable<BaseResponse<FileListBean>> getCloudCollectList(@FieldMap Map<String, String> map);

    /**
     * 收藏夹信息
     */
    @POST("disk-service/app/collectInfo")
    Observable<BaseResponse<CollectInfoBean>> collectInfo();

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("disk-service/app/fileCancelCollect")
    Observable<BaseResponse<Object>> fileCancelCollect(@FieldMap Map<String, String> map);

    /**
     * 应用收藏列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getAppCollList")
    Observable<BaseResponse<FileListBean>> getAppCollList(@FieldMap Map<String, String> map);

    /**
     * 回收站列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getCloudRecycleList")
    Observable<BaseResponse<FileListBean>> getCloudRecycleList(@FieldMap Map<String, String> map);

    /**
     * 创建解压任务
     */
    @FormUrlEncoded
    @POST("disk-service/app/createUnZipAsyncTaskV2")
    Observable<BaseResponse<UnZipBean>> createUnZipAsyncTaskV2(@Field("file_id") String file_id, @Field("files") List<List<String>> files, @Field("folders") List<List<String>> folders, @Field("password") String password, @Field("pid") String pid);

    /**
     * 创建会员订单
     */
    @FormUrlEncoded
    @POST("disk-service/app/createVipOrder")
    Observable<BaseResponse<PayOrderBean>> createVipOrder(@FieldMap Map<String, String> map);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("disk-service/app/pickUpCoupon")
    Observable<BaseResponse<Object>> pickUpCoupon(@FieldMap Map<String, String> map);

    /**
     * 视频预览
     */
    @FormUrlEncoded
    @POST("disk-service/app/previewVideo")
    Observable<BaseResponse<VideoPreviewBean>> previewVideo(@FieldMap Map<String, String> map);

    /**
     * 图片预览
     */
    @FormUrlEncoded
    @POST("disk-service/app/previewImage")
    Observable<BaseResponse<VideoPreviewBean>> previewImage(@FieldMap Map<String, String> map);

    /**
     * 文本预览
     */
    @FormUrlEncoded
    @POST("disk-service/app/previewTxt")
    Observable<BaseResponse<TxtPreviewBean>> previewTxt(@FieldMap Map<String, String> map);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("disk-service/app/fileCollect")
    Observable<BaseResponse<CollectBean>> fileCollect(@FieldMap Map<String, String> map);

    /**
     * 批量下载
     */
    @FormUrlEncoded
    @POST("disk-service/app/batchFileDownload")
    Observable<BaseResponse<BatchFileDownloadBean>> batchFileDownload(@FieldMap Map<String, String> map);

    /**
     * 批量下载文件列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/batchFileDownloadGetList")
    Observable<BaseResponse<BatchFileDownloadListBean>> batchFileDownloadGetList(@FieldMap Map<String, String> map);

    /**
     * 批量转存
     */
    @FormUrlEncoded
    @POST("disk-service/app/batchFileRestore")
    Observable<BaseResponse<ShareFolderTurnSaveBean>> batchFileRestore(@FieldMap Map<String, String> map);

    /**
     * 分享文件夹列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/shareFolderList")
    Observable<BaseResponse<FolderShareInfoBean>> shareFolderList(@FieldMap Map<String, String> map);

    /**
     * 合集分享信息
     */
    @FormUrlEncoded
    @POST("disk-service/app/gatherShareInfoList")
    Observable<BaseResponse<GatherShareInfoBean>> gatherShareInfoList(@FieldMap Map<String, String> map);

    /**
     * 我的分享
     */
    @FormUrlEncoded
    @POST("disk-service/app/shareGatherListV2")
    Observable<BaseResponse<FileListBean>> shareGatherListV2(@FieldMap Map<String, String> map);

    /**
     * 创建合集
     */
    @FormUrlEncoded
    @POST("disk-service/app/createGather")
    Observable<BaseResponse<FileListBean.FileBean>> createGather(@FieldMap Map<String, String> map);

    /**
     * 编辑合集
     */
    @FormUrlEncoded
    @POST("disk-service/app/editShareList")
    Observable<BaseResponse<FileListBean.FileBean>> editShareList(@FieldMap Map<String, String> map);

    /**
     * 网盘文件列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getCloudFileList")
    Observable<BaseResponse<FileListBean>> getCloudFileList(@FieldMap Map<String, String> map);

    /**
     * 分享设置
     */
    @FormUrlEncoded
    @POST("disk-service/app/getShareSetInfo")
    Observable<BaseResponse<ShareSetInfoBean>> getShareSetInfo(@FieldMap Map<String, String> map);

    /**
     * 历史记录
     */
    @FormUrlEncoded
    @POST("disk-service/app/getCloudHistoryList")
    Observable<BaseResponse<FileListBean>> getCloudHistoryList(@FieldMap Map<String, String> map);

    /**
     * 检查版本
     */
    @POST("disk-service/app/checkVersion")
    Observable<BaseResponse<AppVersionBean>> checkVersion();

    /**
     * 浏览器登录地址
     */
    @POST("disk-service/app/browserLoginAddress")
    Observable<BaseResponse<BrowserLoginAddress>> browserLoginAddress();

    /**
     * 退出浏览器登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/quitLoginAddress")
    Observable<BaseResponse<QuitLoginAddress>> quitLoginAddress(@FieldMap Map<String, String> map);

    /**
     * 保存基本资料
     */
    @FormUrlEncoded
    @POST("disk-service/app/saveBasicInfo")
    Observable<BaseResponse<Object>> saveBasicInfo(@FieldMap Map<String, String> map);

    /**
     * 客服
     */
    @POST("disk-service/app/getCustomerData")
    Observable<BaseResponse<CustomerBean>> getCustomerData();

    /**
     * 开发票
     */
    @FormUrlEncoded
    @POST("disk-service/app/issueInvoice")
    Observable<BaseResponse<Object>> issueInvoice(@FieldMap Map<String, String> map);

    /**
     * 绑定设备列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getBindDeviceList")
    Observable<BaseResponse<DeviceBean>> getBindDeviceList(@FieldMap Map<String, String> map);

    /**
     * 登录设备列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getDeviceList")
    Observable<BaseResponse<DeviceBean>> getDeviceList(@FieldMap Map<String, String> map);

    /**
     * 退出绑定设备
     */
    @FormUrlEncoded
    @POST("disk-service/app/quitBindLogin")
    Observable<BaseResponse<LoginInfoBean>> quitBindLogin(@FieldMap Map<String, String> map);

    /**
     * 退出设备登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/quitLogin")
    Observable<BaseResponse<LoginInfoBean>> quitLogin(@FieldMap Map<String, String> map);

    /**
     * 动态开关
     */
    @POST("disk-service/app/appDynamicsSwitch")
    Observable<BaseResponse<AppDynamicsSwitchBean>> appDynamicsSwitch();

    /**
     * 更新动态开关
     */
    @FormUrlEncoded
    @POST("disk-service/app/appDynamicsSwitchUpdate")
    Observable<BaseResponse<Object>> appDynamicsSwitchUpdate(@FieldMap Map<String, String> map);

    /**
     * 福利信息(优惠券刷新)
     */
    @POST("disk-service/app/getBenefitsInfo")
    Observable<BaseResponse<BenefitsBean>> getBenefitsInfo(@Body JsonObject body);

    /**
     * 福利信息
     */
    @POST("disk-service/app/getBenefitsInfo")
    Observable<BaseResponse<BenefitsBean>> getBenefitsInfo();

    /**
     * 签到规则
     */
    @POST("disk-service/app/getSignRule")
    Observable<BaseResponse<SignRuleBean>> getSignRule();

    /**
     * 签到
     */
    @POST("disk-service/app/userSign")
    Observable<BaseResponse<SignBean>> userSign();

    /**
     * 签到(活动)
     */
    @FormUrlEncoded
    @POST("disk-service/app/userSign")
    Observable<BaseResponse<SignBean>> userSign(@Field("aid") String aid);

    /**
     * 超级签到
     */
    @FormUrlEncoded
    @POST("disk-service/app/signInSuper")
    Observable<BaseResponse<Object>> signInSuper(@Field("aid") String aid);

    /**
     * 签到状态
     */
    @POST("disk-service/app/getSignInStatus")
    Observable<BaseResponse<SignStatusBean>> getSignInStatus();

    /**
     * 随机任务
     */
    @POST("disk-service/app/getRandomUserTask")
    Observable<BaseResponse<BenefitsBean.TaskBean>> getRandomUserTask();

    /**
     * 领取能量球
     */
    @FormUrlEncoded
    @POST("disk-service/app/receiveWelfarePoints")
    Observable<BaseResponse<PointBean>> receiveWelfarePoints(@Field("task_id") String task_id);

    /**
     * 积分兑换
     */
    @FormUrlEncoded
    @POST("disk-service/app/purchaseByPoint")
    Observable<BaseResponse<PointBean>> purchaseByPoint(@Field("tid") String tid);

    /**
     * 推送引导状态
     */
    @FormUrlEncoded
    @POST("disk-service/app/reportPushGuideStatus")
    Observable<BaseResponse<PushGuideStatusBean>> reportPushGuideStatus(@FieldMap Map<String, String> map);

    /**
     * 多账号登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/multipleLogin")
    Observable<BaseResponse<LoginInfoBean>> multipleLogin(@FieldMap Map<String, String> map);

    /**
     * 邮箱后缀
     */
    @POST("disk-service/app/getEmailRegisterSuffix")
    Observable<BaseResponse<EmailRegisterSuffix>> getEmailRegisterSuffix();

    /**
     * 手机验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/getPhoneSms")
    Observable<BaseResponse<SMSCodeBean>> getPhoneSms(@FieldMap Map<String, String> map);

    /**
     * 邮箱验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/sendEmailRegisterCode")
    Observable<BaseResponse<SMSCodeBean>> sendEmailRegisterCode(@FieldMap Map<String, String> map);

    /**
     * 校验已绑手机验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/beingPhoneCodeCheck")
    Observable<BaseResponse<Object>> beingPhoneCodeCheck(@FieldMap Map<String, String> map);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("disk-service/app/bindPhone")
    Observable<BaseResponse<LoginInfoBean>> bindPhone(@FieldMap Map<String, String> map);

    /**
     * 向已绑手机发验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/beingPhoneSendCode")
    Observable<BaseResponse<PhoneCodeCheck>> beingPhoneSendCode(@FieldMap Map<String, String> map);

    /**
     * 绑定手机验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/getBindPhoneCode")
    Observable<BaseResponse<SMSCodeBean>> getBindPhoneCode(@FieldMap Map<String, String> map);

    /**
     * 异地登录校验
     */
    @FormUrlEncoded
    @POST("disk-service/app/ipReportVerifyCode")
    Observable<BaseResponse<Object>> ipReportVerifyCode(@FieldMap Map<String, String> map);

    /**
     * 异地登录验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/ipReportSendPhoneCode")
    Observable<BaseResponse<PhoneCodeCheck>> ipReportSendPhoneCode(@FieldMap Map<String, String> map);

    /**
     * 验证码校验结果
     */
    @FormUrlEncoded
    @POST("disk-service/app/smsCheckPassResult")
    Observable<BaseResponse<PhoneCheckResultBean>> smsCheckPassResult(@FieldMap Map<String, String> map);

    /**
     * 找回密码校验
     */
    @FormUrlEncoded
    @POST("disk-service/app/smsForgetCheck")
    Observable<BaseResponse<Object>> smsForgetCheck(@FieldMap Map<String, String> map);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/phoneLogin")
    Observable<BaseResponse<LoginInfoBean>> phoneLogin(@FieldMap Map<String, String> map);

    /**
     * 校验邮箱验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/checkEmailCode")
    Observable<BaseResponse<Object>> checkEmailCode(@FieldMap Map<String, String> map);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/thirdLogin")
    Observable<BaseResponse<LoginInfoBean>> thirdLogin(@FieldMap Map<String, String> map);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/accountLogin")
    Observable<BaseResponse<LoginInfoBean>> accountLogin(@FieldMap Map<String, String> map);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/geeOneLogin")
    Observable<BaseResponse<LoginInfoBean>> geeOneLogin(@FieldMap Map<String, String> map);

    /**
     * 解压列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getUnZipList")
    Observable<BaseResponse<UnZipInfoBean>> getUnZipList(@FieldMap Map<String, String> map);

    /**
     * 删除解压记录
     */
    @FormUrlEncoded
    @POST("disk-service/app/unZipLogDeleteV2")
    Observable<BaseResponse<Object>> unZipLogDeleteV2(@Field("task_ids") String task_ids);

    /**
     * 上传任务的文件
     */
    @FormUrlEncoded
    @POST("disk-service/app/getFileInfoByTaskId")
    Observable<BaseResponse<FileListBean.FileBean>> getFileInfoByTaskId(@FieldMap Map<String, String> map);

    /**
     * 下载令牌
     */
    @POST("disk-service/app/getDownloadToken")
    Observable<BaseResponse<DownloadTokenBean>> getDownloadToken();

    /**
     * 文件下载
     */
    @FormUrlEncoded
    @POST("disk-service/app/fileDownload")
    Observable<BaseResponse<DownloadInfoBean>> fileDownload(@FieldMap Map<String, String> map);

    /**
     * 注销验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/sendLogoutCode")
    Observable<BaseResponse<SMSCodeBean>> sendLogoutCode(@FieldMap Map<String, String> map);

    /**
     * 注销校验
     */
    @FormUrlEncoded
    @POST("disk-service/app/checkLogout")
    Observable<BaseResponse<Object>> checkLogout(@FieldMap Map<String, String> map);

    /**
     * 发票抬头
     */
    @POST("disk-service/app/getInvoiceTitles")
    Observable<BaseResponse<InvoiceTitleBean>> getInvoiceTitles();

    /**
     * 保存发票抬头
     */
    @FormUrlEncoded
    @POST("disk-service/app/saveTitle")
    Observable<BaseResponse<Object>> saveTitle(@FieldMap Map<String, String> map);

    /**
     * 删除发票抬头
     */
    @FormUrlEncoded
    @POST("disk-service/app/deleteTitle")
    Observable<BaseResponse<Object>> deleteTitle(@FieldMap Map<String, String> map);

    /**
     * 注销说明
     */
    @POST("disk-service/app/getLogoutDetail")
    Observable<BaseResponse<LogoutDetailBean>> getLogoutDetail();

    /**
     * 默认头像
     */
    @POST("disk-service/app/getDefaultHeadList")
    Observable<BaseResponse<UserDefaultPicBean>> getDefaultHeadList();

    /**
     * 上传链接
     */
    @FormUrlEncoded
    @POST("disk-service/app/getUploadLink")
    Observable<BaseResponse<UploadLinkBean>> getUploadLink(@FieldMap Map<String, String> map);

    /**
     * 分片上传地址
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<UploadChunkBean>> getUploadChunkLink(@Url String url, @Field("task_id") String task_id, @Field("part_number") String part_number, @Field("m") String m);

    /**
     * 用户信息
     */
    @POST("disk-service/app/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("disk-service/app/idCardVerify")
    Observable<BaseResponse<Object>> idCardVerify(@FieldMap Map<String, String> map);

    /**
     * 国家区号
     */
    @FormUrlEncoded
    @POST("disk-service/app/getPhonePcode")
    Observable<BaseResponse<AreaCodeBean>> getPhonePcode(@FieldMap Map<String, String> map);

    /**
     * 历史记录开关
     */
    @FormUrlEncoded
    @POST("disk-service/app/setHistorySwitch")
    Observable<BaseResponse<Object>> setHistorySwitch(@Field("history_switch") String history_switch);

    /**
     * 查询支付结果
     */
    @FormUrlEncoded
    @POST("disk-service/app/verifyPayStatus")
    Observable<BaseResponse<OpenVipBean>> verifyPayStatus(@FieldMap Map<String, String> map);

    /**
     * 网盘空间
     */
    @POST("disk-service/app/getCloudSpace")
    Observable<BaseResponse<CloudSpaceBean>> getCloudSpace();

    /**
     * 上传限制后缀
     */
    @POST("disk-service/app/getUploadSuffix")
    Observable<BaseResponse<UploadSuffixBean>> getUploadSuffix();

    /**
     * 热门问题
     */
    @POST("disk-service/app/getHotQuestions")
    Observable<BaseResponse<QuestionsData>> getHotQuestions();

    /**
     * 客服问题分类
     */
    @FormUrlEncoded
    @POST("disk-service/app/getCspCategory")
    Observable<BaseResponse<CspCategoryData>> getCspCategory(@FieldMap Map<String, String> map);

    /**
     * 问题详情
     */
    @FormUrlEncoded
    @POST("disk-service/app/getQuestionDetail")
    Observable<BaseResponse<QuestionsData.QuestionDetail>> getQuestionDetail(@FieldMap Map<String, String> map);

    /**
     * 自动续费订阅
     */
    @FormUrlEncoded
    @POST("disk-service/app/getSubscriptionList")
    Observable<BaseResponse<SubcriptionListData>> getSubscriptionList(@FieldMap Map<String, String> map);

    /**
     * 取消自动续费
     */
    @FormUrlEncoded
    @POST("disk-service/app/cancelSubscription")
    Observable<BaseResponse<Object>> cancelSubscription(@FieldMap Map<String, String> map);

    /**
     * 上传反馈附件
     */
    @Multipart
    @POST("disk-service/app/uploadFeedbackFile")
    Observable<BaseResponse<ProblemFile>> uploadFeedbackFile(@Part MultipartBody.Part file);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("disk-service/app/submitFeedback")
    Observable<BaseResponse<Object>> submitFeedback(@FieldMap Map<String, String> map);

    /**
     * 反馈记录
     */
    @FormUrlEncoded
    @POST("disk-service/app/getFeedbackHistory")
    Observable<BaseResponse<ProductionHisData>> getFeedbackHistory(@FieldMap Map<String, String> map);

    /**
     * 反馈详情
     */
    @FormUrlEncoded
    @POST("disk-service/app/getFeedbackDetail")
    Observable<BaseResponse<ProductionHisData.DetailBean>> getFeedbackDetail(@FieldMap Map<String, String> map);

    /**
     * 个人资料
     */
    @POST("disk-service/app/modiubase")
    Observable<BaseResponse<UserBaseBean>> modiubase();

    /**
     * 可开票订单
     */
    @FormUrlEncoded
    @POST("disk-service/app/getInvoiceOrder")
    Observable<BaseResponse<OrderListBean>> getInvoiceOrder(@FieldMap Map<String, String> map);

    /**
     * 开票记录
     */
    @FormUrlEncoded
    @POST("disk-service/app/getInvoiceRecord")
    Observable<BaseResponse<RecordListBean>> getInvoiceRecord(@FieldMap Map<String, String> map);

    /**
     * 语言菜单
     */
    @POST("disk-service/app/getMenuList")
    Observable<BaseResponse<Object>> getMenuList();

    /**
     * 注销原因
     */
    @POST("disk-service/app/getLogoutReason")
    Observable<BaseResponse<LogoutReason>> getLogoutReason();

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("disk-service/app/logout")
    Observable<BaseResponse<Object>> logout(@FieldMap Map<String, String> map);

    /**
     * 撤销注销
     */
    @FormUrlEncoded
    @POST("disk-service/app/logoutRevocation")
    Observable<BaseResponse<Object>> logoutRevocation(@FieldMap Map<String, String> map);

    /**
     * 提交举报
     */
    @FormUrlEncoded
    @POST("disk-service/app/submitReport")
    Observable<BaseResponse<Object>> submitReport(@FieldMap Map<String, String> map);

    /**
     * 重置密码（找回密码，凭短信校验 msgid、ucode）
     */
    @FormUrlEncoded
    @POST("disk-service/app/resetPassword")
    Observable<BaseResponse<Object>> resetPassword(@FieldMap Map<String, String> map);

    /**
     * 设置密码（已登录）
     */
    @FormUrlEncoded
    @POST("disk-service/app/setPassword")
    Observable<BaseResponse<Object>> setPassword(@FieldMap Map<String, String> map);

    /**
     * 手机号登录的新用户设置账号与密码，成功即登录
     */
    @FormUrlEncoded
    @POST("disk-service/app/setAccountPassword")
    Observable<BaseResponse<LoginInfoBean>> setAccountPassword(@FieldMap Map<String, String> map);

    /**
     * 风控校验页说明
     */
    @POST("disk-service/app/getRiskCheckInfo")
    Observable<BaseResponse<RiskCheckInfoBean>> getRiskCheckInfo();

    /**
     * 风控校验：本机号码校验
     */
    @FormUrlEncoded
    @POST("disk-service/app/riskCheckAccess")
    Observable<BaseResponse<RiskCheckResultBean>> riskCheckAccess(@FieldMap Map<String, String> map);

    /**
     * 风控校验：行为验证码
     */
    @FormUrlEncoded
    @POST("disk-service/app/riskCheckCaptcha")
    Observable<BaseResponse<Object>> riskCheckCaptcha(@FieldMap Map<String, String> map);

    /**
     * 消息中心首页
     */
    @POST("disk-service/app/getMessageHome")
    Observable<BaseResponse<MessageHomeBean>> getMessageHome();

    /**
     * 某类消息列表
     */
    @FormUrlEncoded
    @POST("disk-service/app/getMessageList")
    Observable<BaseResponse<MessageDetailListBean>> getMessageList(@FieldMap Map<String, String> map);

    /**
     * 福利页（积分、签到、任务、能量球、会员、兑换）
     */
    @POST("disk-service/app/getBenefitsPage")
    Observable<BaseResponse<BenefitsNewBean>> getBenefitsPage();

    /**
     * 卡包
     */
    @POST("disk-service/app/getCardPackage")
    Observable<BaseResponse<CardPackageBean>> getCardPackage();

    /**
     * 银行卡支付国家列表
     */
    @POST("disk-service/app/getCountryList")
    Observable<BaseResponse<CountryListBean>> getCountryList();

    /**
     * 会员套餐（按所选优惠券重算）
     */
    @FormUrlEncoded
    @POST("disk-service/app/getVipPayList")
    Observable<BaseResponse<VipBean>> getVipPayList(@FieldMap Map<String, String> map);

    /**
     * 会员特权对比
     */
    @POST("disk-service/app/getPrivilegeCompare")
    Observable<BaseResponse<PrivilegeCompareBean>> getPrivilegeCompare();

    /**
     * 会员过期提醒
     */
    @POST("disk-service/app/getVipExpireInfo")
    Observable<BaseResponse<VipOverBean>> getVipExpireInfo();

    /**
     * 帮助详情
     */
    @FormUrlEncoded
    @POST("disk-service/app/getHelpDetail")
    Observable<BaseResponse<HelpDetailBean>> getHelpDetail(@FieldMap Map<String, String> map);

    /**
     * 帮助已解决
     */
    @FormUrlEncoded
    @POST("disk-service/app/helpResolve")
    Observable<BaseResponse<Object>> helpResolve(@FieldMap Map<String, String> map);

    /**
     * 分片上传：把一片的内容 PUT 到 getUploadChunkLink 给出的 sign_url
     */
    @PUT
    Observable<BaseResponse<Object>> uploadChunk(@Url String url, @Body RequestBody body);

    /**
     * 分片上传完成后合并（merge_part_url），返回文件路径
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<MergeHeadBean>> mergeChunk(@Url String url, @Field("task_id") String taskId);

    /**
     * 首页数据（空间、常用入口、最近文件）
     */
    @POST("disk-service/app/getHomeInfo")
    Observable<BaseResponse<HomeInfo>> getHomeInfo();

    /**
     * 查看更多动态：page、type、date（1 本月，其他近三个月）
     */
    @FormUrlEncoded
    @POST("disk-service/app/getDynamicDetails")
    Observable<BaseResponse<HomeDynamicDetails>> getDynamicDetails(@FieldMap Map<String, String> map);

    /**
     * 新建文件夹：name、pid（所在文件夹，根目录 "0"）
     */
    @FormUrlEncoded
    @POST("disk-service/app/createFolder")
    Observable<BaseResponse<Object>> createFolder(@FieldMap Map<String, String> map);

    /**
     * 扫码登录确认/取消：code、type（2 确认，3 取消）
     */
    @FormUrlEncoded
    @POST("disk-service/app/scanLogin")
    Observable<BaseResponse<ScanTransferViewModel.ScanLoginBean>> submitScanStatus(@FieldMap Map<String, String> map);

    /**
     * 移入回收站：folder_ids、file_ids 逗号分隔，返回撤销用的回收记录
     */
    @FormUrlEncoded
    @POST("disk-service/app/recycleAdd")
    Observable<BaseResponse<RecycleAddBean>> recycleAdd(@FieldMap Map<String, String> map);

    /**
     * 从回收站恢复（撤销删除）：recycle_ids、platform_type
     */
    @FormUrlEncoded
    @POST("disk-service/app/recycleRestore")
    Observable<BaseResponse<Object>> recycleRestore(@FieldMap Map<String, String> map);

    /**
     * 重命名文件或文件夹：id、name、is_file
     */
    @FormUrlEncoded
    @POST("disk-service/app/fileRename")
    Observable<BaseResponse<Object>> fileRename(@FieldMap Map<String, String> map);

    /**
     * 子文件夹列表（移动目标）：folder_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/getFolderList")
    Observable<BaseResponse<FileListBean>> getFolderList(@FieldMap Map<String, String> map);

    /**
     * 移动文件与文件夹：file_ids、folder_ids、target_folder_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/fileMove")
    Observable<BaseResponse<Object>> fileMove(@FieldMap Map<String, String> map);

    /**
     * 创建分享：file_id、expiry_date、pucode、auto_set、open_pucode、rebate_model
     */
    @FormUrlEncoded
    @POST("disk-service/app/createShare")
    Observable<BaseResponse<FileShareBean>> createShare(@FieldMap Map<String, String> map);

    /**
     * 取消分享：file_ids、gather_ids
     */
    @FormUrlEncoded
    @POST("disk-service/app/cancelShare")
    Observable<BaseResponse<Object>> cancelShare(@FieldMap Map<String, String> map);

    /**
     * 下载前检查（文件大小）：code
     */
    @FormUrlEncoded
    @POST("disk-service/app/checkDownload")
    Observable<BaseResponse<DownloadCheckBean>> checkDownload(@FieldMap Map<String, String> map);

    /**
     * Office 文档预览地址：file_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/previewOffice")
    Observable<BaseResponse<VideoPreviewBean>> previewOffice(@FieldMap Map<String, String> map);

    /**
     * 分享文件详情（下载页、提取码校验）：code（fshort）、pucode
     */
    @FormUrlEncoded
    @POST("disk-service/app/getFileDetail")
    Observable<BaseResponse<FileDetailBean>> getFileDetail(@FieldMap Map<String, String> map);

    /**
     * 转存分享文件到我的云盘：code（fshort）、pucode、folder_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/saveToCloud")
    Observable<BaseResponse<FileSaveFmpBean>> saveToCloud(@FieldMap Map<String, String> map);

    /**
     * 扫码下载确认（手机端同意后交给扫码设备下载）：share_id、code、pucode、os、scan_plat_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/scanDownloadConfirm")
    Observable<BaseResponse<Object>> scanDownloadConfirm(@FieldMap Map<String, String> map);

    /**
     * 修改已分享文件的返利模式：file_id、rebate_model
     */
    @FormUrlEncoded
    @POST("disk-service/app/setRebateModel")
    Observable<BaseResponse<Object>> setRebateModel(@FieldMap Map<String, String> map);

    /**
     * 回收站彻底删除：recycle_ids、platform_type
     */
    @FormUrlEncoded
    @POST("disk-service/app/recycleDelete")
    Observable<BaseResponse<Object>> recycleDelete(@FieldMap Map<String, String> map);

    /**
     * 删除下载记录：id（逗号分隔）
     */
    @FormUrlEncoded
    @POST("disk-service/app/delDownHistory")
    Observable<BaseResponse<Object>> delDownHistory(@Field("id") String id);

    /**
     * AI 对话凭证（存为 deep_seek_token）
     */
    @POST("disk-service/app/getAiToken")
    Observable<BaseResponse<MainAITokenBean>> getAiToken();

    /**
     * AI 页热门问题
     */
    @POST("disk-service/app/getAiHotContent")
    Observable<BaseResponse<List<MainAIHotContentBean>>> getAiHotContent();

    /**
     * AI 历史对话列表：page
     */
    @FormUrlEncoded
    @POST("disk-service/app/getAiChatList")
    Observable<BaseResponse<MainAIChatListBeanNoParse>> getAiChatList(@Field("page") int page);

    /**
     * AI 对话的全部问答：chat_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/getAiChatDetails")
    Observable<BaseResponse<List<IssueDetailsResponseDataBean>>> getAiChatDetails(@Field("chat_id") String chatId);

    /**
     * AI 提问：chat_id（空为新对话）、question、question_id（重新生成时）、token（deep_seek_token）
     */
    @FormUrlEncoded
    @POST("disk-service/app/sendAiQuestion")
    Observable<BaseResponse<IssueDetailsResponseDataBean>> sendAiQuestion(@FieldMap Map<String, String> map);

    /**
     * 删除 AI 对话：chat_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/deleteAiChat")
    Observable<BaseResponse<Object>> deleteAiChat(@Field("chat_id") String chatId);

    /**
     * 重命名 AI 对话：chat_id、title
     */
    @FormUrlEncoded
    @POST("disk-service/app/renameAiChat")
    Observable<BaseResponse<Object>> renameAiChat(@Field("chat_id") String chatId, @Field("title") String title);

    /**
     * 答题下载的题目：token（下载校验 68006 给出）、file_id
     */
    @FormUrlEncoded
    @POST("disk-service/app/getDownloadQuestions")
    Observable<BaseResponse<QuestionBean>> getDownloadQuestions(@FieldMap Map<String, String> map);

    /**
     * 交卷：token、file_id、answers（题目 id:所选选项的 value，逗号分隔）；答对后该文件可下载
     */
    @FormUrlEncoded
    @POST("disk-service/app/submitDownloadQuestions")
    Observable<BaseResponse<Object>> submitDownloadQuestions(@FieldMap Map<String, String> map);
}
