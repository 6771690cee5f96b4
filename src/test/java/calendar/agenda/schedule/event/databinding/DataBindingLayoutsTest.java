package calendar.agenda.schedule.event.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every data-binding layout whose BindingImpl is in the build inflates into that Impl with all its
 * views bound. With the app's mapper in the build the layout goes through DataBindingUtil.inflate;
 * until then the Impl is built the way the mapper builds it, from the inflated root that carries the
 * layout's tag. Impls that include other data-binding layouts get those bindings only through the
 * app's mapper, so they join once it is in the build.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DataBindingLayoutsTest {
    private static final boolean APP_MAPPER = exists("calendar.agenda.schedule.event.DataBinderMapperImpl");

    private final String layout;
    private final Class<?> impl;

    public DataBindingLayoutsTest(String layout, Class<?> impl) {
        this.layout = layout;
        this.impl = impl;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> layouts() {
        List<Object[]> layouts = new ArrayList<>();
        for (Object[] layout : Layouts.withBinding("Impl")) {
            // activity_main hosts the memo NavHostFragment, which needs its activity: MainActivityTest covers it.
            if (layout[0].equals("activity_main")) continue;
            if (APP_MAPPER || !includesBindings(((Class<?>) layout[1]).getSuperclass())) {
                layouts.add(layout);
            }
        }
        return layouts;
    }

    @Test
    public void inflatesIntoItsImplWithEveryViewBound() throws Exception {
        LayoutInflater inflater = Layouts.inflater();
        int id = Layouts.layoutId(layout);
        ViewDataBinding binding;
        if (APP_MAPPER) {
            binding = DataBindingUtil.inflate(inflater, id, null, false);
        } else {
            View root = inflater.inflate(id, null, false);
            assertEquals("layout/" + layout + "_0", root.getTag());
            binding = (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
            assertSame(root, binding.getRoot());
        }
        assertSame(impl, binding.getClass());
        Layouts.assertAllBound(binding, impl.getSuperclass());
    }

    private static boolean includesBindings(Class<?> binding) {
        for (Field field : binding.getDeclaredFields()) {
            if (ViewDataBinding.class.isAssignableFrom(field.getType())) {
                return true;
            }
        }
        return false;
    }

    private static boolean exists(String name) {
        try {
            Class.forName(name, false, DataBindingLayoutsTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
