/*
 * Callback that receives the DownloadHistoryBean.ListBean entry reported as downloaded.
 */
package com.ixvador.interfaces;

import com.ixvador.network.bean.DownloadHistoryBean;

public interface OnFileDownCompleted {
    void downSuccess(DownloadHistoryBean.ListBean listBean);
}
