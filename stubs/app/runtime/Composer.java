// Stand-in for Compose's runtime Composer: runs the composable lambdas, keeps remembered values by group path, recomposes on state changes and emits plain Android views.
package app.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each pass runs the root content from the top and builds the views afresh; what must outlive a
 * pass (remembered values, AndroidView views, effects) sits in slots keyed by the group path.
 * Nothing is skipped, so isSkipping is always false.
 */
public class Composer {
    /** The composer whose pass is running on this thread; states read during it register with it. */
    static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    /** Something kept in a slot that must hear when its group leaves the composition. */
    public interface Forgettable {
        void onForgotten();
    }

    /** A layout node between startReusableNode and its first child or end: its view waits for the policy. */
    public static final class Node {
        public Object policy;
        public Object modifier;
        View view;
    }

    final class Group {
        final Group parent;
        final String path;
        final int hash;
        final boolean inserting;
        final HashMap<String, Integer> childCounts = new HashMap<>();
        /** The view this group's children go into; null: the enclosing group's. */
        ViewGroup container;
        Node node;
        int cursor;
        int pending = -1;

        Group(Group parent, Object key, ViewGroup container) {
            this.parent = parent;
            String name = String.valueOf(key);
            if (parent == null) {
                path = name;
                hash = 0;
            } else {
                int n = parent.childCounts.merge(name, 1, Integer::sum);
                path = parent.path + "/" + name + "#" + n;
                hash = Integer.rotateLeft(parent.hash, 3) ^ name.hashCode();
            }
            this.inserting = (parent != null && parent.inserting) || !slots.containsKey(path);
            this.container = container;
        }
    }

    public int compoundKeyHash;
    public boolean inserting;

    private final HashMap<String, ArrayList<Object>> slots = new HashMap<>();
    private final HashSet<String> visited = new HashSet<>();
    private final List<Runnable> afterPass = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Group group;
    private ViewGroup root;
    private Object content;
    private boolean scheduled;
    private boolean again;
    private final Context context;

    public Composer(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    // ---- the pass --------------------------------------------------------------------------

    /** Composes content into root, replacing what the last pass put there. */
    public final void compose(ViewGroup root, Object content) {
        this.root = root;
        this.content = content;
        recompose();
    }

    /** Runs the whole content again; forgets the slots of groups it no longer reaches. */
    public final void recompose() {
        if (group != null) {
            again = true;
            return;
        }
        synchronized (this) {
            scheduled = false;
        }
        if (root == null || content == null) {
            return;
        }
        root.removeAllViews();
        visited.clear();
        group = new Group(null, "root", root);
        visited.add(group.path);
        syncFields();
        Composer previous = CURRENT.get();
        CURRENT.set(this);
        try {
            ((kotlin.jvm.functions.Function2) content).invoke(this, 0);
        } finally {
            CURRENT.set(previous);
            group = null;
        }
        for (Iterator<Map.Entry<String, ArrayList<Object>>> it = slots.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayList<Object>> e = it.next();
            if (!visited.contains(e.getKey())) {
                it.remove();
                for (Object value : e.getValue()) {
                    forget(value);
                }
            }
        }
        List<Runnable> effects = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable r : effects) {
            r.run();
        }
        if (again) {
            again = false;
            invalidate();
        }
    }

    /** Called by a state this composition read: schedules one new pass on the main looper. */
    public final void invalidate() {
        // Any state change reruns the whole content, unlike Compose, which reruns only the restart
        // groups that read the state.
        synchronized (this) {
            if (scheduled) {
                return;
            }
            scheduled = true;
        }
        main.post(this::recompose);
    }

    /** Drops every slot, as when the view goes away. */
    public final void dispose() {
        for (ArrayList<Object> list : slots.values()) {
            for (Object value : list) {
                forget(value);
            }
        }
        slots.clear();
        content = null;
    }

    /** Runs r once the views of this pass are in place (effects). */
    public final void afterPass(Runnable r) {
        afterPass.add(r);
    }

    public static Composer current() {
        return CURRENT.get();
    }

    private static void forget(Object value) {
        if (value instanceof Forgettable) {
            ((Forgettable) value).onForgotten();
        }
    }

    /** Keeps the copies of compoundKeyHash and inserting that subclasses hold under other names. */
    protected void syncFields() {
        compoundKeyHash = group == null ? 0 : group.hash;
        inserting = group != null && group.inserting;
    }

    // ---- groups ----------------------------------------------------------------------------

    public final void startGroup(Object key) {
        group = new Group(group, key, null);
        visited.add(group.path);
        syncFields();
    }

