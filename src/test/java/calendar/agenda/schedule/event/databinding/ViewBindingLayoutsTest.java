/*
 * Runs once per view-binding class found for the app's layouts, inflating each through its static
 * inflate method. For each one it checks that the root and every public instance field are set.
 */
package calendar.agenda.schedule.event.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view-binding class in the build binds its layout through inflate(LayoutInflater), or
 * inflate(LayoutInflater, ViewGroup) for a layout whose root is a merge.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
    private final Class<?> binding;

    /**
     * The layout name only serves as the test's display name, through the parameters' name
     * pattern.
     */
    public ViewBindingLayoutsTest(String layout, Class<?> binding) {
        this.binding = binding;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> layouts = new ArrayList<>();
        // An empty suffix looks up each layout's plain Binding class. Data-binding classes also
        // implement ViewBinding, so they are filtered out here and left to DataBindingLayoutsTest.
        for (Object[] layout : Layouts.withBinding("")) {
            Class<?> binding = (Class<?>) layout[1];
            if (ViewBinding.class.isAssignableFrom(binding) && !ViewDataBinding.class.isAssignableFrom(binding)) {
                layouts.add(layout);
            }
        }
        return layouts;
    }

    @Test
    public void inflatesWithEveryViewBound() throws Exception {
        LayoutInflater inflater = Layouts.inflater();
        ViewBinding bound;
        try {
            // getMethod throws NoSuchMethodException before any call when the class lacks a
            // one-argument inflate, and that is what sends merge layouts to the catch.
            bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            // a <merge> layout inflates into the parent it is given
            bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
        assertNotNull(bound.getRoot());
        // Checks the public instance fields declared on the binding class itself, one by one.
        Layouts.assertAllBound(bound, binding);
    }
}
