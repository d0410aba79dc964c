/*
 * Serializable response wrapper holding one Place, which stays null until it is assigned.
 */
package org.tordedor.poldasumut.connection.callbacks;

import java.io.Serializable;

import org.tordedor.poldasumut.model.Place;

public class CallbackPlaceDetails implements Serializable {

    public Place place = null;

}
