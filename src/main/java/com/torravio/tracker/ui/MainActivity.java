/*
 * Main screen that hosts the Compose UI and feeds it three snapshot states: an SOS flag,
 * enrollment link parameters and configure parameters. onCreate sets up injection and the retained
 * view model holder, then enables edge-to-edge system bars. It then reads the launching intent for
 * the SOS action and deep links and installs the composable content. onNewIntent repeats the
 * intent handling for intents delivered later. View models are built through a factory wrapped
 * around the default one.
 */
package com.torravio.tracker.ui;

import app.settings.ConfigureParameters;

import app.settings.EnrollmentParameters;

import provider.ClientListener;

import emergency.StateHandleHolder;

import screen.InjectionListener;
import screen.MainContent;

import links.EnrollmentLinkParser;

import factories.ActivityEntryPoint;
import factories.ViewModelFactory;
import factories.ViewModelFactoryAdapter;

import app.location.ui.EntryPointLookup;
import app.location.ui.SavedStateOwners;

import components.ComponentProvider;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleHelpers;
import androidx.lifecycle.ViewModelProviderFactory;

import activity.ComponentActivity;
import activity.EdgeToEdge;
import activity.EdgeToEdgeApi28;
import activity.EdgeToEdgeApi29;
import activity.EdgeToEdgeApi30;
import activity.EdgeToEdgeBase;
import activity.SystemBarStyle;
import activity.SystemBarStyles;

import compose.ContentLayout;

import contextaware.ContextAwareHelper;

import platform.ComposeView;

import java.util.Collections;
import java.util.Objects;

import di.ActivityComponentImpl;

import extras.CreationExtras;
import extras.MutableCreationExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import keys.ViewModelKeys;

import managers.ComponentManager;
import managers.RetainedComponentViewModel;

import runtime.EqualityPolicy;
import runtime.MutableState;
import runtime.SnapshotStates;

import store.ViewModelStore;

import kotlin.text.StringsKt;

import lambdas.ComposableLambda;

