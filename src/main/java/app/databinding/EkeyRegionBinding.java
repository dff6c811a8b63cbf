/*
 * Abstract binding for a layout that shows an EkeyRegion as an icon and a region name. It holds
 * both views and the two variables, and subclasses apply them in setEkeyRegion and setVisible.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.EkeyRegion;

public abstract class EkeyRegionBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView regionName;

  /**
   * These hold the last values passed to the setters, and the subclass reads them on each rebind;
   * both stay null until set.
   */
  public EkeyRegion mEkeyRegion;

  public Boolean mVisible;

  public EkeyRegionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView regionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.regionName = regionName;
  }

  public abstract void setEkeyRegion(EkeyRegion ekeyRegion);

  public abstract void setVisible(Boolean visible);
}
