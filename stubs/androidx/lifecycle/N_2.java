// Stand-in for AndroidX lifecycle's viewModelScope (h): the model's scope on the main dispatcher under a supervisor job, ended by clear; and the view-tree owners: e and i get and set a view's LifecycleOwner, f gets its ViewModelStoreOwner.
package androidx.lifecycle;

import app.concurrent.CoroutineLauncher;
import coroutines.Dispatchers;

public final class N_2 {
    private N_2() {
    }

    public static androidx.lifecycle.CloseableCoroutineScope h(U_2 model) {
        synchronized (model) {
            if (model.scope == null) {
                model.scope = new androidx.lifecycle.CloseableCoroutineScope(app.location.ui.ContextHelper.c(Dispatchers.Main, CoroutineLauncher.supervisorJob()));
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

    public static LifecycleOwner e(android.view.View view) {
        return (LifecycleOwner) find(view, com.torravio.tracker.R.id.view_tree_lifecycle_owner);
    }

    public static Object f(android.view.View view) {
        return find(view, com.torravio.tracker.R.id.view_tree_view_model_store_owner);
    }

    public static void i(android.view.View view, LifecycleOwner owner) {
        view.setTag(com.torravio.tracker.R.id.view_tree_lifecycle_owner, owner);
    }
}
