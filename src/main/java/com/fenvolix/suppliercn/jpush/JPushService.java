/*
 * Subclasses the JPush common service without adding or overriding any member.
 */
package com.fenvolix.suppliercn.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {


}
