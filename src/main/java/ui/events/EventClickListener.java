/*
 * One click listener type serves two cases, chosen by kind. Kind 0 publishes an event row's view
 * model into the adapter's selectionSubject, where EventsListFragment picks it up; any other kind
 * dismisses a bottom sheet and then runs a Kotlin callback. target and argument must have the
 * types the chosen kind casts them to.
 */
package ui.events;

import android.view.View;

import app.sheet.ActionBottomSheet;

import ofd.first.businesshelper.model.viewmodel.EventVM;

public final class EventClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EventClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 0: click on an event row; otherwise: action of a bottom sheet
        switch (this.kind) {
            case 0:
                EventsAdapter adapter = (EventsAdapter) this.target;
                EventVM event = (EventVM) this.argument;
                adapter.selectionSubject.onNext(event);
                return;
            default:
                ActionBottomSheet sheet = (ActionBottomSheet) this.target;
                kotlin.jvm.functions.Function0 listener = (kotlin.jvm.functions.Function0) this.argument;
                ((com.google.android.material.bottomsheet.BottomSheetDialog) sheet.dialog).dismiss();
                // The sheet is dismissed before the callback runs, so the action starts with the
                // sheet already closing.
                listener.invoke();
                return;
        }
    }
}
