/*
 * A ModelAdapter whose model type is also its item type; it passes the library's default
 * interceptor to the parent as the model-to-item mapper.
 */
package app.adapter;

import com.mikepenz.fastadapter.IInterceptor;
import com.mikepenz.fastadapter.IItem;

public class IdentityModelAdapter<Item extends IItem> extends ModelAdapter<Item, Item> {
    public IdentityModelAdapter() {
        super((IInterceptor<Item, Item>) (IInterceptor) IInterceptor.DEFAULT);
    }
}
