/*
 * Builds the RetainedComponentViewModel that ComponentManager keeps in the activity's
 * ViewModelStore, pairing the Application's ComponentFactory with a new StateHandleHolder.
 */
package factories;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import app.location.ui.EntryPointLookup;

import di.ComponentFactory;

import emergency.StateHandleHolder;

import extras.CreationExtras;

import managers.RetainedComponentViewModel;

/**
 * Makes the retained component (kind 1, the one MainActivity uses) from the Application's
 * component of the given context.
 */
public final class ViewModelFactoryAdapter implements ViewModelProviderFactory {
    public final int kind;
    public final Object context;

    public ViewModelFactoryAdapter(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public ViewModel create(Class<?> modelClass, CreationExtras extras) {
        // context must be a Context; only its application context is used for the lookup, so the
        // component found is the Application's whichever context was passed.
        Context application = ((Context) context).getApplicationContext();
        // A fresh StateHandleHolder is made on every call, so each retained component gets its
        // own.
        return new RetainedComponentViewModel(EntryPointLookup.get(ComponentFactory.class, application), new StateHandleHolder());
    }
}
