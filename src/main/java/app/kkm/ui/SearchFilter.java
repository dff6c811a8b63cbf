/*
 * Rx predicate that keeps a KkmVM (mode 0) or a RetailPlaceVM (other modes) whose searchable name
 * contains the query, ignoring case.
 */
package app.kkm.ui;

import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;


public final class SearchFilter implements rx.functions.Func1 {

    public final int mode;
    public final String query;

    public SearchFilter(String query, int mode){
        this.mode = mode;
        this.query = query;
    }
    @Override
    public final Object call(Object obj) {
        switch(mode){
            case 0: {
                String query = this.query;
                KkmVM vm = (KkmVM)obj;

                // Both sides are lower-cased, so the query "Shop" matches "my shop 2", and an
                // empty query matches every item.
                return vm.getSearchableName().toLowerCase().contains(query.toLowerCase());
            }

            default: {
                String query = this.query;
                RetailPlaceVM vm = (RetailPlaceVM)obj;

                return vm.getSearchableName().toLowerCase().contains(query.toLowerCase());
            }
        }
    }
}
