/*
 * Shows the help list for one help type chosen by the caller. startMe passes a type id and a title
 * as extras. getLayoutId reads them, init puts the title in the action bar, and getApi asks
 * helpList for that type.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.HelpAdapter;
import com.fenvolix.suppliercn.bean.HelpBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class HelpActivity extends BaseListActivity<HelpBean, HelpAdapter> {
    @BindView(R.id.tv_action_bar_title)
    TextView textView;
    private String title;
    private String typeId;

    public static void startMe(Context context, String id, String title){
        Intent intent=new Intent(context,HelpActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    @Override
    protected int getItemLayout() {
        return R.layout.itemview_helplist;
    }

    @Override
    protected int getLayoutId() {
        // Extras are read here so the title is ready before init shows it. A missing extra gives
        // null.
        typeId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        return R.layout.activity_help;
    }

    @Override
    protected void init() {
        super.init();
        textView.setText(title);
    }

    @Override
    protected Observable<HttpResult<List<HelpBean>>> getApi(int page) {
        // The page argument is not used, so every page request makes the same call with "1" and
        // the type id.
        return ApiUtil.getApi().helpList("1", typeId);
    }
}
