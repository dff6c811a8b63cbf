/*
 * Rx predicate that keeps or drops KkmVM items by their online status, chosen by filterMode.
 */
package app.kkm.ui;

import ofd.first.businesshelper.model.viewmodel.KkmVM;


public final class KkmOnlineFilter implements rx.functions.Func1 {

    public final int filterMode;

    public KkmOnlineFilter(int mode){
        this.filterMode = mode;
    }

    @Override
    public final Object call(Object obj) {
        int mode = this.filterMode;

        KkmVM kkm = (KkmVM)obj;
        Boolean b = Boolean.FALSE;
        // Mode 0 keeps every item, mode 1 keeps items with status 1 and mode 2 keeps items with
        // status 0. Any other mode drops every item, because b starts as FALSE. For example, an
        // item with status 1 passes modes 0 and 1 only.
        switch(mode) {
            case 0: {
                b = Boolean.TRUE;
                break;
            }

            case 1: {
                b = Boolean.valueOf(kkm.getOnlineStatus() == 1);
                break;
            }
            case 2: {
                b = Boolean.valueOf(kkm.getOnlineStatus() == 0);
                break ;
            }
        }
        return b;
    }
}
