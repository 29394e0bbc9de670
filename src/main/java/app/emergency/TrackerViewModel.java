package app.emergency;

import app.cot.CotBuilder;
import app.cot.net.AlertSender;
import app.enrollment.EnrollmentClient;
import emergency.OrientationTracker;
import emergency.TrackerEngine;
import app.settings.ChannelCode;
import app.settings.CoordinateFormat;
import app.settings.EnrollmentParameters;
import app.settings.Logger;
import app.settings.SpeedUnit;
import app.settings.TransmissionController;
import app.tls.AppContextHolder;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleHelpers;
import androidx.lifecycle.ViewModel;

import com.torravio.tracker.service.TrackingForegroundService;

import androidx.lifecycle.CloseableCoroutineScope;
import flow.ReadonlyStateFlow;
import flow.StateFlows;
import flow.MutableStateFlow;
import kotlin.collections.EmptyList;
import app.concurrent.CoroutineLauncher;
import flow.SharingStarted;
import flow.KotlinxStateFlows;
import kotlin.jvm.internal.Intrinsics;

public final class TrackerViewModel extends ViewModel {
	public final Context context;
	public final TransmissionController settings;
	public final Logger logRepository;
	public final AlertSender connectionManager;
	public final OrientationTracker locationManager;
	public final EnrollmentClient enrollmentManager;
	public final AppContextHolder certStore;
	public final TrackerEngine trackerEngine;
	public final CotBuilder cotBuilder;
	public final ReadonlyStateFlow locationState;
	public final ReadonlyStateFlow connectionState;
	public final ReadonlyStateFlow connectionStatus;
	public final ReadonlyStateFlow enrollmentState;
	public final ReadonlyStateFlow enrollmentStatus;
	public final ReadonlyStateFlow logState;
	public final ReadonlyStateFlow settingsFlow;
	public final ReadonlyStateFlow connectionHealth;
	public final ReadonlyStateFlow connectionStream;
	public final MutableStateFlow dmsFlow;
	public final ReadonlyStateFlow dmsFlowState;
	public final MutableStateFlow mpsFlow;
	public final ReadonlyStateFlow mpsFlowState;
	public final MutableStateFlow tnFlow;
	public final ReadonlyStateFlow tnFlowState;
	public final MutableStateFlow mnFlow;
	public final ReadonlyStateFlow mnFlowState;
	public final MutableStateFlow enabledFlow;
	public final ReadonlyStateFlow enabledFlowState;
	public final ReadonlyStateFlow callsignFlow;
	public final ReadonlyStateFlow flagFlow;

	public TrackerViewModel(Context context, TransmissionController settings, Logger logRepository, AlertSender connectionManager, OrientationTracker locationManager, EnrollmentClient enrollmentManager, AppContextHolder certStore, TrackerEngine trackerEngine, CotBuilder cotBuilder) {
		super();
		CloseableCoroutineScope scope;
		SharingStarted started;
		EmptyList initial;
		MutableStateFlow flow;
		CloseableCoroutineScope scopeObj;

		// Every argument is checked, with its parameter name, before any field is assigned.
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(settings, "settings");
		Intrinsics.checkNotNullParameter(logRepository, "logRepository");
		Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
		Intrinsics.checkNotNullParameter(locationManager, "locationManager");
		Intrinsics.checkNotNullParameter(enrollmentManager, "enrollmentManager");
		Intrinsics.checkNotNullParameter(certStore, "certStore");
		Intrinsics.checkNotNullParameter(trackerEngine, "trackerEngine");
		Intrinsics.checkNotNullParameter(cotBuilder, "cotBuilder");
		this.context = context;
		this.settings = settings;
		this.logRepository = logRepository;
		this.connectionManager = connectionManager;
		this.locationManager = locationManager;
		this.enrollmentManager = enrollmentManager;
		this.certStore = certStore;
		this.trackerEngine = trackerEngine;
		this.cotBuilder = cotBuilder;
		this.locationState = locationManager.locationState;
		this.connectionState = connectionManager.connectionState;
		this.connectionStatus = connectionManager.connectionStatus;
		this.enrollmentState = enrollmentManager.enrollmentState;
		this.enrollmentStatus = enrollmentManager.enrollmentStatus;
		this.logState = KotlinxStateFlows.follow(logRepository.channel);

		scope = LifecycleHelpers.getViewModelScope(this);
		started = SharingStarted.EAGERLY;
		initial = EmptyList.INSTANCE;
		// The settings-backed states start from EmptyList.INSTANCE, an empty callsign and false until their
		// sources emit.
		this.settingsFlow = StateFlows.stateIn(settings.settingsFlow, scope, started, initial);
		this.connectionHealth = connectionManager.connectionHealth;
		this.connectionStream = connectionManager.connectionStream;

		// Local selections start as DMS, MPS, TN, MN and tracking off; each MutableStateFlow is kept for writes
		// and wrapped in a ReadonlyStateFlow for readers.
		flow = StateFlows.mutableStateFlow(CoordinateFormat.DMS);
		this.dmsFlow = flow;
		this.dmsFlowState = new ReadonlyStateFlow(flow);

		flow = StateFlows.mutableStateFlow(SpeedUnit.MPS);
		this.mpsFlow = flow;
		this.mpsFlowState = new ReadonlyStateFlow(flow);

		flow = StateFlows.mutableStateFlow(ChannelCode.TN);
		this.tnFlow = flow;
		this.tnFlowState = new ReadonlyStateFlow(flow);

		flow = StateFlows.mutableStateFlow(ChannelCode.MN);
		this.mnFlow = flow;
		this.mnFlowState = new ReadonlyStateFlow(flow);

		flow = StateFlows.mutableStateFlow(Boolean.FALSE);
		this.enabledFlow = flow;
		this.enabledFlowState = new ReadonlyStateFlow(flow);

		scopeObj = LifecycleHelpers.getViewModelScope(this);
		this.callsignFlow = StateFlows.stateIn(settings.callsignFlow, scopeObj, started, "");

		scopeObj = LifecycleHelpers.getViewModelScope(this);
		this.flagFlow = StateFlows.stateIn(settings.flagFlow, scopeObj, started, Boolean.FALSE);

		// The observers are launched last, after every field is assigned, so they never read an
		// unset field of this model.
		CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(this), null, null, new StartStateObserver(this, null), 3);
		CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(this), null, null, new StartSecondaryObserver(this, null), 3);
	}

	public final void applyParams(EnrollmentParameters params) {
		Intrinsics.checkNotNullParameter(params, "params");
		// Only launches StartLocationRequest on this model's scope; the parameters are not applied
		// before this method returns.
		CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(this)
			, null
			, null
			, new StartLocationRequest(this, params, null)
			, 3);
	}

	public final void startTracking() {
		Context ctx = this.context;

		// The service is started before enabledFlow turns true, so if startForegroundService
		// throws, the flag stays false.
		ctx.startForegroundService(new Intent(ctx, TrackingForegroundService.class));

		MutableStateFlow flow = this.enabledFlow;
		flow.updateState(null, Boolean.TRUE);

		// DisableTrackingAction is launched only after the flag has been set to true.
		CoroutineLauncher.launch(LifecycleHelpers.getViewModelScope(this)
			, null
			, null
			, new DisableTrackingAction(this, null)
			, 3);
	}
}
