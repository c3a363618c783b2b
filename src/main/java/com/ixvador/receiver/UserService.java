/*
 * Extends JPush's JCommonService without adding anything, so all behaviour is inherited.
 */
package com.ixvador.receiver;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