    public final void endGroup() {
        if (group.node != null) {
            materialize(group);
        }
        group = group.parent;
        syncFields();
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void end(boolean isNode) {
        endGroup();
    }

    public boolean isSkipping() {
        return false;
    }

    /**
     * Does nothing, unlike Compose, which moves past the group's slots; generated code calls it
     * only when isSkipping is true, which never happens here.
     */
    public void skipToGroupEnd() {
    }

    // ---- slots -----------------------------------------------------------------------------

    private ArrayList<Object> slotList() {
        return slots.computeIfAbsent(group.path, k -> new ArrayList<>());
    }

    private Object slot(int index) {
        ArrayList<Object> list = slotList();
        return index < list.size() ? list.get(index) : ComposerConstants.EMPTY;
    }

    private void setSlot(int index, Object value) {
        ArrayList<Object> list = slotList();
        while (list.size() <= index) {
            list.add(ComposerConstants.EMPTY);
        }
        Object old = list.set(index, value);
        if (old != value) {
            forget(old);
        }
    }

    public Object rememberedValue() {
        group.pending = group.cursor++;
        return slot(group.pending);
    }

    public void updateRememberedValue(Object value) {
        int index = group.pending >= 0 ? group.pending : group.cursor++;
        group.pending = -1;
        setSlot(index, value);
    }

    public boolean changed(Object value) {
        int index = group.cursor++;
        group.pending = -1;
        Object old = slot(index);
        if (old != ComposerConstants.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        setSlot(index, value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        int index = group.cursor++;
        group.pending = -1;
        if (slot(index) == value) {
            return false;
        }
        setSlot(index, value);
        return true;
    }

    // ---- composition locals ----------------------------------------------------------------

    public CompositionLocalMap currentLocalMap() {
        // Always the same map, whatever providers enclose the call, unlike Compose, where it holds
        // the locals provided around the current group.
        return LocalMap.INSTANCE;
    }

    public Object consume(Object local) {
        return ((CompositionLocal) local).valueIn(this);
    }

    // ---- nodes and views -------------------------------------------------------------------

    public void startReusableNode() {
        startGroup("node");
        group.node = new Node();
    }

    /**
     * The factory is ignored: the Node comes from startReusableNode, and its view is made later by
     * materialize, unlike Compose, where the node is created from the factory here.
     */
    public void createNode(Object factory) {
    }

    public void useNode() {
    }

    /** Hands value to the current node through setter (measure policy, locals, key hash, modifier). */
    public void apply(Object value, Object setter) {
        ((node.NodeSetter) setter).set(group.node, value);
    }

    /** The node's view: a LinearLayout for a column or row policy, else a FrameLayout. */
    private void materialize(Group g) {
        Node node = g.node;
        if (node.view != null) {
            return;
        }
        ViewGroup view;
        int kind = node.policy instanceof app.layout.MeasurePolicy ? ((app.layout.MeasurePolicy) node.policy).layoutKind() : 0;
        if (kind == 0) {
            view = new FrameLayout(context);
        } else {
            LinearLayout linear = new LinearLayout(context);
            linear.setOrientation(kind == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            view = linear;
        }
        node.view = view;
        if (node.policy instanceof app.layout.ColumnLayout.Policy) {
            ViewLayouts.takePolicy(view, (app.layout.ColumnLayout.Policy) node.policy);
        }
        Group parent = g.parent;
        attach(parent, view, node.modifier);
        g.container = view;
    }

    private void attach(Group g, View view, Object modifier) {
        ViewGroup container = containerOf(g);
        ViewLayouts.place(view, modifier, container);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    /** Where g's views go: the view of the nearest enclosing layout node (made now if it waits) or container. */
    private ViewGroup containerOf(Group g) {
        for (Group x = g; ; x = x.parent) {
            if (x.node != null) {
                materialize(x);
                return x.container;
            }
            if (x.container != null) {
                return x.container;
            }
        }
    }

    /** Adds a leaf view to the current container, with what the modifier asks of it (clicks). */
    public final void emit(View view, Object modifier) {
        attach(group, view, modifier);
    }

    /** Adds container and opens a group whose children go into it; close with endGroup. */
    public final void startContainer(Object key, ViewGroup container, Object modifier) {
        emit(container, modifier);
        startGroup(key);
        group.container = container;
    }

    /** Opens a group whose children go into container, which is not added anywhere. */
    public final void startDetached(Object key, ViewGroup container) {
        startGroup(key);
        group.container = container;
    }

    /** The ComposeView itself, where dialogs show above the content. */
    public final ViewGroup rootContainer() {
        return root;
    }

    /** Runs a composable lambda that takes (composer, changed). */
    public final void run(Object content) {
        if (content != null) {
            ((kotlin.jvm.functions.Function2) content).invoke(this, 0);
        }
    }

    /** Runs a composable lambda that takes (scope, composer, changed). */
    public final void run(Object content, Object scope) {
        if (content != null) {
            ((kotlin.jvm.functions.Function3) content).invoke(scope, this, 0);
        }
    }
}
