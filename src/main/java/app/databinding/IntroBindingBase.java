/*
 * Abstract base that stores the intro screen's start button, tab indicator, license text view and
 * view pager as public final fields. A subclass constructor supplies them once, along with the
 * binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class IntroBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final TextView tvLicenseLink;

  @NonNull
  public final ViewPager vpIntroScreens;

  public IntroBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, TabLayout tlIndicator, TextView tvLicenseLink, ViewPager vpIntroScreens) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.tlIndicator = tlIndicator;
    this.tvLicenseLink = tvLicenseLink;
    this.vpIntroScreens = vpIntroScreens;
  }
}
