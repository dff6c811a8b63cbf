/*
 * Refresh and error callback for KkmDetailsFragment. A refresh reloads the retail places
 * repository and the billing account. call() shows a Throwable through the fragment's showError.
 */
package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import repository.StatsRepository;

public final class RetailPlacesReloadListener implements SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1 {

    public final KkmDetailsFragment owner;

    public RetailPlacesReloadListener(KkmDetailsFragment owner){
        this.owner = owner;
    }
    @Override
    public void onRefresh() {
        KkmDetailsFragment owner = this.owner;

        StatsRepository statsRepository = owner.retailPlacesRepository;
        // An unassigned repository raises Kotlin's UninitializedPropertyAccessException, and that
        // helper always throws. The throw after it is never reached, and neither load starts.
        if(statsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retailPlacesRepository");
            throw null;
        }
        else {
            statsRepository.loadData();
            owner.getBillingInteractor().loadAccount();

        }
    }

    @Override
    public void call(Object obj) {
        KkmDetailsFragment owner = this.owner;
        Throwable error = (Throwable) obj;

        owner.showError(error);
    }
}
