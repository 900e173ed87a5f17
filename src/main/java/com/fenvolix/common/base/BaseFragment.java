package com.fenvolix.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvolix.common.util.RxUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the fragments. The view is made, bound and set up by init(View) once per fragment and
 * kept when a pager takes it off screen. isVisible follows what the user sees; onVisible() runs
 * each time the set-up fragment comes into view.
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    /**
     * The host activity.
     */
    protected Context context;
    protected BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();
    protected boolean isVisible;
    private View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifeSubject.onNext(RxUtil.LifeEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getViewId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            isVisible = getUserVisibleHint() && !isHidden();
            init(rootView);
            if (isVisible) {
                onVisible();
            }
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    protected abstract int getViewId();

    protected void init(View view) {
    }

    /**
     * The fragment came into view (pager page selected, or shown again).
     */
    public void onVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(!hidden && getUserVisibleHint());
    }

    private void updateVisible(boolean visible) {
        boolean was = isVisible;
        isVisible = visible;
        if (visible && !was && rootView != null) {
            onVisible();
        }
    }

    @Override
    public void onDestroy() {
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
