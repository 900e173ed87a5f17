/*
 * Reads user fields (id, nickname, phone and header image) from SpUtil, each under its own fixed
 * key string.
 */
package com.fenvolix.suppliercn.util;

import com.fenvolix.common.util.SpUtil;

public class SpFastUtil {

    public static String getUserId(){
        return SpUtil.getValue("userId");
    }

    public static String getNickName(){
        return SpUtil.getValue("nick_name");
    }

    public static String getPhone(){
        return SpUtil.getValue("phone");
    }

    public static String getHeaderImg(){
        return SpUtil.getValue("headerimg");
    }

}
