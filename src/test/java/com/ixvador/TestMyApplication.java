package com.ixvador;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * MyApplication as every test runs it: Robolectric takes Test + the manifest's application class when the tests hold
 * one, and tells it when each test ends, before it clears the app away. The test's process then ends with it
 * (Launch.endScreens), so nothing of its screens is laid out while the next test is being set up.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Launch.endScreens();
    }
}
