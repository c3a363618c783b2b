// Stand-in for AndroidAutoSize (me.jessyan:autosize): AutoSizeConfig, the design size, and the lifecycle hooks that adapt each
// activity (and, with setCustomFragment, each fragment) as it is created.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;
    private Application mApplication;
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();
    /**
     * The design size here stays 360 by 640 dp unless set in code, while the library reads it from
     * the design_width_in_dp and design_height_in_dp meta-data in the manifest.
     */
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    /**
     * This is always true because the stub has no setBaseOnWidth, which the library offers, so
     * global adaptation here is always width-based.
     */
    private boolean isBaseOnWidth = true;
    private boolean isCustomFragment;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /** Called once at start-up (InitProvider): remembers the system density and hooks every activity. */
    AutoSizeConfig init(Application application) {
        if (mApplication != null) return this;
        mApplication = application;
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        rememberInit(dm);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                if (isCustomFragment && activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                                    AutoSize.autoConvertDensityOfPage(f, activity.getResources());
                                }
                            }, true);
                }
                AutoSize.autoConvertDensityOfPage(activity, activity.getResources());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                AutoSize.autoConvertDensityOfPage(activity, activity.getResources());
            }

            @Override public void onActivityResumed(@NonNull Activity activity) { }
            @Override public void onActivityPaused(@NonNull Activity activity) { }
            @Override public void onActivityStopped(@NonNull Activity activity) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) { }
        });
        return this;
    }

    /**
     * The first densities read are kept for good in this stub, while the library also refreshes
     * the scaled density when the system font scale changes.
     */
    private void rememberInit(DisplayMetrics dm) {
        if (mInitDensity == -1) {
            mInitDensity = dm.density;
            mInitDensityDpi = dm.densityDpi;
            mInitScaledDensity = dm.scaledDensity;
        }
    }

    Application getApplication() {
        return mApplication;
    }

    float getInitDensity(DisplayMetrics dm) {
        rememberInit(dm);
        return mInitDensity;
    }

    int getInitDensityDpi(DisplayMetrics dm) {
        rememberInit(dm);
        return mInitDensityDpi;
    }

    float getInitScaledDensity(DisplayMetrics dm) {
        rememberInit(dm);
        return mInitScaledDensity;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        isCustomFragment = customFragment;
        return this;
    }

    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }
}
