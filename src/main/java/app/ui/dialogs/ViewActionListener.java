/*
 * Serves as one click listener for many screens: the kind given at construction picks a branch of
 * onClick, and host is cast to the screen type that branch needs. Branches open dialogs,
 * activities, system screens or a region selection fragment, or run a callback. A host of the
 * wrong type for its kind fails with ClassCastException when clicked, not when the listener is
 * built.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.AppPreferences;
import app.core.EkeyRegion;

import app.databinding.AbstractQesBinding;

import ui.events.EventsListFragment;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.features.billing.ui.BillingAccountActivity;
import ofd.first.businesshelper.model.viewmodel.QesVM;
import ofd.first.businesshelper.ui.base.Main2Activity;
import ofd.first.businesshelper.ui.intro.IntroActivity;
import ofd.first.businesshelper.ui.intro.LicenseActivity;
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity;
import ofd.first.businesshelper.ui.settings.AboutActivity;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;

import app.ekey.EkeyFragment;
import ekey.EkeyHost;
import ekey.EkeyRegionFragment;

import screens.FirstFeedbackDialogFragment;
import app.screens.HelpFragment;

import app.settings.ExitDialogFragment;
import settings.LicensesDialogFragment;
import app.settings.SettingsFragment;

import com.mikepenz.materialize.util.KeyboardUtil;

public final class ViewActionListener implements View.OnClickListener {

    /**
     * Screen or dialog the action runs on; its expected type depends on kind.
     */
    public final Object host;
    /**
     * Selects the branch: 0 to 8 each have their own case and every other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;

    public ViewActionListener(final Object host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        // return and break act alike here, since nothing follows the switch.
        switch (kind) {
            // Host must be a BillingAccountActivity; shows the exit dialog on its fragment
            // manager.
            case 0: {
                FragmentActivity activity = (BillingAccountActivity) this.host;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                ExitDialogFragment.Companion.show(supportFragmentManager);
                return;
            }
            case 1: {
                // Host must be a CallbackDialog; the click only runs its callback.
                CallbackDialog dialog = (CallbackDialog) this.host;
                dialog.callback.invoke();
                break;
            }
            case 2: {
                // The fragment's activity must be a Main2Activity, which opens the events screen.
                Fragment fragment = (EventsListFragment) this.host;
                ((Main2Activity) fragment.getActivity()).openEvents();
                break;
            }
            case 3: {
                Activity activity = (IntroActivity) this.host;
                activity.startActivity(new Intent(activity, LicenseActivity.class));
                break;
            }
            case 4: {
                // Opens region selection for the EkeyFragment: hides the keyboard, remembers the
                // region already chosen in the view model if any, and replaces fl_content with an
                // EkeyRegionFragment.
                EkeyFragment fragment = (EkeyFragment) this.host;
                String selectedRegionCode = null;
                KeyboardUtil.hideKeyboard(fragment.requireBaseActivity());
                FragmentManager fragmentManager = fragment.requireBaseActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                AbstractQesBinding binding = fragment.viewBinding;
                QesVM qesViewModel = binding.qesViewModel;
                // The code stays null unless both the view model and its region are set; then the
                // region fragment gets no arguments at all.
                if (qesViewModel != null) {
                    EkeyRegion ekeyRegion = qesViewModel.getEkeyRegion();
                    if (ekeyRegion != null) {
                        selectedRegionCode = ekeyRegion.getRegionCode();
                    }
                }
                // Checked before the transaction is committed, so a host that is not a
                // QES host (EkeyHost) fails before the region fragment is shown.
                if (!(fragment.requireBaseActivity() instanceof EkeyHost)) {
                    throw new IllegalArgumentException("hostActivity must implement EkeyHost");
                }
                Fragment regionsFragment = new EkeyRegionFragment();
                if (selectedRegionCode != null) {
                    Bundle args = new Bundle();
                    args.putString("EXTRA_SELECTED_REGION_CODE", selectedRegionCode);
                    regionsFragment.setArguments(args);
                }
                transaction.replace(R.id.fl_content, regionsFragment);
                // Adding to the back stack lets Back return to the previous content of fl_content.
                transaction.addToBackStack("region_selection");
                transaction.commit();
                break;
            }
            case 5: {
                HelpFragment fragment = (HelpFragment) this.host;
                // ACTION_DIAL opens the dialer with the support number filled in without placing
                // the call; resolveActivity guards against devices with no app for it, which get a
                // toast instead of an exception.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(fragment.getString(R.string.support_phone_tel_uri)));
                if (intent.resolveActivity(fragment.requireBaseActivity().getPackageManager()) != null) {

                    fragment.startActivity(intent);
                } else {

                    Toast.makeText(fragment.requireContext(), R.string.no_app_found, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                WriteUsEmailActivity activity = (WriteUsEmailActivity) this.host;
                if (activity.userDataProvider().getActive()) {
                    // demo users only get a notice instead of sending feedback
                    // The OK button's listener does nothing, so pressing it only closes the
                    // notice.
                    SimpleDialogClickDispatcher okListener = SimpleDialogClickDispatcher.WRITE_US;
                    new androidx.appcompat.app.AlertDialog.Builder(activity)
                            .setMessage(R.string.demo_send_feedback)
                            .setPositiveButton(R.string.btn_ok, okListener)
                            .show();
                } else {
                    // The first-time flag is cleared right after the dialog is shown, so the
                    // first-feedback dialog appears once and later clicks call sendEmail directly.
                    if (activity.appPreferences().isFirstTimeSendFeedback()) {
                        FirstFeedbackDialogFragment dialog = new FirstFeedbackDialogFragment();
                        Bundle args = new Bundle();
                        args.putInt("ARG_REQUEST_CODE", 3);
                        dialog.setArguments(args);
                        dialog.show(activity.getSupportFragmentManager(), FirstFeedbackDialogFragment.class.getName());
                        activity.appPreferences().setFirstTimeSendFeedback(false);
                    } else {
                        activity.sendEmail();
                    }
                }
                return;
            }
            case 7: {
                FragmentActivity activity = (AboutActivity) this.host;
                // Shows the licenses dialog under the tag LicensesDialog.
                new LicensesDialogFragment().show(activity.getSupportFragmentManager(), "LicensesDialog");
                return;
            }
            case 8: {
                Fragment fragment = (SettingsFragment) this.host;
                // Opens the system notification settings page for the package named by the literal
                // string, not one read from the context.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, "ofd.first.businesshelper");
                fragment.startActivity(intent);
                return;
            }
            default: {
                // Any other kind: host must be an OperationListActivity, which shows the exit
                // dialog.
                FragmentActivity activity = (OperationListActivity) this.host;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

                ExitDialogFragment.Companion.show(supportFragmentManager);
            }
        }
    }

}