public final class MainActivity extends ComponentActivity
implements ComponentProvider {

    /**
     * Used only by getComponentHolder, so that concurrent first calls create a single
     * ComponentManager.
     */
    public final Object lock;

    /**
     * Volatile so that a thread passing the first null check without the lock still sees a fully
     * built manager.
     */
    public volatile ComponentManager component;
    public boolean initialized;
    /**
     * Set only in initComponent when the application is a ComponentProvider, so it can stay null.
     */
    public StateHandleHolder viewModel;
    /**
     * The SOS flag starts false. The enrollment and configure parameters stay null until a valid
     * link of that kind arrives.
     */
    public final MutableState sosState;
    public final MutableState deepLinkState;
    public final MutableState configureState;

    public MainActivity()
    {
        super();
        this.lock = new Object();
        this.initialized = false;
        InjectionListener callback = new InjectionListener(this);
        ContextAwareHelper dispatcher = this.contextAwareHelper;
        dispatcher.getClass();
        ComponentActivity owner = dispatcher.context;
        // If the activity context is already available, the listener is called now, because adding
        // it to the list alone would miss that event.
        if (owner != null) {
            callback.onContextAvailable(owner);
        }
        dispatcher.listeners.add(callback);
        EqualityPolicy policy = EqualityPolicy.DEFAULT;
        this.sosState = SnapshotStates.mutableStateOf(false, policy);
        this.deepLinkState = SnapshotStates.mutableStateOf(null, policy);
        this.configureState = SnapshotStates.mutableStateOf(null, policy);
    }

    @Override
    public final Object getComponent(){
        return getComponentHolder().getComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        ViewModelProviderFactory defaultFactory = (ViewModelProviderFactory) this.defaultFactoryLazy.getValue();
        ActivityComponentImpl appComponent = (ActivityComponentImpl) (ActivityEntryPoint) EntryPointLookup.get(ActivityEntryPoint.class, this);
        // Wraps the default factory, which must not be null, together with the activity component.
        // The one-entry key map marks app.emergency.TrackerViewModel with TRUE.
        return new ViewModelFactory(
                new ViewModelKeys(Collections.singletonMap("app.emergency.TrackerViewModel", Boolean.TRUE)),
                Objects.requireNonNull(defaultFactory),
                appComponent);
    }

    public final ComponentManager getComponentHolder() {
        if (component == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.lock) {

                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component;
    }

    public final void initComponent(Bundle savedInstanceState) {
        // The superclass onCreate runs before the view model store and the creation extras are
        // used below.
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof ComponentProvider) {
            ComponentManager retainedManager = (ComponentManager) this.getComponentHolder().delegate;
            ComponentActivity owner = retainedManager.activity;
            ComponentActivity context = (ComponentActivity) retainedManager.delegate;
            ViewModelFactoryAdapter factory = new ViewModelFactoryAdapter(1, context);
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            // Fetches the retained view model from the store, creating it through the adapter
            // factory if it is absent, and keeps the state handle holder it carries.
            viewModel = ((RetainedComponentViewModel) new ClientListener(store, factory, extras)
                    .get(Reflection.getOrCreateKotlinClass(RetainedComponentViewModel.class))).stateHandleHolder;
            // Extras are filled only when empty. onDestroy resets them to null, so the next
            // creation fills them again with this activity's defaults.
            if (viewModel.extras == null) {
                viewModel.extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    public final void handleDeepLink(Intent intent) {
        // Returns silently unless the intent is a VIEW action whose data uses the app's custom
        // scheme.
        if (intent == null) return;
        if (!"android.intent.action.VIEW".equals(intent.getAction())) return;
        Uri data = intent.getData();
        if (data == null) return;
        if (!"opentaktracker".equals(data.getScheme())) return;
        String host = data.getHost();
        // A missing host becomes empty and goes to the enrollment branch, as does every host other
        // than configure.
        if (host == null) host = "";
        if (host.equals("configure")) {
            String uri = data.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            ConfigureParameters config;
            try {
                // The link text is parsed again, so any exception from parsing or reading the
                // query is caught and turned into error parameters.
                Uri parsed = Uri.parse(uri);
                String callsign = parsed.getQueryParameter("callsign");
                if (callsign == null) callsign = "";
                String team = parsed.getQueryParameter("team");
                if (team == null) team = "";
                String role = parsed.getQueryParameter("role");
                if (role == null) role = "";
                // For a link ending in ?callsign=Alpha, team and role become empty strings, but
                // callsign is not blank, so parameters with those three values are built. Only
                // when all three are blank is an error object built.
                if (StringsKt.isBlank(callsign) && StringsKt.isBlank(team) && StringsKt.isBlank(role)) {
                    config = new ConfigureParameters(null, null, null, "No callsign, team, or role provided", 7);
                } else {
                    config = new ConfigureParameters(callsign, team, role, null, 24);
                }
            } catch (Exception e) {
                config = new ConfigureParameters(null, null, null, "Invalid URI: " + e.getMessage(), 7);
            }
            // Only parameters that report themselves valid are published. Others are dropped
            // without any feedback to the UI.
            if (config.isValid) {
                configureState.setValue(config);
            }
        } else {
            String uri = data.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
            // Every other host goes to EnrollmentLinkParser, and its result is published under the
            // same validity rule.
            EnrollmentParameters params = EnrollmentLinkParser.parse(uri);
            if (params.isValid) {
                deepLinkState.setValue(params);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.initComponent(savedInstanceState);

        int lightScrim = EdgeToEdge.defaultLightScrim;
        SystemBarStyle lightStyle = new SystemBarStyle(
                0, 0, SystemBarStyles.detectDarkMode);
        SystemBarStyle darkStyle = new SystemBarStyle(
                EdgeToEdge.defaultLightScrim, EdgeToEdge.defaultDarkScrim, SystemBarStyles.detectDarkMode);

        View view = this.getWindow().getDecorView();

        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");

        Resources e =
                view.getResources();
        Intrinsics.checkNotNullExpressionValue(e, "view.resources");
        boolean isDarkMode = (Boolean)SystemBarStyles.detectDarkMode.invoke(e);
        Resources e1 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(e1, "view.resources");
        boolean isNightMode = (Boolean)SystemBarStyles.detectDarkMode.invoke(e1);
        EdgeToEdgeBase impl;

        // The edge-to-edge helper is chosen by platform level: 30 and up, 29, 28, or the base
        // version for anything older.
        if (Build.VERSION.SDK_INT >= 30){
            impl = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new EdgeToEdgeApi29();

        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new EdgeToEdgeApi28();

        } else
            impl = new EdgeToEdgeBase();

        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");

        impl.setUp(lightStyle,darkStyle, window, view, isDarkMode, isNightMode);
        Window window2 = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        impl.adjustLayoutInDisplayCutoutMode(window2);

        Intent intent = getIntent();
        // SOS is written on every creation. It is true only when the launching intent carries the
        // SOS action, and false for a null intent or any other action.
        boolean isSos = "com.torravio.tracker.ACTION_SOS".equals(intent != null ? intent.getAction() : null);
        sosState.setValue(isSos);
        handleDeepLink(getIntent());

            MainContent wrapper = new MainContent(this, 1);
            ComposableLambda lambdaInstance = new ComposableLambda(1667813393, wrapper, true);
        ViewGroup.LayoutParams defaultParams = ContentLayout.defaultParams;
        // Reuse an existing ComposeView, otherwise install a new one with the view tree owners set
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // When the first child of the content frame is already a ComposeView, it only gets new
        // content, and no owners are set and no view is added.
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(lambdaInstance);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(lambdaInstance);
            View decorView = getWindow().getDecorView();
            // The activity becomes the lifecycle owner on the decor view only when none is found,
            // so an existing owner is not replaced.
            if (LifecycleHelpers.findViewTreeLifecycleOwner(decorView) == null) {
                LifecycleHelpers.setViewTreeLifecycleOwner(decorView, this);
            }
            // Each of the two tags is set to the activity only when its owner lookup on the decor
            // view returns null.
            if (LifecycleHelpers.findViewTreeViewModelStoreOwner(decorView) == null) {
                decorView.setTag(2131230925, this);
            }
            if (SavedStateOwners.find(decorView) == null) {
                decorView.setTag(2131230924, this);
            }
            setContentView(composeView, ContentLayout.defaultParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent can only turn SOS on. A non-SOS intent leaves the current value
        // unchanged.
        if ("com.torravio.tracker.ACTION_SOS".equals(intent.getAction())) {
            sosState.setValue(true);
        }
        handleDeepLink(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when initComponent never set the holder.
        if (viewModel != null) {
            viewModel.extras = null;
        }
    }
}
