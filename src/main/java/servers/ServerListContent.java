/*
 * Fills a lazy column with one item per server in the current list state. The list is read once
 * per call, and that same list is handed to the key, index and item builders, so all of them agree
 * on its entries.
 */
package servers;

import app.emergency.TrackerViewModel;

import app.tls.ServerKeyProvider;

import common.ColumnScopeHolder;

import functions.LazyListFunction;

import providers.ServerIndexProvider;

import layout.LazyListScope;

import runtime.SnapshotMutableState;

import lambdas.RestartableLambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Content for the server list using LazyColumn.
 */
public final class ServerListContent implements LazyListFunction {
    public final SnapshotMutableState servers;
    public final TrackerViewModel dataSource;
    public final SnapshotMutableState onSelect;
    public final SnapshotMutableState onDelete;

    public ServerListContent(TrackerViewModel dataSource, SnapshotMutableState servers, SnapshotMutableState onSelect, SnapshotMutableState onDelete) {
        this.servers = servers;
        this.dataSource = dataSource;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
    }

    @Override
    public Object invoke(Object object) {
        LazyListScope scope = (LazyListScope) object;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // The list is re-read from the state each time this block runs; the cast fails if the
        // state holds something other than a List.
        List serverList = (List) servers.getValue();
        ServerKeyProvider keyProvider = new ServerKeyProvider(2);
        // An empty list gives size 0, which is what is passed to items.
        int size = serverList.size();
        ColumnScopeHolder columnScopeHolder = new ColumnScopeHolder(keyProvider, 2, serverList);
        ServerIndexProvider indexProvider = new ServerIndexProvider(1, serverList);
        ServerItemContent itemContent = new ServerItemContent(
                serverList, dataSource, onSelect, onDelete);
        // The item content is wrapped with a fixed key and a true flag, unlike the shared wrappers
        // in ComposableSingletons, which pass false.
        scope.items(size, columnScopeHolder, indexProvider, new RestartableLambda((-632812321), itemContent,  true));
        return Unit.INSTANCE;
    }

}
