/*
 * Routes a click to one of eleven actions chosen by the type code. Each action casts the stored
 * target to the one screen, adapter or controller class it needs, so a mismatched pair throws
 * ClassCastException on click. Most actions open another activity or dialog. One sends a form
 * through a background request, one filters a list, one emits an event on an adapter stream, and
 * the last zooms a map.
 */
package app.period;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.material.snackbar.Snackbar;

import app.ipc.MessageUtils;
import app.core.ProgressOverlay;
import app.databinding.AbstractFeedbackBinding;
import app.kkm.ui.RetailPlacesAdapter;
import app.screens.HelpFragment;
import app.screens.SectionDialogFragment;
import app.settings.ExitDialogFragment;
import app.settings.SettingsFragment;
import app.ui.base.BaseActivity;
import app.ui.dialogs.ActionCallback;
import app.ui.dialogs.ErrorCallback;
import app.ui.functions.CountFunctions;

import kotlin.jvm.internal.Intrinsics;

import app.rest.EkeyRestController;

import rx.Subscription;

import app.ekey.EkeyFragment;

import com.mikepenz.materialize.util.KeyboardUtil;

import repository.SwitchAction;

import scheduler.MainScheduler;

import app.schedulers.SchedulerProvider;

import java.util.Map;

import ofd.first.businesshelper.charts.ChartController;
import ofd.first.businesshelper.ui.intro.IntroActivity;
import ofd.first.businesshelper.ui.intro.LicenseActivity;
import ofd.first.businesshelper.ui.login.LoginActivity;
import ofd.first.businesshelper.ui.login.PinActivity;
import ofd.first.businesshelper.ui.services.WriteUsEmailActivity;
import ofd.first.businesshelper.ui.settings.AboutActivity;
import ofd.first.businesshelper.ui.settings.TargetSetupActivity;
import ofd.first.businesshelper.ui.statistics.OperationListActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesActivity;
import ofd.first.businesshelper.ui.statistics.RetailPlacesMapActivity;

