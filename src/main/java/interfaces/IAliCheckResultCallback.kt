package interfaces

/**
 * 阿里校验结果回调接口
 */
interface IAliCheckResultCallback {
    /**
     * 校验完成回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param jsonData 原始 JSON 数据
     */
    fun onResult(requestCode: Int, resultCode: Int, jsonData: String)
}
