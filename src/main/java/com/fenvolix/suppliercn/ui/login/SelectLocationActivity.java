/*
 * Shows a fixed list of areas. When one is tapped, it is posted as a CountryBean on the RxBus and
 * the screen closes, and RegisterStartActivity.selectLocation receives the post and fills
 * whichever field its pickTarget names.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.LocationAdapter;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends BackActivity implements LocationAdapter.LocationListener {

    @BindView(R.id.rv)
    RecyclerView rlLocation;
    private LocationAdapter adapter;
    private List<CountryBean> data = new ArrayList<>();

    public static void startMe(Context context) {
        // Passes an empty type. The "type" extra is put into the intent here, but nothing in this
        // class reads it.
        startMe(context, "");
    }

    public static void startMe(Context context, String type) {
        Intent intent = new Intent(context, SelectLocationActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        adapter = new LocationAdapter(context, data, R.layout.itemview_location);
        adapter.setListener(this);
        rlLocation.setLayoutManager(new LinearLayoutManager(context));
        rlLocation.setAdapter(adapter);

        initData();
    }

    private void initData() {
        // Builds a new list of six entries, with ids "1" to "6" in display order, and gives it to
        // the adapter through refreshData.
        List<CountryBean> data = new ArrayList<>();
        data.add(new CountryBean("中国", "1"));
        data.add(new CountryBean("西班牙", "2"));
        data.add(new CountryBean("法国", "3"));
        data.add(new CountryBean("意大利", "4"));
        data.add(new CountryBean("德国", "5"));
        data.add(new CountryBean("其他", "6"));
        adapter.refreshData(data);
    }

    @Override
    public void itemClicked(CountryBean bean) {
        // The post comes before finish, so a subscriber that is registered gets the choice while
        // this screen is closing.
        RxBusUtil.postEvent(bean);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }
}
