/*
 * Serializable link between one place id and one category id.
 */
package org.tordedor.poldasumut.model;

import java.io.Serializable;

public class PlaceCategory implements Serializable {

    public int place_id;
    public int cat_id;

}
