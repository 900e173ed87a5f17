package com.fenvolix.suppliercn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolix.suppliercn.databinding.ActivityAfterServiceDetailBindingImpl;
import com.fenvolix.suppliercn.databinding.ActivityOrderDetailBindingImpl;

/**
 * The app's binding mapper: layout id to binding class. The two binding layouts are plain XML
 * without binding tags, so the layout id alone decides.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_after_service_detail:
                return new ActivityAfterServiceDetailBindingImpl(component, view);
            case R.layout.activity_order_detail:
                return new ActivityOrderDetailBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // both layouts have a single root view
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // the views carry no "layout/..." tags
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.bean:
                return "bean";
            case BR.detailBean:
                return "detailBean";
            default:
                return null;
        }
    }
}
