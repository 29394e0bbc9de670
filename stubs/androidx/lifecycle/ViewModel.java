// Stand-in for AndroidX lifecycle's ViewModel: keeps its viewModelScope and closes it on clear.
package androidx.lifecycle;

public abstract class ViewModel {
    public CloseableCoroutineScope scope;
    public boolean cleared;

    protected void onCleared() {
    }

    public void clear() {
        cleared = true;
        synchronized (this) {
            if (scope != null) scope.close();
        }
        onCleared();
    }
}
