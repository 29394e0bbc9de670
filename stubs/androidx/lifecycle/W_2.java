// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory: makes a view model of the asked class.
package androidx.lifecycle;

public interface W_2 {
    U_2 create(Class<?> modelClass, extras.CreationExtras extras);
}
