/*
 * Static screen that inflates its layout, shows the toolbar with an up arrow and attaches click
 * listeners to three views. Each listener receives this activity and an integer code, and the
 * listener class interprets that code; nothing here decides what a click does.
 */
package ofd.first.businesshelper.ui.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.NestedJsonBuilder;
import app.databinding.BaseReceiptHeaderBinding;
import app.period.MultiClickListener;
import app.ui.base.LockedActivity;
import app.ui.dialogs.ViewActionListener;
import app.ui.dialogs.ViewClickDispatcher;

import ofd.first.businesshelper.R;

public class AboutActivity extends LockedActivity {

    /**
     * Four-level nested-JSON name, built once when the class loads and returned by getScreenTitle.
     */
    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Настройки", "О приложении"}).toNestedJson();

    public static final String openScreenEvent = NestedJsonBuilder.fromStrings(new String[]{"Экран Настройки", "Открыт экран: О приложении"}).toNestedJson();

    public BaseReceiptHeaderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each of the three views gets a different listener class rather than one shared handler.
        binding.sumView.setOnClickListener(new ViewActionListener(this, 7));

        binding.dateView.setOnClickListener(new ViewClickDispatcher(this, 2));

        binding.fiscalIdView.setOnClickListener(new MultiClickListener(this, 5));
    }

    @Override
    public String getScreenTitle() {
        return screenName;
    }
}
