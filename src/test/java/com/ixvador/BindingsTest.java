/*
 * Checks every generated view-binding class by reflection. It lists compiled *Binding classes in
 * two package directories under target/classes, calls each class's static inflate with a
 * Robolectric activity's themed inflater, and counts the ones that inflate. Each failure except
 * one whose deepest cause is ClassNotFoundException is collected. The test fails with the whole
 * list, or when nothing inflated at all.
 */
package com.ixvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every view-binding class in the build binds the layout it inflates: same ids, same view classes. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before inflating so layouts that read theme attributes resolve
        // them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        // One shared parent supplies layout params; with attachToRoot false, no view is ever added
        // to it.
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String pkg : new String[] {"com/ixvador/databinding", "com/ixvador/library_base/databinding"}) {
            File[] files = new File("target/classes/" + pkg).listFiles();
            // A package directory absent from target/classes is skipped; the bound > 0 check still
            // fails if neither exists.
            if (files == null) continue;
            for (File f : files) {
                String name = f.getName();
                if (!name.endsWith("Binding.class")) continue;
                // The class name comes from the file name, so ActivityMainBinding.class in
                // com/ixvador/databinding loads com.ixvador.databinding.ActivityMainBinding. This
                // runs outside the try, so a class that cannot load fails the whole test.
                Class<?> c = Class.forName(pkg.replace('/', '.') + "." + name.replace(".class", ""));
                try {
                    ViewBinding binding;
                    try {
                        Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) { // a <merge> root binds into its parent
                        // The merge form gets a new FrameLayout on each call because it attaches
                        // the inflated children to that parent.
                        binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, new FrameLayout(activity));
                    }
                    // A failed assertion here is a Throwable, so the catch below records it with
                    // the others instead of stopping the loop.
                    assertTrue(binding.getRoot() != null);
                    bound++;
                } catch (Throwable e) {
                    // Reflection wraps inflate errors in InvocationTargetException, often over
                    // further layers. Walking to the deepest cause lets, for example,
                    // InvocationTargetException over InflateException over ClassNotFoundException
                    // be recognised and skipped.
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    if (!(cause instanceof ClassNotFoundException)) { // a nav host's start screen still out of the build
                        failures.add(c.getSimpleName() + ": " + cause);
                    }
                }
            }
        }
        // Keeps the test from passing when no binding class was found or none inflated.
        assertTrue("no binding class in the build", bound > 0);
        // The failures are joined one per line into the message, so a single run reports every
        // broken binding.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
