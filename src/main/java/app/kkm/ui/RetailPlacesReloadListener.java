package app.kkm.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c7.j_2;
import n9.b_2;
import repository.StatsRepository;

public final class RetailPlacesReloadListener implements SwipeRefreshLayout.h_2, b_2 {

    public final KkmDetailsFragment owner;

    public RetailPlacesReloadListener(KkmDetailsFragment owner){
        this.owner = owner;
    }
    @Override
    public void a() {
        KkmDetailsFragment owner = this.owner;

        j_2.e(owner, "this$0");
        StatsRepository statsRepository = owner.retailPlacesRepository;
        // Without a repository the refresh ends in an exception. Billing refreshes only after the
        // place load has started.
        if(statsRepository == null) {
            j_2.m("retailPlacesRepository");
            throw null;
        }
        else {
            statsRepository.loadData();
            owner.getBillingInteractor().refresh();

        }
    }

    @Override
    public void b(Object obj) {
        KkmDetailsFragment owner = this.owner;
        Throwable th = (Throwable) obj;

        j_2.e(owner, "this$0");
        j_2.d(th, "it");
        // Every error from the subscribed stream goes to the fragment's error display.
        owner.showError(th);
    }
}
