/*
 * Turns the update server's JSON reply into an XUpdate UpdateEntity. Both parseJson forms run the
 * same synchronous Gson parse in getParseResult. The callback form hands that result straight to
 * the callback. isAsyncParser reports false, marking the parse as synchronous.
 */
package com.fenvolix.suppliercn.util.updata;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

/*
自定义更新解析器
 */

public class CustomUpdateParser implements IUpdateParser {


    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * An update is flagged only when the server code is strictly higher. For example, server 12
     * against installed 11 gives true, while 12 against 12 gives false. The entity is never
     * ignorable, and its download address comes from the bean's url_bak field.
     */
    private UpdateEntity getParseResult(String json) {

        // 解析json，封装为 UpdateEntity

        UpDataBean upDataBean = new Gson().fromJson(json, UpDataBean.class);

        if (upDataBean != null) {
            // 服务器版本号高于已装版本时提示更新，且不可忽略
            return new UpdateEntity()
                    .setHasUpdate(upDataBean.getData().getAndroidCode() > UpdateUtils.getVersionCode(XUpdate.getContext()))
                    .setIsIgnorable(false)
                    .setVersionCode(upDataBean.getData().getAndroidCode()) //升级的版本号
                    .setVersionName("6.0") //版本号名称用来显示
                    .setUpdateContent("请更新版本") //安装包更新说明 显示用
                    .setDownloadUrl(upDataBean.getData().getUrl_bak()); // 下载地址
        }
        // Reached when Gson yields no object, so callers receive a null entity instead of one with
        // default fields.
        return null;
    }

    @Override
    public void parseJson(String json, @NonNull IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));

    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
