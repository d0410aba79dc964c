package org.tordedor.poldasumut.connection;

/**
 * Retrofit service interface created by RestAdapter. It declares no calls yet.
 */
public interface API {

}
