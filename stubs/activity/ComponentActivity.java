// Stand-in for AndroidX's ComponentActivity: an Activity with a lifecycle, a ViewModelStore kept across recreation, a default view model factory and creation extras, and context-available listeners.
package activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviderFactory;

import contextaware.ContextAwareHelper;

import extras.CreationExtras;
import extras.MutableCreationExtras;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import store.ViewModelStore;
import androidx.lifecycle.ViewModel;

public class ComponentActivity extends Activity implements LifecycleOwner {
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    /** Makes view models by their no-argument constructor. */
    public final kotlin.Lazy<ViewModelProviderFactory> defaultFactoryLazy = kotlin.LazyKt.lazy(() -> (modelClass, extras) -> {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    });
    private final Registry lifecycle = new Registry(this);
    private ViewModelStore viewModelStore;

    /** The lifecycle: its state follows the activity's callbacks, and each observer hears every event. */
    public static final class Registry extends Lifecycle {
        private final LifecycleOwner owner;
        private final List<LifecycleEventObserver> observers = new CopyOnWriteArrayList<>();
        private volatile State state = State.INITIALIZED;

        Registry(LifecycleOwner owner) {
            this.owner = owner;
        }

        /** A new observer first hears the events that brought the lifecycle to where it is. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver listener = (LifecycleEventObserver) observer;
            observers.add(listener);
            for (Event event : new Event[]{Event.ON_CREATE, Event.ON_START, Event.ON_RESUME}) {
                if (state != State.DESTROYED && state.isAtLeast(event.getTargetState())) listener.onStateChanged(owner, event);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void handle(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : observers) observer.onStateChanged(owner, event);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The store, taken over from the instance before a recreation, else new. */
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    public ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return defaultFactoryLazy.getValue();
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras(null);
        extras.set(android.app.Application.class, getApplication());
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextAwareHelper.dispatchOnContextAvailable(this);
        super.onCreate(savedInstanceState);
        lifecycle.handle(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handle(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handle(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handle(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    /** The view models are cleared unless the activity is only being recreated. */
    @Override
    protected void onDestroy() {
        lifecycle.handle(Lifecycle.Event.ON_DESTROY);
        contextAwareHelper.clearAvailableContext();
        if (!isChangingConfigurations() && viewModelStore != null) viewModelStore.clear();
        super.onDestroy();
    }
}
