/*
 * Hosts KkmDetailsFragment. onCreate reads the KKM from the Intent extra and finishes at once when
 * it is absent. Otherwise it places the fragment in fl_container only on first creation, so after
 * recreation the fragment manager's restored copy stays in place.
 */
package ofd.first.businesshelper.ui.statistics;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.NestedJsonBuilder;
import app.kkm.ui.KkmDetailsFragment;
import app.ui.base.LockedActivity;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;

public class KkmDetailsActivity extends LockedActivity {

    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Статистика", "По ККТ"}).toNestedJson();

    public static final String openScreenEvent = NestedJsonBuilder.fromStrings(new String[]{"Экран Статистика", "Открыт экран: Статистика по ККТ"}).toNestedJson();

    public KkmVM kkm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kkm_details);

        kkm = getIntent().getParcelableExtra("EXTRA_KKM");
        // Without the extra the screen closes and returns before any fragment transaction starts.
        if (kkm == null) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A recreated screen keeps its restored fragment.
        if (savedInstanceState == null) transaction.add(R.id.fl_container, new KkmDetailsFragment());
        // Committed in both cases; after recreation the transaction is empty.
        transaction.commit();
    }

    @Override
    public String getScreenTitle() {
        return screenName;
    }
}
