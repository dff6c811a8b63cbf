/*
 * Serves as the Func0 that supplies the starting object for Observable.collect. Every call returns
 * a new object: id 0 gives a RetailPlacesMapVM, and any other id gives a KkmCountStats.
 */
package repository;

import ofd.first.businesshelper.model.viewmodel.KkmCountStats;
import ofd.first.businesshelper.model.viewmodel.RetailPlacesMapVM;

public final class ModelFactory implements rx.functions.Func0 {
    public static final ModelFactory RETAIL_PLACES_MAP_FACTORY = new ModelFactory(0);
    public static final ModelFactory KKM_COUNT_STATS_FACTORY = new ModelFactory(1);

    public final int id;

    public ModelFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object call() {
        if (this.id != 0) {
            return new KkmCountStats();
        }
        return new RetailPlacesMapVM();
    }
}
