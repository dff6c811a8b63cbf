/*
 * Serves as one click listener for many screens: kind, fixed at construction, selects a case in
 * onClick and target is cast to the type that case needs. Cases dismiss a snackbar, show dialogs,
 * start activities, save a target or zoom a map; kinds outside 0 to 9 take the default case. A
 * target of the wrong type throws ClassCastException on click.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import app.ipc.MessageUtils;

import app.kkm.ui.KkmDetailsFragment;
import app.kkm.ui.OperationItem;
import app.kkm.ui.RetailPlaceDetailsFragment;
import app.kkm.ui.RetailPlacesFragment;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity;
import ofd.first.businesshelper.ui.settings.AboutActivity;
import ofd.first.businesshelper.ui.settings.TargetSetupActivity;
import ofd.first.businesshelper.ui.statistics.KkmsActivity;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;
import ofd.first.businesshelper.ui.statistics.UndisplayedRetailPlacesActivity;

import screens.WriteUsDialogFragment;

import app.settings.ExitDialogFragment;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                // Only hides the snackbar the listener was built with.
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                snackbar.dismiss();
                return;
            }
            case 1: {
                FragmentActivity activity = (WriteUsEmailActivity) this.target;
                WriteUsDialogFragment dialog = new WriteUsDialogFragment();
                Bundle args = new Bundle();
                // The dialog receives request code 1 in its arguments; its tag is the dialog class
                // name.
                args.putInt("ARG_REQUEST_CODE", 1);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), WriteUsDialogFragment.class.getName());
                break;
            }
            case 2: {
                Activity activity = (AboutActivity) this.target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.company.example"));
                // Opens the fixed web address in whatever app handles ACTION_VIEW; without one a
                // toast is shown instead of an exception.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                TargetSetupActivity activity = (TargetSetupActivity) this.target;
                // The screen finishes only when saveTarget returns true, so a failed save leaves
                // it open.
                if (activity.saveTarget()) {
                    activity.finish();
                }
                break;
            }
            case 4: {
                KkmDetailsFragment fragment = (KkmDetailsFragment) this.target;
                BaseActivity activity = fragment.requireBaseActivity();
                KkmVM kkmDescription = fragment.getKkmVM();
                Intent intent = new Intent(activity, OperationListActivity.class);
                // The KkmVM from the fragment travels as the EXTRA_KKM_DESCRIPTION extra; a
                // statistics event is reported after the activity is started, with the user's
                // active flag.
                intent.putExtra("EXTRA_KKM_DESCRIPTION", kkmDescription);
                activity.startActivity(intent);
                MessageUtils.reportEvent(OperationListActivity.Companion.getStatisticsEventNames(), activity.userDataProvider().getActive());
                break;
            }
            case 5: {
                FragmentActivity activity = (KkmsActivity) this.target;
                ExitDialogFragment.Companion.show(activity.getSupportFragmentManager());
                break;
            }
            case 6: {
                OperationItem item = (OperationItem) this.target;
                // Passes the item's own transaction to its onOperationClick callback.
                item.onOperationClick.invoke(item.transaction);
                break;
            }
            case 7: {
                RetailPlaceDetailsFragment fragment = (RetailPlaceDetailsFragment) this.target;
                // Opens KkmsActivity for the place shown by this detail fragment.
                KkmsActivity.startForRetailPlace(fragment.requireBaseActivity(), fragment.getRetailPlaceVM().getRetailPlaceId());
                break;
            }
            case 8: {
                RetailPlacesMapActivity activity = (RetailPlacesMapActivity) this.target;
                // zoomIn raises the map zoom by one level with animation.
                activity.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            }
            case 9: {
                BaseFragment fragment = (RetailPlacesFragment) this.target;
                // Same start as case 7 but with null in place of a retail place id.
                KkmsActivity.startForRetailPlace(fragment.requireBaseActivity(), null);
                break;
            }
            default: {
                // Any other kind: target must be an UndisplayedRetailPlacesActivity, which shows
                // the exit dialog.
                FragmentActivity activity = (UndisplayedRetailPlacesActivity) this.target;
                ExitDialogFragment.Companion.show(activity.getSupportFragmentManager());
            }
        }
    }

}
