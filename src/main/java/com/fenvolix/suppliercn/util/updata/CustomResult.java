/*
 * Serializable holder for update-check results: whether an update exists, whether it may be
 * skipped, and package details.
 */
package com.fenvolix.suppliercn.util.updata;

import java.io.Serializable;

public class CustomResult implements Serializable {
    public boolean hasUpdate = false;
    public boolean isIgnorable = false;
    public int versionCode;
    public String versionName;
    public String updateLog;
    public long apkSize;
    public String apkUrl;

}
