/*
 * Base chat screen that, right after its layout and init, tries to get the device location and
 * passes each fix to setLocation together with whether it lies inside a fixed latitude/longitude
 * box. If GPS is off, it sets gpsIsNull, shows LocationDialog and stops. Otherwise it asks for
 * location permissions, and only if they are granted does it pick a provider, register
 * locationListener and report any cached fix. The same listener instance is registered, removed
 * after a cached fix and removed again in onDestroy.
 */
package com.fenvolix.suppliercn.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.suppliercn.widget.LocationDialog;

import java.util.List;

/*聊天模块定位用*/
public abstract class BaseChatLocationActivity extends EaseBaseActivity {
    /**
     * Becomes true once initInLocation finds the GPS provider disabled; nothing here resets it.
     */
    protected boolean gpsIsNull;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // init() and the location setup run straight after binding, whether or not a location
        // ever comes.
        init();
        initInLocation();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Also assigns locationManager, which getLocation and onDestroy rely on; since this runs from
     * onCreate, the manager exists before onDestroy.
     */
    protected void initInLocation() {
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsIsNull = true;
            new LocationDialog(this).show();
            return;
        }
        initLocation();
    }

    protected void initLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new BaseObserver<Boolean>(this,false) {
                    @Override
                    public void receiveResult(Boolean aBoolean) {
                        // A refusal ends the flow silently, and no location is ever reported.
                        if (aBoolean) {
                            getLocation();
                        }
                    }
                });
    }

    /*获取经纬度*/
    private LocationManager locationManager;
    /**
     * Starts as GPS and switches to network when getProviders(true) lists it; once switched, it
     * stays network for later calls.
     */
    private String locationProvider = LocationManager.GPS_PROVIDER;

    @SuppressLint("MissingPermission")
    private void getLocation() {
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        //服务提供者、更新频率3000毫秒、位置间隔1米、位置监听器
        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        //getLastKnownLocation 方法获取地理位置,显示位置
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // Only with a cached fix is the listener removed here. Otherwise it stays registered and
        // reports each update through setLocation until the screen is destroyed.
        if (location != null) {
            //不为空,显示地理位置经纬度
            setLocation(location, isInArea(location.getLatitude(), location.getLongitude()));
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * A single shared instance, so removeUpdates unregisters exactly what requestLocationUpdates
     * added.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                setLocation(location, isInArea(location.getLatitude(), location.getLongitude()));
            }
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    //设置经纬度
    protected abstract void setLocation(Location location, boolean isInArea);

    //判断是否在合理限度的范围内
    protected boolean isInArea(double latitude, double longitude) {
        // Both bounds are exclusive: latitude 30 with longitude 120 gives true, while a latitude
        // of exactly 3.837031 gives false.
        return latitude > 3.837031 && latitude < 53.563624
                && longitude < 135.095670 && longitude > 73.502355;
    }
}
