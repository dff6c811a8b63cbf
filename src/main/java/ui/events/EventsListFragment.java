/*
 * Shows the event history for a date range, with pull-to-refresh. The range starts as the last 30
 * days. loadEvents fetches events on an io thread (sample data in demo mode), then
 * SubscriberCallback turns the result into day-grouped rows for EventsAdapter, while
 * RefreshListener and showError handle refreshes and failures. Date picker results arrive in
 * onActivityResult, which updates one end of the range, rebinds the range row and reloads. onStart
 * subscribes to row clicks so each click opens the details screen.
 */
package ui.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.dialogs.ViewActionListener;
import auth.base.HistoryFetcher;
import auth.base.TaxpayerMobileClient;
import app.core.ErrorHandler;
import app.core.NestedJsonBuilder;
import app.databinding.BaseEventsBinding;
import app.ipc.MessageUtils;
import app.ui.functions.ResponseFunctions;
import app.ui.base.BaseFragment;

import rx.Subscription;

import ofd.first.businesshelper.R;
import ofd.first.businesshelper.model.response.EventsResponse;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class EventsListFragment extends BaseFragment {
    /**
     * Screen name and analytics label are nested JSON built from path segments; getScreenName
     * returns the first, and onViewCreated reports the second.
     */
    public static final String screenTitle = NestedJsonBuilder.fromStrings(new String[]{
            "Сессии пользователя",
            "Экран окончания сессии",
            "Прочее",
            "Список событий"})
            .toNestedJson();
    public static final String analyticsScreen = NestedJsonBuilder.fromStrings(new String[]{
            "Прочее",
            "Открыт экран: Список событий"})
            .toNestedJson();

    /**
     * Both bounds hold a local wall-clock time encoded as UTC millis, and every reader decodes
     * with DateTimeZone.UTC, so the same calendar day comes back.
     */
    public Long fromDate;
    public Long toDate;

    public EventsAdapter adapter;
    public TaxpayerMobileClient viewModel;

    /**
     * Built from this fragment's lifecycle at construction; onStart adds the click subscription to
     * its stop list.
     */
    public final LifecycleAwareUnsubscriber unsubscriber = new LifecycleAwareUnsubscriber(
            getLifecycle());

    public BaseEventsBinding binding;

    @Override
    public String getScreenName() {
        return screenTitle;
    }

    public EventsListFragment() {
        //default dates
        LocalDateTime dateFrom = LocalDateTime.now().minusDays(30);
        LocalDateTime dateTo = LocalDateTime.now();
        // The current local time is read as if it were UTC, so e.g. 14:00 on the device is stored
        // as 14:00 UTC, thirty days earlier for fromDate.
        this.fromDate = dateFrom.toDateTime(DateTimeZone.UTC).getMillis();
        this.toDate = dateTo.toDateTime(DateTimeZone.UTC).getMillis();
    }

    /**
     * The spinner is always stopped, but the error goes to ErrorHandler only while the fragment is
     * resumed, so failures arriving in the background are not shown.
     */
    public static void showError(EventsListFragment fragment, Throwable error) {
        fragment.binding.swipeRefresh.setRefreshing(false);
        if (fragment.isResumed()) {
            ErrorHandler.of(fragment.requireBaseActivity()).handle(error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onViewCreated, so viewModel is set before the first loadEvents.
        viewModel = requireBaseActivity().getRestComponent().taxpayerClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_events_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gather analytics data
        MessageUtils.reportEvent(analyticsScreen, requireBaseActivity().userDataProvider().getActive());

        // binding must be assigned before loadEvents, which uses swipeRefresh.
        binding = (BaseEventsBinding) androidx.databinding.DataBindingUtil.bind(view);

        adapter = new EventsAdapter(new NoOpFilter());

        //Tell the RecyclerView to use the LayoutManager we made and the adapter we just setup
        binding.eventsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.eventsList.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));


        //checking if user in demo mode
        if(requireBaseActivity().userDataProvider().getActive()) {
            binding.exitDemoLayout.setOnClickListener(new ViewActionListener(this, 2));
        } else {
            binding.exitDemoLayout.setVisibility(View.GONE);
        }

        loadEvents();
    }

    @Override
    public void onStart() {
        super.onStart();

        // every click on an event opens its details screen
        Subscription subscription = adapter.selectionSubject
                .asObservable()
                .subscribe(new SubscriberCallback(this, 0));
        unsubscriber.getStopSubscriptions().add(subscription);
    }

    // load events observable, and subscribes to the updates
    public void loadEvents() {
        binding.swipeRefresh.setRefreshing(true);

        TaxpayerMobileClient client = viewModel;
        // Both bounds are sent as yyyy-MM-dd days, with the upper one shifted a day past toDate;
        // e.g. a toDate on the 10th is sent as the 11th.
        String from = new LocalDateTime(fromDate, DateTimeZone.UTC).toString("yyyy-MM-dd");
        String to = new LocalDateTime(toDate, DateTimeZone.UTC).plusDays(1).toString("yyyy-MM-dd");
        Integer offset = 0;
        // Offset 0 with Integer.MAX_VALUE as the limit requests every event in the range in one
        // call.
        Integer limit = Integer.MAX_VALUE;
        // in demo mode the events come from the bundled sample data
        addSubscription(
                (client.getUserData().getActive()
                        ? client.getDemoData().readList("demodata/events.json", EventsResponse.class).map(ResponseFunctions.DATE_SHIFTER)
                        : client.withRelogin(new HistoryFetcher(client, from, to, offset, limit)))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(
                                new SubscriberCallback(this, 1),
                                new RefreshListener(this)
                        )
        );
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        //если выбрали дату в диалоге выбора даты, который вызван по нажатию на элемент
        //"диапазон дат"
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 expects START_DATE_CHOICE and code 2 expects END_DATE_CHOICE; a result
            // missing the expected extra is ignored, and any other request code throws.
            switch (requestCode) {
                case 1:
                    if (data.hasExtra("ofd.first.businesshelper.extra.START_DATE_CHOICE")) {
                        fromDate = data.getLongExtra("ofd.first.businesshelper.extra.START_DATE_CHOICE", 0);

                        // Position 0 is the date-range row, so rebinding it shows the new date
                        // before the reload finishes.
                        adapter.notifyItemChanged(0);

                        //загружаем события с выбранной начальной датой
                        loadEvents();
                    }
                    break;
                case 2:
                    if (data.hasExtra("ofd.first.businesshelper.extra.END_DATE_CHOICE")) {
                        toDate = data.getLongExtra("ofd.first.businesshelper.extra.END_DATE_CHOICE", 0);

                        adapter.notifyItemChanged(0);

                        //загружаем события с выбранной конечной датой
                        loadEvents();
                    }
                    break;
                default:
                    throw new RuntimeException("Unexpected dialog result");
            }
        }
    }

    /**
     * The DateRangeListener bound to the adapter's date-range row; it adds nothing but a reference
     * to this fragment.
     */
    public class NoOpFilter implements DateRangeListener {
        public final EventsListFragment eventsListFragment = EventsListFragment.this;
    }
}
