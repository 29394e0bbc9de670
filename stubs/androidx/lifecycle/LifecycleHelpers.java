// Stand-in for AndroidX lifecycle's viewModelScope: the model's scope on the main dispatcher under a supervisor job, ended by clear; and the view-tree owners: a view's LifecycleOwner (found and set) and ViewModelStoreOwner (found).
package androidx.lifecycle;

import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;

public final class LifecycleHelpers {
    private LifecycleHelpers() {
    }

    public static CloseableCoroutineScope getViewModelScope(ViewModel model) {
        synchronized (model) {
            if (model.scope == null) {
                model.scope = new CloseableCoroutineScope(app.location.ui.ContextHelper.plus(Dispatchers.Main, CoroutineLauncher.supervisorJob()));
                if (model.cleared) model.scope.close();
            }
            return model.scope;
        }
    }

    /** The owner tagged under id on the view or its nearest parent. */
    private static Object find(android.view.View view, int id) {
        for (Object at = view; at instanceof android.view.View; at = ((android.view.View) at).getParent()) {
            Object owner = ((android.view.View) at).getTag(id);
            if (owner != null) return owner;
        }
        return null;
    }

    public static LifecycleOwner findViewTreeLifecycleOwner(android.view.View view) {
        return (LifecycleOwner) find(view, com.torravio.tracker.R.id.view_tree_lifecycle_owner);
    }

    public static Object findViewTreeViewModelStoreOwner(android.view.View view) {
        return find(view, com.torravio.tracker.R.id.view_tree_view_model_store_owner);
    }

    public static void setViewTreeLifecycleOwner(android.view.View view, LifecycleOwner owner) {
        view.setTag(com.torravio.tracker.R.id.view_tree_lifecycle_owner, owner);
    }
}
