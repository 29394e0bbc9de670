// Stand-in for AndroidX savedstate's ViewTreeSavedStateRegistryOwner.get: the owner tagged on the view or the nearest parent.
package app.location.ui;

import android.view.View;

public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static Object find(View view) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object owner = ((View) at).getTag(2131230924);
            if (owner != null) return owner;
        }
        return null;
    }
}
