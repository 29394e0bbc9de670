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

import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import com.torravio.tracker.service.TrackingForegroundService;

import g2.a_2;
import z4.A_2;
import z4.F_2;
import z4.I_2;
import z4.S_2;
import kotlin.collections.EmptyList;

public final class TrackerViewModel extends U_2 {
	public final Context context;
	public final TransmissionController settings;
	public final Logger logRepository;
	public final AlertSender connectionManager;
	public final OrientationTracker locationManager;
	public final EnrollmentClient enrollmentManager;
	public final AppContextHolder certStore;
	public final TrackerEngine trackerEngine;
	public final CotBuilder cotBuilder;
	public final A_2 locationState;
	public final A_2 connectionState;
	public final A_2 connectionStatus;
	public final A_2 enrollmentState;
	public final A_2 enrollmentStatus;
	public final A_2 logState;
	public final A_2 settingsFlow;
	public final A_2 connectionHealth;
	public final A_2 connectionStream;
	public final S_2 dmsFlow;
	public final A_2 dmsFlowState;
	public final S_2 mpsFlow;
	public final A_2 mpsFlowState;
	public final S_2 tnFlow;
	public final A_2 tnFlowState;
	public final S_2 mnFlow;
	public final A_2 mnFlowState;
	public final S_2 enabledFlow;
	public final A_2 enabledFlowState;
	public final A_2 callsignFlow;
	public final A_2 flagFlow;

	public TrackerViewModel(Context context, TransmissionController settings, Logger logRepository, AlertSender connectionManager, OrientationTracker locationManager, EnrollmentClient enrollmentManager, AppContextHolder certStore, TrackerEngine trackerEngine, CotBuilder cotBuilder) {
		super();
		a_2 scope;
		z4.g_2 dispatcher;
		EmptyList initial;
		S_2 flow;
		a_2 scopeObj;

		// Every argument is checked, with its parameter name, before any field is assigned.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "settings");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logRepository, "logRepository");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionManager, "connectionManager");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationManager, "locationManager");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(enrollmentManager, "enrollmentManager");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certStore, "certStore");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackerEngine, "trackerEngine");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cotBuilder, "cotBuilder");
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
		this.logState = z4.StateFlows.follow(logRepository.channel);

		scope = N_2.h(this);
		dispatcher = I_2.a;
		initial = EmptyList.INSTANCE;
		// The settings-backed states start from EmptyList.INSTANCE, an empty callsign and false until their
		// sources emit.
		this.settingsFlow = F_2.l(settings.settingsFlow, scope, dispatcher, initial);
		this.connectionHealth = connectionManager.connectionHealth;
		this.connectionStream = connectionManager.connectionStream;

		// Local selections start as DMS, MPS, TN, MN and tracking off; each S_2 is kept for writes
		// and wrapped in an A_2 for readers.
		flow = F_2.b(CoordinateFormat.DMS);
		this.dmsFlow = flow;
		this.dmsFlowState = new A_2(flow);

		flow = F_2.b(SpeedUnit.MPS);
		this.mpsFlow = flow;
		this.mpsFlowState = new A_2(flow);

		flow = F_2.b(ChannelCode.TN);
		this.tnFlow = flow;
		this.tnFlowState = new A_2(flow);

		flow = F_2.b(ChannelCode.MN);
		this.mnFlow = flow;
		this.mnFlowState = new A_2(flow);

		flow = F_2.b(Boolean.FALSE);
		this.enabledFlow = flow;
		this.enabledFlowState = new A_2(flow);

		scopeObj = N_2.h(this);
		this.callsignFlow = F_2.l(settings.callsignFlow, scopeObj, dispatcher, "");

		scopeObj = N_2.h(this);
		this.flagFlow = F_2.l(settings.flagFlow, scopeObj, dispatcher, Boolean.FALSE);

		// The observers are launched last, after every field is assigned, so they never read an
		// unset field of this model.
		w4.w_2.q(N_2.h(this), null, null, new StartStateObserver(this, null), 3);
		w4.w_2.q(N_2.h(this), null, null, new StartSecondaryObserver(this, null), 3);
	}

	public final void applyParams(EnrollmentParameters params) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
		// Only launches StartLocationRequest on this model's scope; the parameters are not applied
		// before this method returns.
		w4.w_2.q(N_2.h(this)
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

		S_2 flow = this.enabledFlow;
		flow.h(null, Boolean.TRUE);

		// DisableTrackingAction is launched only after the flag has been set to true.
		w4.w_2.q(N_2.h(this)
			, null
			, null
			, new DisableTrackingAction(this, null)
			, 3);
	}
}
