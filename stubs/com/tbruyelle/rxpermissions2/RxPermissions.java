// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2.RxPermissions), written from the
// app's calls only: new RxPermissions(FragmentActivity | Fragment).request(String...) -> Observable<Boolean>.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for runtime permissions and reports one Boolean: true only when every requested permission
 * is granted. Permissions already granted are not asked again; the missing ones are asked through a
 * small headless fragment that hears onRequestPermissionsResult.
 * The work starts on subscribe (each subscription checks and asks again) and runs on the main thread.
 */
public class RxPermissions {

    static final String FRAGMENT_TAG = "RxPermissionsFragment";

    /** Runs at once when already on the main thread, otherwise posts to it. */
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    });

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (permissions == null || permissions.length == 0) {
                return Observable.error(new IllegalArgumentException("RxPermissions.request requires at least one permission"));
            }
            Context context = activity != null ? activity : fragment.requireContext();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Before Android 6 permissions are given at install time only: a missing one stays missing.
                return Observable.just(false);
            }
            return findOrAddFragment().request(missing.toArray(new String[0]));
        }).subscribeOn(MAIN);
    }

    private RxPermissionsFragment findOrAddFragment() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        RxPermissionsFragment permissionsFragment =
                (RxPermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (permissionsFragment == null) {
            permissionsFragment = new RxPermissionsFragment();
            manager.beginTransaction()
                    .add(permissionsFragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
        return permissionsFragment;
    }
}
