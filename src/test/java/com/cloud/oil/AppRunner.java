package com.cloud.oil;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the local server kept outside the app's sandboxes: one server (and its state) per JVM, shared
 * by every test class whatever sandbox it runs in.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes in com.cloud.oil.server are left to the JVM's own class loader instead of each
        // sandbox's. The server's static state, its port and records included, therefore exists
        // once for all tests.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.cloud.oil.server").build();
    }
}
