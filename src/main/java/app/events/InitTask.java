/*
 * Startup Callable that chains two asynchronous steps onto the core's readiness task and, when
 * collectEnabled is set, queues a collection job on the report controller's background executor.
 * The constructor only captures collaborators, and call() does all the work and returns null. The
 * chained steps run on the supplied executor, each starting only after the previous task succeeds.
 */
package app.events;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import startup.ChartStyle;
import startup.SettingsStep;
import startup.StartupCore;

import reporting.RetailPlaceInfoFragment;
import reporting.OperationTypeRegistry;
import reporting.ReportController;

import config.SettingsProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class InitTask implements Callable
{
	public final boolean collectEnabled;
	public final ExecutorService executor;
	public final SettingsProvider options;
	public final ReportController settings;
	public final StartupCore app;
	
	public InitTask(StartupCore core, ExecutorService service, SettingsProvider opts, boolean flag, ReportController controller)
	{
		app = core;
		executor = service;
		options = opts;
		collectEnabled = flag;
		settings = controller;
	}

	@Override
	public Object call() throws Exception
	{
		StartupCore core = app;
		ExecutorService service = executor;
		SettingsProvider opts = options;
		
		FirebaseApp handle = core.appHandle;
		// The application id from the FirebaseApp options is handed to the ChartStyle step.
		String appId = handle.getOptions().getApplicationId();
		
		// With onSuccessTask, SettingsStep runs only if readiness succeeds and ChartStyle only if
		// SettingsStep's task succeeds, so a failure at any stage skips the later ones; the chain
		// is not kept, so call() returns without waiting for it.
		core.readiness.getTask().onSuccessTask(service, new SettingsStep(core, opts)).onSuccessTask(service, new ChartStyle(core, appId, opts, service));
		
		if (collectEnabled)
		{
			ReportController ac = settings;
			SettingsProvider o = options;
			
			Executor exec = ac.backgroundExecutor;
			RetailPlaceInfoFragment collectTask = new RetailPlaceInfoFragment(ac, o);
			TaskCompletionSource t = new TaskCompletionSource<>();
			// The job runs on the controller's own backgroundExecutor, not on the executor given
			// to this task.
			exec.execute(new OperationTypeRegistry(collectTask, t));
		}
		
		return null;
	}
}
