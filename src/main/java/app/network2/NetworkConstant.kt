/*
 * Holds server result codes and a network error message. Some codes are String and some Int, so a
 * comparison must use the matching type. SUCCESS, exposed through getSuccessCodes, lists "1" and
 * every String code except ERROR_42003.
 */
package app.network2

object NetworkConstant {
    private const val ERROR_80009 = "80009"
    const val ERROR_64001 = "64001"
    /**
     * These codes are Int and none of them appears in SUCCESS, which holds only strings.
     */
    const val ERROR_90200 = 90200
    const val ERROR_1013 = "1013"
    const val ERROR_40003 = "40003"
    const val ERROR_500001 = 500001
    const val REAL_NAME_CODE = 500004
    const val ERROR_40001 = 40001
    const val ERROR_40002 = 40002
    const val ERROR_12001 = 12001
    const val ERROR_70001 = 70001
    const val ERROR_80001 = 80001
    const val ERROR_30001 = 30001
    const val ERROR_30002 = 30002
    const val ERROR_90001 = 90001
    const val ERROR_90002 = 90002
    const val ERROR_90101 = 90101
    const val ERROR_82000 = 82000
    const val ERROR_10021 = 10021
    const val ERROR_83001 = 83001
    const val ERROR_60019 = 60019
    const val ERROR_63002 = 63002
    /**
     * This user-facing Chinese message says the network is unstable and asks the user to check it
     * or refresh.
     */
    const val NETWORK_ERROR = "当前网络环境不稳定，请检查网络环境或尝试刷新"
    const val ERROR_500003 = "500003"
    const val ERROR_42003 = "42003"
    const val ERROR_51001 = "51001"
    const val ERROR_60013 = "60013"
    const val ERROR_63101 = "63101"
    const val ERROR_68001 = "68001"
    const val ERROR_68002 = "68002"
    const val ERROR_68003 = "68003"
    const val ERROR_68004 = "68004"
    const val ERROR_68005 = "68005"
    const val ERROR_68006 = "68006"
    const val ERROR_81001 = "81001"
    const val ERROR_63200 = "63200"
    const val ERROR_63202 = "63202"
    const val ERROR_52001 = "52001"
    const val ERROR_40300 = "40300"
    const val ERROR_40200 = "40200"
    const val ERROR_90300 = "90300"
    private const val ERROR_80000 = "80000"
    private const val ERROR_80003 = "80003"
    private const val ERROR_80004 = "80004"
    private const val ERROR_80005 = "80005"
    private const val ERROR_80006 = "80006"
    private const val ERROR_80007 = "80007"
    private const val ERROR_80008 = "80008"
    /**
     * The values are written as literals rather than taken from the constants, so changing a
     * constant leaves this array unchanged.
     */
    val SUCCESS: Array<String> = arrayOf(
        "1", "500003", "51001", "60013", "63101", "64001", "68001", "68002", "68003",
        "68004", "52001", "81001", "63200", "40300", "40200", "90300",
        "80004", "80000", "80003", "80005", "80006", "80007", "80008", "80009", "63202",
        "1013", "40003", "68005", "68006"
    )

    @JvmStatic
    fun getSuccessCodes(): Array<String> = SUCCESS
}
