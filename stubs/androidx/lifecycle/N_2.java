// Stand-in for AndroidX lifecycle's viewModelScope (h): the model's scope on the main dispatcher under a supervisor job, ended by clear.
package androidx.lifecycle;

public final class N_2 {
    private N_2() {
    }

    public static g2.a_2 h(U_2 model) {
        synchronized (model) {
            if (model.scope == null) {
                model.scope = new g2.a_2(app.location.ui.ContextHelper.c(w4.C_2.main, w4.w_2.b()));
                if (model.cleared) model.scope.close();
            }
            return model.scope;
        }
    }
}