// One click listener shared by several screens; type selects the action and target is the screen it acts on.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: codes 0 to 9 each have a branch, and any other value takes
     * the map zoom branch.
     */
    public final int type;
    /**
     * Object that the action runs against; its runtime class must match the type code.
     */
    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (type) {
            case 0: {
ChartController chartController = (ChartController) target;
                // Opens target setup from the chart screen's host activity; code 6 does the same
                // from settings.
                TargetSetupActivity.start(chartController.hostFragment.requireBaseActivity());
                return;
            }
            case 1: {
IntroActivity introActivity = (IntroActivity) target;
                // With stored credentials, the user only needs the PIN screen. Otherwise login
                // starts with NEW_TASK and CLEAR_TASK, which empties the task so that back cannot
                // return to the intro.
                if(introActivity.authDataProvider().hasCredentials()) {
                    PinActivity.Companion.start(introActivity);
                } else {
                    Intent intent= new Intent(introActivity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    introActivity.startActivity(intent);
                }
                return;
            }
            case 2: {
EkeyFragment ekeyFragment = (EkeyFragment) target;
                Map<String, String> fieldMap = ekeyFragment.getFields().toFieldMap();
                if (fieldMap != null) {
                    fieldMap.toString();
                }

                // The keyboard is hidden before either outcome, so it does not cover the Snackbar
                // or the progress overlay.
                KeyboardUtil.hideKeyboard(ekeyFragment.requireBaseActivity());

                // When the user data provider reports active, no request is sent and a short
                // Snackbar message is shown instead (-1 is LENGTH_SHORT). Otherwise the request
                // path below runs.
                if(ekeyFragment.requireBaseActivity().userDataProvider().getActive()) {
                    ViewDataBinding viewDataBinding = ekeyFragment.viewBinding;
                    if(viewDataBinding != null) {
                        Snackbar.make(viewDataBinding.getRoot(), "В демонстрационном режиме услуга \"Выпуск КЭП\" недоступна",
                                    -1).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    // Each required field is checked before use. An unset one raises
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    ProgressOverlay progressOverlay = ekeyFragment.progressBarController;
                    if(progressOverlay != null) {
                        progressOverlay.show();
                        EkeyRestController ekeyRestController = ekeyFragment.ekeyRestController;
                        if(ekeyRestController != null) {
                            Map<String, String> fieldMap2 = ekeyFragment.getFields().toFieldMap();
                            // The form fields are read again at send time. The request runs on the
                            // background scheduler and delivers on the main scheduler,
                            // SwitchAction runs on completion and on error alike, and the two
                            // callbacks receive the result or the failure.
                            Subscription disposable = ekeyRestController.service.postQesRequest(fieldMap2)
                                    .flatMap(CountFunctions.LIST_MAPPER)
                                    .subscribeOn(SchedulerProvider.background())
                                    .observeOn(MainScheduler.getMainScheduler())
                                    .doOnTerminate(new SwitchAction(ekeyFragment, 2))
                                    .subscribe(new ActionCallback(ekeyFragment, 5), new ErrorCallback(ekeyFragment, 7));
                            // The fragment holds the subscription that comes back from subscribe.
                            ekeyFragment.addSubscription(disposable);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ekeyRestController");
                            throw null;

                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarController");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
HelpFragment helpFragment = (HelpFragment) target;
                BaseActivity requireBaseActivity = helpFragment.requireBaseActivity();
                Intent intent = new Intent(requireBaseActivity, WriteUsEmailActivity.class);
                requireBaseActivity.startActivity(intent);
                // The event is reported after the email screen is started, with the user's active
                // flag passed along.
                MessageUtils.reportEvent(WriteUsEmailActivity.screenNames, requireBaseActivity.userDataProvider().getActive());
                return;
            }
            case 4: {
WriteUsEmailActivity writeUsEmailActivity = (WriteUsEmailActivity) target;
                AbstractFeedbackBinding viewBinding = writeUsEmailActivity.viewBinding;
                if (viewBinding != null) {
                    // The binding's phoneText goes to the section dialog as ARG_SECTION and must
                    // be non-null, because checkNotNull throws otherwise. The dialog also gets
                    // request code 2 and is tagged with its class name.
                    String section = viewBinding.phoneText;
                    Intrinsics.checkNotNull(section);
                    SectionDialogFragment sectionDialogFragment = new SectionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ARG_SECTION", section);
                    bundle.putInt("ARG_REQUEST_CODE", 2);
                    sectionDialogFragment.setArguments(bundle);
                    sectionDialogFragment.show(writeUsEmailActivity.getSupportFragmentManager(), SectionDialogFragment.class.getName());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                return;
            }
            case 5: {
Activity activity = (AboutActivity) target;
                activity.startActivity(new Intent(activity, LicenseActivity.class));
                return;
            }
            case 6: {
SettingsFragment settingsFragment = (SettingsFragment) target;
                TargetSetupActivity.start(settingsFragment.requireBaseActivity());
                return;
            }
            case 7: {
OperationListActivity operationListActivity = (OperationListActivity) target;
                // Applies the type filter with a fixed key string instead of one particular type.
                operationListActivity.applyTypeFilter("STUB_NAME_FOR_ALL_TRANSACTIONS");
                return;
            }
            case 8: {
RetailPlacesActivity retailPlacesActivity= (RetailPlacesActivity) target;
                FragmentActivity mActivity = retailPlacesActivity;

                ExitDialogFragment.Companion.show(mActivity.getSupportFragmentManager());
                return;
            }
            case 9: {
RetailPlacesAdapter source= (RetailPlacesAdapter) target;
                // Emits a header-click event with a null payload to anything that observes the
                // adapter's headerClicks stream.
                source.headerClicks.onNext(null);
                return;
            }
            default: {
RetailPlacesMapActivity retailPlacesMapActivity= (RetailPlacesMapActivity) target;
                // zoomOut lowers the zoom level by one step, and the camera animates to it.
                CameraUpdate update = CameraUpdateFactory.zoomOut();
                retailPlacesMapActivity.googleMap.animateCamera(update);
                return;
            }
        }
    }
}
