package app.adapter;

import listcore.ItemInterceptor;
import listcore.ListItem;

public class IdentityModelAdapter<Item extends ListItem> extends ModelAdapter<Item, Item> {
    public IdentityModelAdapter() {
        // The double cast lets the shared untyped default interceptor serve any item type, since
        // here each model is its own item.
        super((ItemInterceptor<Item, Item>) (ItemInterceptor) ItemInterceptor.DEFAULT);
    }
}
