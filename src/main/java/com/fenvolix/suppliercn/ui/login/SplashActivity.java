/*
 * Chooses a launch path from the stored "isfirst" flag. When the flag is "1", a one-second splash
 * is shown; otherwise seven swipeable guide pages are shown, and the last page reveals a button.
 * Both paths end in goNext, which asks for storage and phone-state permissions and then opens
 * MainActivity if a phone number is stored, or ActionActivity if none is.
 */
package com.fenvolix.suppliercn.ui.login;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.base.BaseActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.SplashBean;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.widget.BannerSplash;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.b_splash)
    BannerSplash banner;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    /**
     * Guide page images in display order. onPageSelected compares against the last index, which is
     * 6.
     */
    private int[] guideImages = new int[]{
            R.drawable.s1,
            R.drawable.s2,
            R.drawable.s3,
            R.drawable.s4,
            R.drawable.s5,
            R.drawable.s6,
            R.drawable.s7
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        // The value "1" is written only by toMain, so the guide appears until its final button has
        // been tapped once.
        String isFirst = SpUtil.getValue("isfirst");
        if ("1".equals(isFirst)) {
            ivSplash.setVisibility(View.VISIBLE);
            // The timer is bound to lifeSubject, so go is not called if the activity's lifecycle
            // ends during the one-second wait.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtil.bindLifeNoMap(lifeSubject))
                    .subscribe(aLong -> go());
        } else {
            ivSplash.setVisibility(View.INVISIBLE);
            List<SplashBean> data = new ArrayList<>();
            for (int s : guideImages) {
                data.add(new SplashBean(s));
            }
            banner.setData(data);
            banner.getViewPager().addOnPageChangeListener(this);
        }
    }

    private void go() {
        goNext();
    }

    private void goNext() {
        // RxPermissions emits true only when all three are granted. On denial only a toast appears
        // and the activity stays open.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Boolean>(context, false) {
                    @Override
                    public void receiveResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // A stored phone number chooses the main screen; without one the user
                            // goes to ActionActivity.
                            String phone = SpUtil.getValue("phone");
                            if (TextUtils.isEmpty(phone)) {
                                ActionActivity.startMe(context);
                            } else {
                                MainActivity.startMe(context);
                            }
                            // finish runs only after navigation succeeds, so a denied request
                            // leaves the splash showing.
                            finish();
                        } else {
                            ToastUtil.showShortToast("请授予相应权限，否则无法使用");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        ToastUtil.showShortToast(responeThrowable.getCause().getMessage());
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, with 7 images, reaching position 6 shows tvMain. Nothing hides it again
        // when the user swipes back.
        if (position == guideImages.length - 1) {
            tvMain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.tv_main)
    public void toMain() {
        // The flag is saved before permissions are asked for, so the next launch takes the timer
        // path even if this request is denied.
        SpUtil.putValue("isfirst", "1");
        go();
    }
}
