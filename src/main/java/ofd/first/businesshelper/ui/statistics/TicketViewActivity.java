/*
 * Loads a ticket PDF for the transaction described in the launching Intent. onCreate sets the
 * toolbar title from ARG_TRANSACTION_DESC, shows the progress overlay and picks a PDF source. When
 * getActive() is true, the source is an immediate IllegalStateException. Otherwise, it is a
 * TicketPdfFetcher for ARG_TICKET_ID wrapped by the transactions client's withRelogin. The result
 * goes to ActionConsumer and any error to ActionCallback, both on the main thread, and the
 * subscription is held by a lifecycle-bound unsubscriber.
 */
package ofd.first.businesshelper.ui.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import auth.base.KkmTransactionsClient;
import auth.base.TicketPdfFetcher;
import app.ui.base.LockedActivity;
import app.core.NestedJsonBuilder;
import app.core.ProgressOverlay;
import app.databinding.PdfBaseBinding;
import app.ui.dialogs.ActionCallback;
import app.ui.functions.ActionConsumer;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import ofd.first.businesshelper.R;
import ofd.first.businesshelper.utils.LifecycleAwareUnsubscriber;

public class TicketViewActivity extends LockedActivity {
	
	public static final String SCREEN_EVENT_NAMES = NestedJsonBuilder.fromStrings(new String[]{"Прочее",
			"Открыт экран: Просмотр чека"}).toNestedJson();
	
	public static final String SCREEN_NAMES = NestedJsonBuilder.fromStrings(new String[]{"Сессии пользователя",
			"Экран окончания сессии", "Прочее", "Просмотр чека"}).toNestedJson();
	
	public final LifecycleAwareUnsubscriber unsubscriber;
	public PdfBaseBinding binding;
	public ProgressOverlay loadingController;
	public KkmTransactionsClient ticketViewModel;
	
	public TicketViewActivity() {
		unsubscriber = new LifecycleAwareUnsubscriber(getLifecycle());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_view);
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getIntent().getStringExtra("ARG_TRANSACTION_DESC"));
		
		ticketViewModel = getRestComponent().transactionsClient();
		loadingController = new ProgressOverlay(binding.includedBinding);
		
		Intent intent = getIntent();
		// getStringExtra gives null if the Intent has no ARG_TICKET_ID, and the value is passed on
		// as is.
		String ticketId = intent.getStringExtra("ARG_TICKET_ID");
		
		loadingController.show();
		// A raw Observable type, so both sources fit one variable.
		Observable pdfSource;
		// In demo mode the PDF is not requested, the subscriber gets an error instead
		if (ticketViewModel.getUserData().getActive()) {
			// This source emits only the error, so ActionCallback runs as soon as it is subscribed
			// and ActionConsumer never does.
			pdfSource = Observable.error(new IllegalStateException("PDF downloading is disabled in demo mode"));
		}
		else {
			pdfSource = ticketViewModel.withRelogin(new TicketPdfFetcher(ticketViewModel, ticketId));
		}
		
		Subscription pdfViewerSubscription = pdfSource
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new ActionConsumer(this, 10),
						new ActionCallback(this, 11));
		
		unsubscriber.addSubscription(pdfViewerSubscription);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Home acts as Back and then falls through to the shared return true.
			case android.R.id.home:
				this.onBackPressed();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public String getScreenTitle() {
		return SCREEN_NAMES;
	}
}
