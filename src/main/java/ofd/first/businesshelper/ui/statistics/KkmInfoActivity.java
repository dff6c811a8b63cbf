/*
 * Shows one KKM read from the Intent extra. The data-bound layout gets the KKM as its view model,
 * the toolbar title becomes the KKM's name, and the up arrow acts as back.
 */
package ofd.first.businesshelper.ui.statistics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.core.NestedJsonBuilder;
import app.databinding.KkmInfoBinding;
import app.ui.base.LockedActivity;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.KkmVM;

public class KkmInfoActivity extends LockedActivity {

    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Статистика", "Информация о ККТ"}).toNestedJson();

    public static final String openScreenEvent = NestedJsonBuilder.fromStrings(new String[]{"Экран Статистика", "Открыт экран: Информация о ККТ"}).toNestedJson();

    public KkmInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_kkm_info);

        KkmVM kkm = getIntent().getParcelableExtra("EXTRA_KKM");

        // The layout's fields and the toolbar title below both come from this same KkmVM instance.
        binding.setViewModel(kkm);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setSupportActionBar, because only then does getSupportActionBar refer to
        // this layout's toolbar; the KKM name replaces the default title.
        getSupportActionBar().setTitle(kkm.getKkmName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getScreenTitle() {
        return screenName;
    }
}
