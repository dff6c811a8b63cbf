/*
 * Hosts RetailPlaceDetailsFragment. start launches the screen with the retail place as a
 * Parcelable extra and reports openScreenEvent with the user's active flag. onCreate reads that
 * extra back, finishes at once when it is absent, and otherwise adds the fragment to fl_container.
 */
package ofd.first.businesshelper.ui.statistics;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.NestedJsonBuilder;
import app.ipc.MessageUtils;
import app.kkm.ui.RetailPlaceDetailsFragment;
import app.ui.base.BaseActivity;
import app.ui.base.LockedActivity;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.RetailPlaceVM;

public class RetailPlaceDetailsActivity extends LockedActivity {

    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Статистика", "По ТТ"}).toNestedJson();

    public static final String openScreenEvent = NestedJsonBuilder.fromStrings(new String[]{"Экран Статистика", "Открыт экран: Статистика по ТТ"}).toNestedJson();

    public RetailPlaceVM retailPlace;

    /**
     * The event is reported right after startActivity returns, before the new screen is created.
     */
    public static void start(BaseActivity activity, RetailPlaceVM retailPlace) {
        Intent intent = new Intent(activity, RetailPlaceDetailsActivity.class);
        intent.putExtra("EXTRA_RETAIL_PLACE", retailPlace);
        activity.startActivity(intent);
        MessageUtils.reportEvent(openScreenEvent, activity.userDataProvider().getActive());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_retail_place_details);

        retailPlace = getIntent().getParcelableExtra("EXTRA_RETAIL_PLACE");
        // A missing extra closes the screen before any fragment transaction begins.
        if (retailPlace == null) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is created without arguments.
        transaction.add(R.id.fl_container, new RetailPlaceDetailsFragment());
        transaction.commit();
    }

    @Override
    public String getScreenTitle() {
        return screenName;
    }
}
