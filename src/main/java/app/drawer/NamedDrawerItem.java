/*
 * Describes an identifiable drawer entry by its icon, name and description, each read through a
 * holder type, and by whether it can be selected.
 */
package app.drawer;

import com.mikepenz.materialdrawer.holder.StringHolder;

import com.mikepenz.fastadapter.IIdentifyable;

import com.mikepenz.materialdrawer.holder.ImageHolder;

public interface NamedDrawerItem<T> extends IIdentifyable<T>
{
    ImageHolder getIcon();

    StringHolder getName();

    boolean isSelectable();

    StringHolder getDescription();
}
