/*
 * Shows a retail place's title and address, both read as plain strings from the launching Intent,
 * with no repository call. The toolbar carries the title and an up arrow that acts as back.
 */
package ofd.first.businesshelper.ui.statistics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.core.NestedJsonBuilder;
import app.databinding.RetailPlaceInfoBinding;
import app.ui.base.LockedActivity;

import ofd.first.businesshelper.R;

public class RetailPlaceInfoActivity extends LockedActivity {

    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Статистика", "Информация о ТТ"}).toNestedJson();

    public static final String openScreenEvent = NestedJsonBuilder.fromStrings(new String[]{"Экран Статистика", "Открыт экран: Информация о ТТ"}).toNestedJson();

    public RetailPlaceInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_place_info);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Set after setSupportActionBar so it lands on this layout's toolbar; getStringExtra
        // returns null when the caller left the extra out.
        getSupportActionBar().setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
        binding.retailPlaceAddress.setText(getIntent().getStringExtra("EXTRA_ADDRESS"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves as back, returning to whichever screen started this one.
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
