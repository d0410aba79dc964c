package org.tordedor.poldasumut.model;

import java.io.Serializable;

/**
 * Place details carried by CallbackPlaceDetails; it has no members yet.
 */
public class Place implements Serializable {
}
