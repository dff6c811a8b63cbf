/*
 * Shows one event passed in through the launching Intent and looks up the retail place that event
 * belongs to. onCreate binds the event to the layout. It then asks StatsRepository for that place
 * by id on an IO thread, delivers the result on the main thread and registers the subscription
 * before asking for a refresh. The toolbar's up arrow acts as back.
 */
package ofd.first.businesshelper.ui.events;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.core.NestedJsonBuilder;
import app.databinding.ContentBaseBinding;
import rx.Subscription;
import app.schedulers.SchedulerProvider;
import app.ui.base.LockedActivity;
import app.ui.dialogs.ResultConsumer;
import app.ui.functions.ActionConsumer;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.viewmodel.EventVM;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;

import repository.StatsRepository;

import scheduler.MainScheduler;

public class EventDetailsActivity extends LockedActivity {

    /**
     * Two-level label built with NestedJsonBuilder from a category string and an event text;
     * screenName below uses the same builder with four levels.
     */
    public static final String detailsLabel = NestedJsonBuilder.fromStrings(new String[]{"Прочее", "Открыт экран: Детали события"}).toNestedJson();

    /**
     * Returned by getScreenTitle; built once when the class loads.
     */
    public static final String screenName = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя", "Экран окончания сессии", "Прочее", "Детали событий"}).toNestedJson();


    public ContentBaseBinding binding;
    public StatsRepository viewModel;

    /**
     * Built during field initialisation with this activity's Lifecycle, so it exists before
     * onCreate adds subscriptions to it.
     */
    public final LifecycleAwareUnsubscriber unsubscriber = new LifecycleAwareUnsubscriber(getLifecycle());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        EventVM event = getIntent().getParcelableExtra("ARG_EVENT_DETAILS");
        Integer retailPlaceId = event.getRetailPlaceId();

        binding.setEvent(event);
        viewModel = getDataComponent().getStatsRepository();
        // In RxJava 1 the first consumer receives each emitted place and the second receives the
        // error.
        Subscription subscription = viewModel.retailPlaceById(retailPlaceId)
                .observeOn(MainScheduler.getMainScheduler())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                        new ResultConsumer(this, 5),
                        new ActionConsumer(this, 4)
                );
        unsubscriber.addSubscription(subscription);

        // Runs only after the subscription is attached, so the lookup is already listening when a
        // refresh is requested.
        viewModel.refreshIfNeeded();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the up arrow enabled in onCreate; it behaves like the back button rather
            // than opening a parent screen.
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
