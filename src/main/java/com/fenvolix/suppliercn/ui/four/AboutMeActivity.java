/*
 * Shows a paged list for the signed-in user, picking between two server lists by the "type" extra
 * the launcher puts in the intent: "4" calls receivedLike and any other value calls commentMy. On
 * setup it sets the matching title, passes the type to the adapter and sends a message update for
 * that type.
 */
package com.fenvolix.suppliercn.ui.four;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.AboutMeAdapter;
import com.fenvolix.suppliercn.bean.AboutMeBean;
import com.fenvolix.suppliercn.util.ApiUtil;

import io.reactivex.Observable;

import java.util.List;

public class AboutMeActivity extends BaseListActivity<AboutMeBean, AboutMeAdapter> {

    @BindView(R.id.tv_action_bar_title)
    TextView title;

    /**
     * Set from the launching intent in getLayoutId, or by setType. Both init and getApi branch on
     * it, so it must be set before they run.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public static void startMe(Context context, String type) {
        Intent intent = new Intent(context, AboutMeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Read here rather than in init so the type is known before init and getApi use it; this
        // relies on the base class calling getLayoutId first.
        type = getIntent().getStringExtra("type");
        return R.layout.activity_about_me;
    }

    @Override
    protected void init() {
        super.init();
        // Only the exact string "4" takes this branch. A null extra or any other value, such as
        // "3", falls to the else branch.
        if ("4".equals(type)) {
            title.setText("收到的赞");
        } else {
            title.setText("评论我的");
        }
        adapter.setType(type);

        //更新消息
        ApiUtil.getApi().updateMessage(SpUtil.getUserId(), type).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver(context, false) {
            // The reply to the message update is not used and nothing on screen changes here.
            @Override
            public void receiveResult(Object o) {

            }
        });
    }

    @Override
    protected Observable<HttpResult<List<AboutMeBean>>> getApi(int page) {
        // Same "4" test as in init, so the title and the loaded list match as long as type is not
        // changed after init. The second argument is the fixed string "1", and page and limit pass
        // straight through.
        if ("4".equals(type)) {
            return ApiUtil.getApi().receivedLike(SpUtil.getUserId(), "1", page, limit);
        } else {
            return ApiUtil.getApi().commentMy(SpUtil.getUserId(), "1", page, limit);
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.itemview_aboutme;
    }
}
