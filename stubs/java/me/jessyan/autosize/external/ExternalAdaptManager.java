// Stand-in for AndroidAutoSize (me.jessyan:autosize): ExternalAdaptManager, the outside activities left unadapted.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> mCancelAdaptList = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        mCancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return mCancelAdaptList.contains(targetClass.getCanonicalName());
    }
}
