package com.devbrackets.android.exomedia;

/**
 * Plain stand-in for ExoMedia's settings: keeps the provider of data source factories.
 */
public class ExoMedia {
    private static DataSourceFactoryProvider dataSourceFactoryProvider;

    public interface DataSourceFactoryProvider {
        Object provide(String userAgent, Object listener);
    }

    public static void setDataSourceFactoryProvider(DataSourceFactoryProvider provider) {
        dataSourceFactoryProvider = provider;
    }
}
