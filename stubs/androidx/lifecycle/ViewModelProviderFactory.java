// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory: makes a view model of the asked class.
package androidx.lifecycle;

public interface ViewModelProviderFactory {
    ViewModel create(Class<?> modelClass, extras.CreationExtras extras);
}
