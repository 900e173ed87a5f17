/*
 * Shows the user's own services as tab pages, one page per type fetched from the server. A bar
 * button switches every page between viewing and editing, and a filter icon broadcasts a chosen
 * goods category. init() requests the types, fills the parallel titles and types lists, then runs
 * the base initialisation again. The adapter hands each page it makes to onDeal, which sets the
 * page's type, the current edit state and the user flag and records the page by position so
 * onClick can later push a changed state to it.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.MyBaseViewPagerActivity;
import com.fenvolix.common.base.MyViewPagerAdapter;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.widget.SpinnerPopWindow;
import com.fenvolix.common.widget.tablayout.TabLayout;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CircleTypeBean;
import com.fenvolix.suppliercn.bean.TypeBean;
import com.fenvolix.suppliercn.event.CircleEvent;
import com.fenvolix.suppliercn.ui.three.ServiceFragment;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.CustomBabbleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListActivity extends MyBaseViewPagerActivity implements MyViewPagerAdapter.DealFragment, SpinnerPopWindow.SpinnerItemClickListener<CircleTypeBean> {


    /**
     * Tab titles and type ids are filled side by side, so index i of titles and of types describe
     * the same page; onDeal relies on this.
     */
    private List<String> titles=new ArrayList<>();
    private List<String> types=new ArrayList<>();
    private Map<Integer,ServiceFragment> fragments=new HashMap<>();
    /**
     * Edit state handed to the pages: -1 while the button reads 编辑, 1 while it reads 完成.
     */
    private int state=-1;

    /**
     * Fixed choices for the filter popup; each string serves as both the name and the type id of
     * its item.
     */
    private String title[]={"团购商品","普通商品"};


    public static void startMe(Context context){
        context.startActivity(new Intent(context,ServiceListActivity.class));
    }


    @BindView(R.id.tv_action_bar_right_text)
    TextView right;
    @BindView(R.id.iv_shai)
    ImageView ivShai;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void onItemClick(CircleTypeBean item) {
        // Only the chosen name travels, posted on the event bus to whatever listens for
        // CircleEvent.
        RxBusUtil.postEvent(new CircleEvent(item.getName()));
    }

    @Override
    protected void init() {
        super.init();
        right.setText("编辑");
        ivShai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CircleTypeBean> circleTypeBeans=new ArrayList<>();
                for (int i = 0; i < title.length; i++) {
                    CircleTypeBean circleTypeBean=new CircleTypeBean();
                    circleTypeBean.setName(title[i]);
                    circleTypeBean.setTypeId(title[i]);
                    circleTypeBeans.add(circleTypeBean);
                }


                CustomBabbleDialog<CircleTypeBean> customBabbleDialog=new CustomBabbleDialog<CircleTypeBean>(context,circleTypeBeans).setClickedView(ivShai);
                customBabbleDialog.setListener(ServiceListActivity.this);
                customBabbleDialog.show();
            }
        });

        // The pages depend on this reply; until it arrives, titles and types stay empty.
        ApiUtil.getApi().findTypeByPId().compose(RxUtil.<List<TypeBean>>io_main(lifeSubject)).subscribe(new BaseObserver<List<TypeBean>>(context) {
            @Override
            public void receiveResult(List<TypeBean> typeBeans) {
                for (int i = 0; i < typeBeans.size(); i++) {
                    TypeBean typeBean = typeBeans.get(i);
                    titles.add(typeBean.getName());
                    types.add(typeBean.getId());
                }
                // The map is emptied before the base initialisation runs again, so pages recorded
                // before are dropped and the second pass sees the filled lists.
                fragments=new HashMap<>();
                ServiceListActivity.super.init();
            }
        });
    }

    @Override
    public List<String> getTitles() {
        return titles;
    }

    @Override
    public String getTitleName() {
        return "我的服务";
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void onClick(){
       // The button's own text holds the mode: 编辑 switches to edit state 1 with label 完成, and any
       // other text returns to -1 with label 编辑.
       if("编辑".equals(right.getText().toString().trim())){
           state=1;
           right.setText("完成");

       }else{
           state=-1;
           right.setText("编辑");


       }
       // Only the pages made so far are in the map; a page made later takes the state in onDeal.
       for (ServiceFragment fragment : fragments.values()) {
           fragment.setState(state);
       }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected MyViewPagerAdapter getViewPagerAdapter() {
        // The adapter builds ServiceFragment pages from titles and calls onDeal for each page it
        // makes.
        MyViewPagerAdapter myViewPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager(), ServiceFragment.class,titles);
        myViewPagerAdapter.setDealFragment(this);
        return myViewPagerAdapter;
    }

    @Override
    public void onDeal(Fragment fragment, int position) {
        ServiceFragment serviceFragment=(ServiceFragment) fragment;
        // types.get(position) needs a type for every title; because the lists are filled together,
        // position 2 gets the third fetched id.
        serviceFragment.setType(types.get(position));
        serviceFragment.setState(state);
        serviceFragment.setUser(true);
        fragments.put(position,serviceFragment);
    }
}
