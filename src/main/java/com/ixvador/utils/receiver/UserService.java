/*
 * Subclasses JPush's JCommonService with no overrides, keeping its inherited behavior.
 */
package com.ixvador.utils.receiver;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {
}
