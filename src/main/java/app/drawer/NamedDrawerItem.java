package app.drawer;

import holder.StringHolder;

import adapter.IdentifiableItem;

import holder.ImageHolder;

/**
 * A drawer item that exposes an icon, name, description and selectable flag.
 */
public interface NamedDrawerItem<T> extends IdentifiableItem<T>
{
    ImageHolder getIcon();

    StringHolder getName();

    boolean isSelectable();

    StringHolder getDescription();
}
