/*
 * Click listener for one KkmListAdapter row that emits the row's KkmVM on the adapter's clicks
 * subject, leaving the response to that subject's subscribers.
 */
package app.kkm.ui;

import android.view.View;

import ofd.first.businesshelper.model.viewmodel.KkmVM;

public final class KkmSelectListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        KkmListAdapter owner = this.owner;

        KkmVM kkm = this.kkm;
        owner.clicks.onNext(kkm);
    }


    public final KkmListAdapter owner;
    public final KkmVM kkm;

    public KkmSelectListener(KkmListAdapter owner, KkmVM kkm){
        this.owner = owner;
        this.kkm = kkm;
    }

}
