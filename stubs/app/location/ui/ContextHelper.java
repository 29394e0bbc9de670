// Stand-in for Kotlin's coroutine context arithmetic (plus, minusKey, get) for single elements and joined contexts.
package app.location.ui;

import app.coroutine.ContextElement;
import app.coroutine.ContextKey;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import functions.ComposableFunction2;
import java.util.ArrayList;
import java.util.List;

public final class ContextHelper {
    private ContextHelper() {
    }

    /** Elements of right replace those of left with the same key. */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        // Unlike Kotlin's CoroutineContext.plus, no element is moved: Kotlin keeps the
        // ContinuationInterceptor last, while here the order is left's surviving elements followed
        // by right's.
        if (right == EmptyContext.instance) return left;
        List<ContextElement> elements = new ArrayList<>();
        for (ContextElement element : elementsOf(left)) {
            if (right.get(element.getKey()) == null) elements.add(element);
        }
        elements.addAll(elementsOf(right));
        return of(elements);
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        return element.getKey() == key ? EmptyContext.instance : element;
    }

    public static ContextElement get(ContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    static List<ContextElement> elementsOf(CoroutineContext context) {
        List<ContextElement> elements = new ArrayList<>();
        context.fold(null, (ComposableFunction2) (acc, element) -> elements.add((ContextElement) element));
        return elements;
    }

    static CoroutineContext of(List<ContextElement> elements) {
        if (elements.isEmpty()) return EmptyContext.instance;
        return elements.size() == 1 ? elements.get(0) : new Joined(elements);
    }

    /** Two or more elements with distinct keys. */
    static final class Joined implements CoroutineContext {
        final List<ContextElement> elements;

        Joined(List<ContextElement> elements) {
            this.elements = elements;
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return ContextHelper.plus(this, context);
        }

        @Override
        public Object fold(Object initial, ComposableFunction2 operation) {
            Object acc = initial;
            for (ContextElement element : elements) acc = operation.invoke(acc, element);
            return acc;
        }

        @Override
        public CoroutineContext minusKey(ContextKey key) {
            List<ContextElement> rest = new ArrayList<>(elements);
            rest.removeIf(element -> element.getKey() == key);
            return of(rest);
        }

        @Override
        public ContextElement get(ContextKey key) {
            for (ContextElement element : elements) if (element.getKey() == key) return element;
            return null;
        }
    }
}
