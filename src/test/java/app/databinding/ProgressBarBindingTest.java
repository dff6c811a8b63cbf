/*
 * Robolectric test under a plain Application. It inflates item_progress_bar through
 * DataBindingUtil and checks that the concrete class is the Impl, that the root is the frameLayout
 * field and is a FrameLayout, and that the binding can be found again from its root.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import ofd.first.businesshelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R, the linked resources and the binding glue working together: a layout bound by its own class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressBarBindingTest {

  @Test
  public void itemProgressBarInflatesThroughItsBindingClass() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    ProgressBarBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_progress_bar, null, false);

    assertEquals(ProgressBarBindingImpl.class, binding.getClass());
    assertSame(binding.getRoot(), binding.frameLayout);
    assertEquals(FrameLayout.class, binding.getRoot().getClass());
    // getBinding returns this same instance because inflate tagged the root view with the binding.
    assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
  }
}
