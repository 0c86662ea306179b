/*
 * Factory that builds a new Worker on every get call. It pulls a context, task runner, scheduler
 * and config from its four injected providers, then adds a fresh Logger, the shared ClockHolder
 * clock and a new Collector.
 */
package app.core;

import android.content.Context;

public final class DependencyProvider implements ProviderAdapter {
    public final InjectedProvider contextProvider;
    public final InjectedProvider configProvider;
    public final InjectedProvider executorProvider;
    public final InjectedProvider dataProvider;

    @Override
    public final Object get() {
        // The constructor types contextProvider as ContextProvider, so this cast holds.
        // dataProvider accepts any InjectedProvider, however, and the ProviderWrapper cast below
        // throws ClassCastException for any other type.
        Context ctx = ((ContextProvider) this.contextProvider).getContext();
        x4.TaskRunner taskRunner = (x4.TaskRunner) this.configProvider.get();
        Scheduler scheduler = (Scheduler) this.executorProvider.get();
        ProviderWrapper pw = (ProviderWrapper) this.dataProvider;
        // The config is read from the wrapper's delegate directly rather than through
        // dataProvider.get.
        Config config = ((SettingsSource) pw.delegate).get();
        Logger logger = new Logger(2, config);
        Clock clock = ClockHolder.clock;
        d.Registry.checkNotNull(clock);
        Collector collector = new Collector();
        return new Worker(ctx, taskRunner, scheduler, logger, clock, collector);
    }

    public DependencyProvider(ContextProvider contextProvider, ConfigProvider configProvider,
                              ExecutorProvider executorProvider, InjectedProvider dataProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
    }
}
